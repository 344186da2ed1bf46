package com.velvaza.education.entity.teacher;

/**
 * A live session the teacher gives (liveStatus 1 not started, 2 live).
 */
public class TeacherLiveList {
    private int id;
    private int curriculumId;
    private String title;
    private String img;
    private String teacherName;
    private String playTime;
    private String introduce;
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
