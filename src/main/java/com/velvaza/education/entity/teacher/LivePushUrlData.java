/*
 * Data holder for a live session's streams, as answered by IApi.queryLiveSowingInfo. It holds the
 * push URL, the FLV pull URL and the replay URL beside the session's status and its teacher.
 */
package com.velvaza.education.entity.teacher;

/**
 * A live session's streams. liveStatus: 0 ended, 1 not started, 2 live. pushFlowUrl only for its teacher;
 * vodUrl is the replay, null when there is none.
 */
public class LivePushUrlData {
    private int id;
    private int curriculumId;
    private String title;
    /**
     * Do not mix these codes with SowingCulumVos.liveStatus, where 3, not 0, means ended.
     */
    private int liveStatus;
    /**
     * Boxed, so it can be null. Comparing it with == to a long user id unboxes it and throws
     * NullPointerException when it is null.
     */
    private Integer teacherId;
    private String pushFlowUrl;
    private String pullFlowUrlFlv;
    private String vodUrl;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCurriculumId() { return curriculumId; }
    public void setCurriculumId(int curriculumId) { this.curriculumId = curriculumId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getLiveStatus() { return liveStatus; }
    public void setLiveStatus(int liveStatus) { this.liveStatus = liveStatus; }
    public Integer getTeacherId() { return teacherId; }
    public void setTeacherId(Integer teacherId) { this.teacherId = teacherId; }
    public String getPushFlowUrl() { return pushFlowUrl; }
    public void setPushFlowUrl(String pushFlowUrl) { this.pushFlowUrl = pushFlowUrl; }
    public String getPullFlowUrlFlv() { return pullFlowUrlFlv; }
    public void setPullFlowUrlFlv(String pullFlowUrlFlv) { this.pullFlowUrlFlv = pullFlowUrlFlv; }
    public String getVodUrl() { return vodUrl; }
    public void setVodUrl(String vodUrl) { this.vodUrl = vodUrl; }
}
