/*
 * Data holder for one recorded course in a list. IApi.queryTypeVodCurriculum answers pages of
 * these inside BaseListData, and HomeRecordingCoursesData.VodCurriculumVosBean extends it
 * unchanged for the home list.
 */
package com.velvaza.education.entity.home;

import java.math.BigDecimal;

/**
 * A recorded course in a list. Pictures are paths under MyApplication.getPrefix().
 */
public class VodCurriculumVos {
    private int id;
    private int typeId;
    private String title;
    private String img;
    private String introduction;
    /**
     * An exact decimal price; it is null until set, since BigDecimal is an object type.
     */
    private BigDecimal price;
    private String teacherName;
    /**
     * Play count as a primitive int, which reads 0 until set.
     */
    private int playNum;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getTypeId() { return typeId; }
    public void setTypeId(int typeId) { this.typeId = typeId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public String getIntroduction() { return introduction; }
    public void setIntroduction(String introduction) { this.introduction = introduction; }
    public BigDecimal getPrice() { return price; }
    public void setPrice(BigDecimal price) { this.price = price; }
    public String getTeacherName() { return teacherName; }
    public void setTeacherName(String teacherName) { this.teacherName = teacherName; }
    public int getPlayNum() { return playNum; }
    public void setPlayNum(int playNum) { this.playNum = playNum; }
}
