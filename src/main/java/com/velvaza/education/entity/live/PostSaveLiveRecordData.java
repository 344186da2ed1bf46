package com.velvaza.education.entity.live;

/**
 * A live watch record: the session and the room's liveStatus.
 */
public class PostSaveLiveRecordData {
    private int sowingCulumId;
    private int status;

    public int getSowingCulumId() { return sowingCulumId; }
    public void setSowingCulumId(int sowingCulumId) { this.sowingCulumId = sowingCulumId; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
}
