/*
 * Callbacks through which ExpertSearchPresenter hands request results to the expert list page,
 * plus image-loading helpers the page provides. A list fetch ends in one of three calls: a page of
 * doctors, an empty first page, or a list failure.
 */
package com.welreno.consultant

import android.widget.ImageView
import bean.ConsultTopAdBean
import com.obtenia.ydl_image.config.ImageOptions
import com.welreno.consultant.model.bean.HeadData
import model.BottomWordItem
import model.DoctorItem
import model.ExpertCategoryItem
import model.PromptPaymentBean
import model.RecommendStoreBean

/**
 * 咨询师列表页，ExpertSearchPresenter 把各个请求的结果交给它
 */
interface ExpertListView {
    fun onHeadFetched(headData: HeadData?)
    fun onSearchFilterInfo(filterData: ArrayList<ExpertCategoryItem>)
    /**
     * isRefresh is true for a first page that should replace the list, and false for a later page
     * to append.
     */
    fun onDoctorListFetched(data: MutableList<DoctorItem>, isRefresh: Boolean)
    fun fetchFailed(msg: String?)
    fun fetchListFailed(msg: String?)
    /**
     * Called only when a first page comes back with no doctors, in place of onDoctorListFetched.
     */
    fun fetchListEmpty(msg: String?)
    fun onFunctionWordFetched(wordBean: List<BottomWordItem>)
    fun consultTopBannerBean(consultExpertListTopAdBean: ConsultTopAdBean)
    /**
     * Receives null when the recommend-store request fails.
     */
    fun onRecommendStore(recommendStoreBean: RecommendStoreBean?)
    fun showPromptPayment(promptPaymentBean: PromptPaymentBean)
    fun showRefreshLayout()
    fun localData()
    fun showImage(imgUrl: String?, imgView: ImageView)
    fun showImage(imgUrl: String?, imageView: ImageView, options: ImageOptions)
    fun showImage(imgUrl: String?, imgView: ImageView, width: Int, height: Int, options: ImageOptions)
}
