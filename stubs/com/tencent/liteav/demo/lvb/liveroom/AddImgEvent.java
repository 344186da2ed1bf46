// Stand-in for the live room SDK demo (camera, RTMP, cloud: a device and a renderer): the live room
// asks, on EventBus, for its room picture.
package com.tencent.liteav.demo.lvb.liveroom;

public class AddImgEvent {

    private final int liveId;

    public AddImgEvent(int liveId) {
        this.liveId = liveId;
    }

    public int getLiveId() {
        return liveId;
    }
}
