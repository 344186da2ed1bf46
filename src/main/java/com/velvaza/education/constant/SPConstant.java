package com.velvaza.education.constant;

import com.velvaza.education.MyApplication;

/**
 * The key is built once, at class load, from the current user's id. getUserInfo must be non-null
 * then, and a later login by another user does not change it.
 */
public class SPConstant {

    //教师跳转app 磁盘保存 key
    public static final String SP_TEACHER_GO_APP_SELECT = "SP_TEACHER_GO_APP_SELECT_" + MyApplication.getUserInfo().getId();
}
