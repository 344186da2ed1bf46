/*
 * Data holder for the logged-in user, as answered by IApi.queryUser, keeping the token beside the
 * profile.
 */
package com.velvaza.education.entity.user;

/**
 * The logged-in user and the token. userType "2" is a teacher, "1" a student's parent.
 */
public class UserInfo {
    /**
     * A primitive long that reads 0 until set, whereas LoginData.id is a nullable Long.
     */
    private long id;
    private String token;
    private String phone;
    private String nickName;
    private String portrait;
    /**
     * A String, so test it with equals("2"), not == and not against the int 2.
     */
    private String userType;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getPortrait() { return portrait; }
    public void setPortrait(String portrait) { this.portrait = portrait; }
    public String getUserType() { return userType; }
    public void setUserType(String userType) { this.userType = userType; }
}
