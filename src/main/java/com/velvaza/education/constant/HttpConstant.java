/*
 * Network constants: the API base URL, relative paths for the add-child page and the H5 pages, and
 * string keys named for the H5 domain, links and SDK app ids.
 */
package com.velvaza.education.constant;

public class HttpConstant {

    /**
     * 基本路径
     */
    public static final String BASE_API_PATH = "http://app.example/api/";

    /**
     * 添加子账号
     */
    public static final String ADD_CHILD = "/me/AddChild";

    /**
     * 网页路径
     * H5_COURSE    /shareCourse?id="courseId
     * H5_ADDRESS_LIST  /addressList
     * H5_EDIT_ADDRESS  /addAddress
     */

    public static final String H5_COURSE = "/shareCourse?id=";
    /**
     * Appended after H5_COURSE plus an id. For example, "/shareCourse?id=" + "7" + "&courseType="
     * + "2" gives "/shareCourse?id=7&courseType=2".
     */
    public static final String H5_COURSE_COURSE_TYPE = "&courseType=";

    /**
     * Ends with "addressId=", so the caller appends an id directly, as in "...addressId=15".
     * fromApp=1 is fixed.
     */
    public static final String H5_ADDRESS_LIST = "/addressList?fromApp=1&addressId=";

    public static final String H5_EDIT_ADDRESS = "/addAddress?fromApp=1";


    /**
     * h5域名
     */
    public static final String H5_SERVER = "H5_SERVER";
    /**
     * 是否爲老用戶登錄
     */
    public static final String LOGIN_SMS_FLAG = "LOGIN_SMS";

    /**
     * 介绍链接
     */
    public static final String H5_INTRODUCTION_LINK = "H5_INTRODUCTION_LINK";

    /**
     * 腾讯IM 用户appId,非常重要
     */
    public static final String TX_IM_SDK_APPID = "TX_IM_SDK_APPID";

    /**
     * 活动链接
     */
    public static final String H5_ACTIVITY_LINK = "H5_ACTIVITY_LINK";

    /**
     * 品牌故事链接
     */
    public static final String H5_BRANDSTORY_LINK = "H5_BRANDSTORY_LINK";

    /**
     * 腾讯云  用户COS appId,非常重要
     */
    public static final String TX_YUN_APPID = "TX_YUN_APPID";


    /**
     * 视频购买说明
     */
    public static final String DATA_VOD_PAY_PURCHASE_NOTES = "DATA_VOD_PAY_PURCHASE_NOTES";
}
