/*
 * Data holder for the recorded-course home answered by IApi.queryCurriculumIndex. Three lists
 * carry the banners, the course types and the course cards, each element typed by a static nested
 * class declared here, and four strings carry the single home video. The nested
 * VodCurriculumVosBean adds nothing to VodCurriculumVos, so a home course card has exactly the
 * fields of a course in a type list. No member does more than get or set a field.
 */
package com.velvaza.education.entity.home;

import java.util.List;

/**
 * The recorded-course home: banners, course types, courses and the home video
 * (fileId: its file under the prefix, playKey, vodImg: its cover, vodName: its title).
 */
public class HomeRecordingCoursesData {
    /**
     * Null until set, like the other two lists; each getter hands back the stored list itself.
     */
    private List<RotationPicturesBean> rotationPictures;
    private List<CurriculumTypesBean> curriculumTypes;
    private List<VodCurriculumVosBean> vodCurriculumVos;
    private String fileId;
    private String playKey;
    private String vodImg;
    private String vodName;

    public List<RotationPicturesBean> getRotationPictures() { return rotationPictures; }
    public void setRotationPictures(List<RotationPicturesBean> rotationPictures) { this.rotationPictures = rotationPictures; }
    public List<CurriculumTypesBean> getCurriculumTypes() { return curriculumTypes; }
    public void setCurriculumTypes(List<CurriculumTypesBean> curriculumTypes) { this.curriculumTypes = curriculumTypes; }
    public List<VodCurriculumVosBean> getVodCurriculumVos() { return vodCurriculumVos; }
    public void setVodCurriculumVos(List<VodCurriculumVosBean> vodCurriculumVos) { this.vodCurriculumVos = vodCurriculumVos; }
    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }
    public String getPlayKey() { return playKey; }
    public void setPlayKey(String playKey) { this.playKey = playKey; }
    public String getVodImg() { return vodImg; }
    public void setVodImg(String vodImg) { this.vodImg = vodImg; }
    public String getVodName() { return vodName; }
    public void setVodName(String vodName) { this.vodName = vodName; }

    /**
     * A banner picture and the page it jumps to (JumpToPageUtils).
     */
    public static class RotationPicturesBean {
        private int id;
        private String img;
        /**
         * The same three fields, jumpType, jumpSign and jumpParam, with the same types, also
         * appear in SmailConfigData.ImgConfigBean and PushData. Here jumpType is a primitive int,
         * so it reads 0 when unset.
         */
        private int jumpType;
        private String jumpSign;
        private String jumpParam;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public int getJumpType() { return jumpType; }
        public void setJumpType(int jumpType) { this.jumpType = jumpType; }
        public String getJumpSign() { return jumpSign; }
        public void setJumpSign(String jumpSign) { this.jumpSign = jumpSign; }
        public String getJumpParam() { return jumpParam; }
        public void setJumpParam(String jumpParam) { this.jumpParam = jumpParam; }
    }

    /**
     * A course type.
     */
    public static class CurriculumTypesBean {
        /**
         * An int id that reads 0 until set. IApi.queryTypeVodCurriculum also takes its type as an
         * int query value.
         */
        private int id;
        private String typeName;
        private String img;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTypeName() { return typeName; }
        public void setTypeName(String typeName) { this.typeName = typeName; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
    }

    /**
     * A recommended recorded course.
     */
    public static class VodCurriculumVosBean extends VodCurriculumVos {
    }
}
