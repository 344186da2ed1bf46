/*
 * App-wide constants: the WeChat app id, and flags 1 and 2 for a teacher choosing the student or
 * teacher app.
 */
package com.velvaza.education.constant;

public class AppConstant {


    /**
     * 微信ID
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";


    /**
     * 教师跳转学生端
     */
    public static final int TEACHER_GO_STUDENT_APP_FLAG = 1;
    /**
     * 教师留在本教师端
     */
    public static final int TEACHER_GO_TEACHER_APP_FLAG = 2;

}
