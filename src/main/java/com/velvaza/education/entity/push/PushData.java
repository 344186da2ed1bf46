/*
 * Data holder for one push message as kept for a user: its ids, text, picture, the time to show
 * it, the three jump fields and the read flag. It holds no logic; type and readState are plain
 * ints that callers compare with the codes in the class comment.
 */
package com.velvaza.education.entity.push;

import java.util.Date;

/**
 * A push message (the notification's custom content, stored per user). type 2 jumps
 * (JumpToPageUtils: jumpType, jumpSign, jumpParam); readState 1 = read.
 */
public class PushData {
    /**
     * The leading underscore makes the accessors get_id and set_id; msgId is a separate string id.
     */
    private long _id;
    private long userId;
    private String msgId;
    private String title;
    private String content;
    private String msgImg;
    /**
     * java.util.Date is mutable and the getter returns the stored object, so changing that object
     * changes this message's time.
     */
    private Date showTime;
    private int type;
    private int jumpType;
    private String jumpSign;
    private String jumpParam;
    /**
     * An int, so it reads 0 until set, which is not the read code 1.
     */
    private int readState;

    public long get_id() { return _id; }
    public void set_id(long _id) { this._id = _id; }
    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public String getMsgId() { return msgId; }
    public void setMsgId(String msgId) { this.msgId = msgId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getMsgImg() { return msgImg; }
    public void setMsgImg(String msgImg) { this.msgImg = msgImg; }
    public Date getShowTime() { return showTime; }
    public void setShowTime(Date showTime) { this.showTime = showTime; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getJumpType() { return jumpType; }
    public void setJumpType(int jumpType) { this.jumpType = jumpType; }
    public String getJumpSign() { return jumpSign; }
    public void setJumpSign(String jumpSign) { this.jumpSign = jumpSign; }
    public String getJumpParam() { return jumpParam; }
    public void setJumpParam(String jumpParam) { this.jumpParam = jumpParam; }
    public int getReadState() { return readState; }
    public void setReadState(int readState) { this.readState = readState; }
}
