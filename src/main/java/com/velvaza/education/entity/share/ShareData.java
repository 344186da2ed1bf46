package com.velvaza.education.entity.share;

/**
 * Posted by WXEntryActivity when a share to WeChat succeeded.
 */
public class ShareData {
}
