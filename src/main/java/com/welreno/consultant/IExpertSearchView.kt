/*
 * Declares the callbacks a Mosby presenter uses to push expert search results to its view:
 * banners, head data, paged doctor and service lists, and separate failure and empty-list signals.
 */
package com.welreno.consultant

import com.hannesdorfmann.mosby3.mvp.MvpView
import com.welreno.consultant.model.bean.DoctorServiceItem
import com.welreno.consultant.model.bean.ExpertBannerBean
import com.welreno.consultant.model.bean.HeadData

interface IExpertSearchView : MvpView {
    fun onBannerListFetched(data: List<ExpertBannerBean>?)
    fun onDoctorListFetched(data: List<DoctorServiceItem>,page:Int, totalPage:Int)
    fun onServiceListFetched(data : List<DoctorServiceItem>,page:Int, totalPage:Int)
    fun onHeadFetched(headData: HeadData?)
    fun showRefreshLayout()
    fun fetchFailed(msg: String?)
    fun fetchListFailed(msg: String?)
    fun fetchListEmpty(msg: String?)

}
