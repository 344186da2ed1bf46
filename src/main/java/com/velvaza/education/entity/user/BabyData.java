/*
 * Data holder for one of the user's children, answered as a list by IApi.queryMyBabies. It has the
 * same four fields as OfflineBabies but no sign-in mark.
 */
package com.velvaza.education.entity.user;

/**
 * A child of the user.
 */
public class BabyData {
    private int id;
    private String nickName;
    private String portrait;
    private String birthday;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getPortrait() { return portrait; }
    public void setPortrait(String portrait) { this.portrait = portrait; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
}
