/*
 * Request body that IApi.saveVodRecord posts; its three fields are ints that read 0 until set.
 */
package com.velvaza.education.entity.live;

/**
 * A replay watch record: the session, its course and the seconds played.
 */
public class PostSaveVodRecordData {
    private int sowingCulumId;
    private int curriculumId;
    /**
     * An int, so the time played is held in whole seconds.
     */
    private int duration;

    public int getSowingCulumId() { return sowingCulumId; }
    public void setSowingCulumId(int sowingCulumId) { this.sowingCulumId = sowingCulumId; }
    public int getCurriculumId() { return curriculumId; }
    public void setCurriculumId(int curriculumId) { this.curriculumId = curriculumId; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
}
