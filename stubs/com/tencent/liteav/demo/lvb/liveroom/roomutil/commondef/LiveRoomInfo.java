// Stand-in for the live room SDK demo (camera, RTMP, cloud: a device and a renderer): what opens a
// live room, to push (a teacher) or to pull (a watcher).
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

import java.io.Serializable;

public class LiveRoomInfo implements Serializable {

    private String pushURL;
    private String pullURL;
    private String roomId;
    private String roomName;
    private int liveType;
    private String userSig;
    private int sdkAppID;
    private String userId;
    private String userName;
    private String userAvatar;

    public String getPushURL() {
        return pushURL;
    }

    public void setPushURL(String pushURL) {
        this.pushURL = pushURL;
    }

    public String getPullURL() {
        return pullURL;
    }

    public void setPullURL(String pullURL) {
        this.pullURL = pullURL;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public void setSdkAppID(int sdkAppID) {
        this.sdkAppID = sdkAppID;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
