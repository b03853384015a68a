/*
 * Pairs an array of LiveRecommendCourseBean with a boxed Long total, which is null until set and
 * is not tied to the array's length.
 */
package com.obtenia.m_live.bean;

public class LiveRecommendCoursesInfo {

    private LiveRecommendCourseBean[] list;
    private Long total;


    public LiveRecommendCourseBean[] getList() {
        return list;
    }

    public Long getTotal() {
        return total;
    }

    public void setList(LiveRecommendCourseBean[] list) {
        this.list = list;
    }

    public void setTotal(Long total) {
        this.total = total;
    }
}
