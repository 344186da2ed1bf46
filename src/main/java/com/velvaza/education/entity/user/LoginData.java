/*
 * Request body shared by IApi.loginAndRegister and IApi.updateUser. Every field is an object type,
 * so any field a request does not fill stays null.
 */
package com.velvaza.education.entity.user;

/**
 * Login (phone, captcha, device) and profile update (id, nickName, portrait) request.
 */
public class LoginData {
    /**
     * A Long, not a long, so an unset id stays null rather than 0; per the class comment only the
     * profile update uses it.
     */
    private Long id;
    private String phone;
    private String captcha;
    /**
     * Login sends loginIp and androidDeviceId as plain strings next to phone and captcha.
     */
    private String loginIp;
    private String androidDeviceId;
    private String nickName;
    private String portrait;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getCaptcha() { return captcha; }
    public void setCaptcha(String captcha) { this.captcha = captcha; }
    public String getLoginIp() { return loginIp; }
    public void setLoginIp(String loginIp) { this.loginIp = loginIp; }
    public String getAndroidDeviceId() { return androidDeviceId; }
    public void setAndroidDeviceId(String androidDeviceId) { this.androidDeviceId = androidDeviceId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getPortrait() { return portrait; }
    public void setPortrait(String portrait) { this.portrait = portrait; }
}
