/*
 * Data holder for a child's work or certificate in an offline class, carrying the child's name and
 * portrait beside the picture and the words sent.
 */
package com.velvaza.education.entity.teacher;

/**
 * A child's work (type 1) or certificate (other type) in an offline class on a day (date, millis);
 * id null = not saved yet.
 */
public class ChildWorkData {
    /**
     * Boxed, so null can mark a record that is not saved yet; an int would read 0 and look like a
     * real id.
     */
    private Integer id;
    private int offlineClassId;
    private int babyId;
    private String babyName;
    private String portrait;
    private String sendWord;
    private String img;
    /**
     * Only 1 means a work, so any other value, including an unset 0, reads as a certificate.
     */
    private int type;
    /**
     * A long is needed for milliseconds; one day alone is 86400000, and an int tops out near 2.1
     * billion, about 24.8 days.
     */
    private long date;

    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public int getOfflineClassId() { return offlineClassId; }
    public void setOfflineClassId(int offlineClassId) { this.offlineClassId = offlineClassId; }
    public int getBabyId() { return babyId; }
    public void setBabyId(int babyId) { this.babyId = babyId; }
    public String getBabyName() { return babyName; }
    public void setBabyName(String babyName) { this.babyName = babyName; }
    public String getPortrait() { return portrait; }
    public void setPortrait(String portrait) { this.portrait = portrait; }
    public String getSendWord() { return sendWord; }
    public void setSendWord(String sendWord) { this.sendWord = sendWord; }
    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
}
