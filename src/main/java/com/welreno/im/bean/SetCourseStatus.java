/*
 * Request pairing an int course_id with an int status, while GetCourseStatus carries the course_id
 * alone.
 */
package com.welreno.im.bean;

import com.obtenia.ydlcommon.data.http.BaseRequest;

public class SetCourseStatus extends BaseRequest {
    public int course_id;
    public int status;

    public SetCourseStatus(int course_id, int status) {
        this.course_id = course_id;
        this.status = status;
    }
}
