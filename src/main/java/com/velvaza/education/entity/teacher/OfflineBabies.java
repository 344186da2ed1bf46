/*
 * Data holder for one child in an offline class, with name, portrait, birthday text and a sign-in
 * mark.
 */
package com.velvaza.education.entity.teacher;

/**
 * A child of an offline class; sign > 0 once signed in today. birthday is "yyyy-MM-dd HH:mm:ss".
 */
public class OfflineBabies {
    private int id;
    private String nickName;
    private String portrait;
    private String birthday;
    /**
     * Any positive value counts as signed in, so 1 and 3 both do; 0, the unset value, counts as
     * not signed in.
     */
    private int sign;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getPortrait() { return portrait; }
    public void setPortrait(String portrait) { this.portrait = portrait; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public int getSign() { return sign; }
    public void setSign(int sign) { this.sign = sign; }
}
