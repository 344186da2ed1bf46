package com.velvaza.education.constant;

/**
 * The key is followed by the current user's id where it is used, so each teacher keeps a choice of
 * their own.
 */
public class SPConstant {

    //教师跳转app 磁盘保存 key
    public static final String SP_TEACHER_GO_APP_SELECT = "SP_TEACHER_GO_APP_SELECT_";
}
