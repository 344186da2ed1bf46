/*
 * Data holder for one live session. It is the element type in LiveDetailData and in historyLive
 * pages, and through the empty subclasses LiveIndexData.LiveCurriculumVosBean and TeacherLiveList
 * it also serves the live home and the teacher's list.
 */
package com.velvaza.education.entity.live;

/**
 * One session of a live course. liveStatus: 1 not started, 2 live, 3 ended.
 * playTime is "yyyy-MM-dd HH:mm:ss".
 */
public class SowingCulumVos {
    private int id;
    private int curriculumId;
    private String title;
    private String img;
    private String teacherName;
    /**
     * Kept as text, not a Date, so a caller that needs to compare times must parse it with that
     * pattern itself.
     */
    private String playTime;
    private String introduce;
    /**
     * These codes differ from LivePushUrlData.liveStatus, where 0 means ended and 1 means not
     * started.
     */
    private int liveStatus;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCurriculumId() { return curriculumId; }
    public void setCurriculumId(int curriculumId) { this.curriculumId = curriculumId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getTeacherName() { return teacherName; }
    public void setTeacherName(String teacherName) { this.teacherName = teacherName; }
    public String getPlayTime() { return playTime; }
    public void setPlayTime(String playTime) { this.playTime = playTime; }
    public String getIntroduce() { return introduce; }
    public void setIntroduce(String introduce) { this.introduce = introduce; }
    public int getLiveStatus() { return liveStatus; }
    public void setLiveStatus(int liveStatus) { this.liveStatus = liveStatus; }
}
