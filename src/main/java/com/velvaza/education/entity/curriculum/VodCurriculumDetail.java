/*
 * Data holder for one recorded course's detail, as answered by IApi.queryVodCurriculumDetail
 * inside ResponseData. It nests a list of CurriculumContentVos, one element per content, and keeps
 * the per-user state bought, lastContentId and lastPlayTime beside the course fields. It holds no
 * logic; every member is a getter or a setter.
 */
package com.velvaza.education.entity.curriculum;

import java.math.BigDecimal;
import java.util.List;

/**
 * A recorded course with its contents, whether the user bought it and where the user last stopped.
 */
public class VodCurriculumDetail {
    private int id;
    private String title;
    private String img;
    private String introduction;
    /**
     * BigDecimal keeps the price as an exact decimal, so sums and comparisons avoid the rounding a
     * double would bring; it is null until set.
     */
    private BigDecimal price;
    private boolean bought;
    private String teacherName;
    private int curriculumType;
    /**
     * Boxed, so it can be null, unlike lastPlayTime, which is a primitive and reads 0 until set.
     */
    private Integer lastContentId;
    private int lastPlayTime;
    /**
     * Null until set; the getter returns the stored list itself, not a copy, so changes made to it
     * show in this object.
     */
    private List<CurriculumContentVos> curriculumContentVos;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getIntroduction() { return introduction; }
    public void setIntroduction(String introduction) { this.introduction = introduction; }
    public BigDecimal getPrice() { return price; }
    public void setPrice(BigDecimal price) { this.price = price; }
    public boolean isBought() { return bought; }
    public void setBought(boolean bought) { this.bought = bought; }
    public String getTeacherName() { return teacherName; }
    public void setTeacherName(String teacherName) { this.teacherName = teacherName; }
    public int getCurriculumType() { return curriculumType; }
    public void setCurriculumType(int curriculumType) { this.curriculumType = curriculumType; }
    public Integer getLastContentId() { return lastContentId; }
    public void setLastContentId(Integer lastContentId) { this.lastContentId = lastContentId; }
    public int getLastPlayTime() { return lastPlayTime; }
    public void setLastPlayTime(int lastPlayTime) { this.lastPlayTime = lastPlayTime; }
    public List<CurriculumContentVos> getCurriculumContentVos() { return curriculumContentVos; }
    public void setCurriculumContentVos(List<CurriculumContentVos> curriculumContentVos) { this.curriculumContentVos = curriculumContentVos; }
}
