// Stand-in for the live room SDK demo (camera, RTMP, cloud: a device and a renderer): the live
// room's state, posted on EventBus when it starts and ends.
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

public class RoomInfo {

    public static final int LIVE = 2;
    public static final int ENDED = 3;

    /** 1 not started, 2 live, any other value ended (replay). */
    public int liveStatus;

    public RoomInfo(int liveStatus) {
        this.liveStatus = liveStatus;
    }
}
