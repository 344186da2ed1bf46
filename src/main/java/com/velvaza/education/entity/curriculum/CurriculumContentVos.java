/*
 * Plain data holder for one content row, with no behaviour beyond getters and setters;
 * VodCurriculumDetail carries a list of these.
 */
package com.velvaza.education.entity.curriculum;

/**
 * One content (lesson video) of a recorded course; a free one plays without buying the course.
 */
public class CurriculumContentVos {
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int id;
    private int curriculumId;
    private String title;
    private String img;
    /**
     * A primitive boolean, so it reads false until set, and a content whose flag never arrives
     * reads as not free.
     */
    private boolean free;
    /**
     * An int with no unit given in this class; it reads 0 until set.
     */
    private int duration;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getCurriculumId() { return curriculumId; }
    public void setCurriculumId(int curriculumId) { this.curriculumId = curriculumId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public boolean isFree() { return free; }
    public void setFree(boolean free) { this.free = free; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
}
