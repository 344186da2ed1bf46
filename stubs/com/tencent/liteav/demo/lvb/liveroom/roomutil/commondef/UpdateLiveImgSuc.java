// Stand-in for the live room SDK demo (camera, RTMP, cloud: a device and a renderer): the room
// picture URLs handed back to the live room on EventBus.
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

import java.util.List;

public class UpdateLiveImgSuc {

    private List<String> imgUrl;

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }
}
