/*
 * Data holder for one offline class the teacher gives, with its title, picture, time text and
 * introduction.
 */
package com.velvaza.education.entity.teacher;

/**
 * An offline class the teacher gives; courseId is the class id, nickName the teacher's.
 */
public class TeacherOffLine {
    /**
     * Despite its name, it holds the class id; ChildWorkData calls the same kind of id
     * offlineClassId.
     */
    private int courseId;
    private String title;
    private String img;
    /**
     * Holds the teacher's name, not a child's, unlike OfflineBabies.nickName.
     */
    private String nickName;
    /**
     * Kept as unparsed text.
     */
    private String playTime;
    private String introduction;

    public int getCourseId() { return courseId; }
    public void setCourseId(int courseId) { this.courseId = courseId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getPlayTime() { return playTime; }
    public void setPlayTime(String playTime) { this.playTime = playTime; }
    public String getIntroduction() { return introduction; }
    public void setIntroduction(String introduction) { this.introduction = introduction; }
}
