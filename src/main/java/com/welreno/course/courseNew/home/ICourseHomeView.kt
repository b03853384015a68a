/*
 * Screen callbacks CourseHomePresenter drives: the course list, refresh state and load errors.
 */
package com.welreno.course.courseNew.home

import com.hannesdorfmann.mosby3.mvp.MvpView

interface ICourseHomeView: MvpView {

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun showBody(data: List<ResultBean>)

    fun showRefreshView()

    fun hideRefreshView()

    fun showLoadErrorView(e: Throwable?)
}
