/*
 * Holds two long arrays of related live and course ids. The getters return the stored arrays
 * themselves, so they are null when unset and shared, not copied.
 */
package com.obtenia.m_live.bean;

public class Recommend {

    private long[] relationLiveIds;
    private long[] relationCourseIds;

    public long[] getRelationCourseIds() {
        return relationCourseIds;
    }

    public long[] getRelationLiveIds() {
        return relationLiveIds;
    }

    public void setRelationCourseIds(long[] relationCourseIds) {
        this.relationCourseIds = relationCourseIds;
    }

    public void setRelationLiveIds(long[] relationLiveIds) {
        this.relationLiveIds = relationLiveIds;
    }
}
