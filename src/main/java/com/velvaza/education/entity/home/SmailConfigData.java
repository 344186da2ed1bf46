package com.velvaza.education.entity.home;

/**
 * Holds the bean of the INDEX_SMAIL_IMGS / INDEX_SMAIL_BOTTOM_IMGS config values (JSON arrays).
 */
public class SmailConfigData {

    /**
     * A small picture and the page it jumps to (JumpToPageUtils).
     */
    public static class ImgConfigBean {
        private String img;
        private String title;
        private int jumpType;
        private String jumpSign;
        private String jumpParam;

        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public int getJumpType() { return jumpType; }
        public void setJumpType(int jumpType) { this.jumpType = jumpType; }
        public String getJumpSign() { return jumpSign; }
        public void setJumpSign(String jumpSign) { this.jumpSign = jumpSign; }
        public String getJumpParam() { return jumpParam; }
        public void setJumpParam(String jumpParam) { this.jumpParam = jumpParam; }
    }
}
