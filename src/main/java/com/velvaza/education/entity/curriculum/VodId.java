package com.velvaza.education.entity.curriculum;

/**
 * How to play one content: its file, play key and app id, and the playable URL.
 */
public class VodId {
    private String fileId;
    private String playKey;
    private String appId;
    private String videoUrl;

    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }
    public String getPlayKey() { return playKey; }
    public void setPlayKey(String playKey) { this.playKey = playKey; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
}
