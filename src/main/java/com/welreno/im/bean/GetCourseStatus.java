/*
 * Request carrying a single int course_id, supplied through its only constructor.
 */
package com.welreno.im.bean;

import com.obtenia.ydlcommon.data.http.BaseRequest;

public class GetCourseStatus extends BaseRequest {
    public int course_id;

    public GetCourseStatus(int course_id) {
        this.course_id = course_id;
    }
}
