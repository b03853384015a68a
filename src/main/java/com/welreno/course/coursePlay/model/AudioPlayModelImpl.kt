/*
 * Loads a course's catalog by passing the numeric course id as a string to StudyApi, and returns
 * that response observable unchanged.
 */
package com.welreno.course.coursePlay.model

import api.StudyApi
import com.obtenia.ydlcommon.data.http.ApiResponse
import com.obtenia.ydlcommon.mvp.base.BaseModel
import com.welreno.course.bean.CourseCatalogBean
import contract.CourseContract
import io.reactivex.Observable

class AudioPlayModelImpl : BaseModel(), CourseContract.Model{

    override fun getCourseCatalogList(courseId: Int): Observable<ApiResponse<MutableList<CourseCatalogBean>>> {
        return StudyApi.getCourseCatalogList(courseId.toString())
    }
}
