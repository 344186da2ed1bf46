/*
 * Data holder for the live home answered by IApi.liveIndex. It holds one IndexLiveBean for the
 * featured course and a list of LiveCurriculumVosBean for the sessions to come.
 * LiveCurriculumVosBean extends SowingCulumVos without adding fields, so each session here carries
 * id, curriculumId, title, playTime and liveStatus just as in a course's detail. Only getters and
 * setters live here.
 */
package com.velvaza.education.entity.live;

import java.util.List;

/**
 * The live home: the featured live course and the sessions to come (field sowingCulumVos).
 */
public class LiveIndexData {
    /**
     * Null until set, as is the list below it.
     */
    private IndexLiveBean indexLive;
    private List<LiveCurriculumVosBean> sowingCulumVos;

    public IndexLiveBean getIndexLive() { return indexLive; }
    public void setIndexLive(IndexLiveBean indexLive) { this.indexLive = indexLive; }
    public List<LiveCurriculumVosBean> getSowingCulumVos() { return sowingCulumVos; }
    public void setSowingCulumVos(List<LiveCurriculumVosBean> sowingCulumVos) { this.sowingCulumVos = sowingCulumVos; }

    /**
     * The featured live course.
     */
    public static class IndexLiveBean {
        /**
         * Unlike LiveDetailData, it carries no price, no bought flag and no session list.
         */
        private int id;
        private String title;
        private String img;
        private String introduction;
        private String teacherName;
        private String teacherHeadImg;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getIntroduction() { return introduction; }
        public void setIntroduction(String introduction) { this.introduction = introduction; }
        public String getTeacherName() { return teacherName; }
        public void setTeacherName(String teacherName) { this.teacherName = teacherName; }
        public String getTeacherHeadImg() { return teacherHeadImg; }
        public void setTeacherHeadImg(String teacherHeadImg) { this.teacherHeadImg = teacherHeadImg; }
    }

    /**
     * A session to come, drawn by MyLiveItemDelegate.
     */
    public static class LiveCurriculumVosBean extends SowingCulumVos {
    }
}
