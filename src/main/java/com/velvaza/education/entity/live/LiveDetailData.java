/*
 * Data holder for a live course's detail, as answered by IApi.queryLiveDetail. The course fields
 * and the per-user bought flag sit beside hasVod and a list of SowingCulumVos, one element per
 * session, each with its own liveStatus. No member does more than get or set a field.
 */
package com.velvaza.education.entity.live;

import java.math.BigDecimal;
import java.util.List;

/**
 * A live course with its sessions; hasVod tells whether it has recordings.
 */
public class LiveDetailData {
    private int id;
    private String title;
    private String img;
    private String introduction;
    /**
     * BigDecimal keeps the price exact; it is null until set.
     */
    private BigDecimal price;
    private boolean bought;
    /**
     * The boolean getter is isHasVod, built from the field name by the is-prefix bean rule, so
     * renaming the field means renaming this accessor pair too.
     */
    private boolean hasVod;
    private String teacherName;
    private String teacherHeadImg;
    private int curriculumType;
    /**
     * Null until set. Its elements are SowingCulumVos, the same type that
     * LiveIndexData.LiveCurriculumVosBean and TeacherLiveList extend.
     */
    private List<SowingCulumVos> sowingCulumVos;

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
    public boolean isHasVod() { return hasVod; }
    public void setHasVod(boolean hasVod) { this.hasVod = hasVod; }
    public String getTeacherName() { return teacherName; }
    public void setTeacherName(String teacherName) { this.teacherName = teacherName; }
    public String getTeacherHeadImg() { return teacherHeadImg; }
    public void setTeacherHeadImg(String teacherHeadImg) { this.teacherHeadImg = teacherHeadImg; }
    public int getCurriculumType() { return curriculumType; }
    public void setCurriculumType(int curriculumType) { this.curriculumType = curriculumType; }
    public List<SowingCulumVos> getSowingCulumVos() { return sowingCulumVos; }
    public void setSowingCulumVos(List<SowingCulumVos> sowingCulumVos) { this.sowingCulumVos = sowingCulumVos; }
}
