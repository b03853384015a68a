/*
 * Implements the consultant module's service, found through ARouter at
 * /consultant/ConsultantService. Doctor-guide dialogs are delegated to the
 * ConsultAssistantDialogUtils singleton. Hot search words live in ConsultantDataManager's
 * in-memory store. Expert list screens open through the /consult/list route. getGuideImage only
 * returns images after a requestGuideData call has succeeded, because the images exist only in a
 * field that request fills. Both network calls run on an io thread, deliver on the main thread and
 * ignore errors.
 */
package com.welreno.consultant

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.webview.preview.PreviewItem
import com.obtenia.webview.preview.PreviewResource
import com.obtenia.ydl_router.manager.RouterManager
import com.welreno.consultant.api.IConsultantService
import com.welreno.consultant.bean.Keyworks
import com.welreno.consultant.data.ConsultantDataManager
import com.welreno.consultant.model.SearchApi
import com.welreno.consultant.modular.singlton.ConsultAssistantDialogUtils
import guide.GuideImage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 咨询模块对外的服务：导医入口、专家列表页、热搜词、导医图与图片预览
 */
@Route(path = "/consultant/ConsultantService")
class ConsultantServiceImpl : IConsultantService {

    /**
     * 导医图，requestGuideData 取回后按 source 分给各个入口
     */
    private var guideImages: List<GuideImage> = emptyList()

    override fun init(context: Context?) {
    }

    override fun showConsultAssistantDialog(activity: Activity) {
        // The origin strings home_index and mine_index tell the dialog helper which page the
        // dialog belongs to. Hiding uses the separate hideHomeDialog and hideMineDialog.
        ConsultAssistantDialogUtils.instance.onOriginChanged(activity, "home_index")
    }

    override fun hideConsultAssistantDialog() {
        ConsultAssistantDialogUtils.instance.hideHomeDialog()
    }

    override fun showConsultAssistantMineDialog(activity: Activity) {
        ConsultAssistantDialogUtils.instance.onOriginChanged(activity, "mine_index")
    }

    override fun hideConsultAssistantMineDialog() {
        ConsultAssistantDialogUtils.instance.hideMineDialog()
    }

    override fun resetConsultAssistantDialogStatus() {
        ConsultAssistantDialogUtils.instance.resetConsultState()
    }

    override fun jumpConsultAssistant(activity: Activity, source: Int) {
        // Sends an empty first argument and the given source to the guide dispatcher, with no
        // recommended consultant.
        ConsultAssistantDialogUtils.instance.dispatchDoctorGuide("", activity, source)
    }

    /**
     * The list and the search fragment are both a new ExpertListFragment, built on each call.
     */
    override fun getExpertListFragment(): Fragment = expertListFragment()

    override fun getExpertSearchFragment(): Fragment = expertListFragment()

    private fun expertListFragment(): Fragment = ExpertListFragment()

    override fun getHotSearch(): List<Keyworks> = ConsultantDataManager.getRam().getHotSearch()

    override fun setHotSearch(hotSearch: List<Keyworks>) {
        ConsultantDataManager.getRam().setHotSearch(hotSearch)
    }

    /**
     * 专家列表页（路由 /consult/list）的 Intent，由调用方启动
     */
    override fun expertSearchIntent(activity: Activity, category: String, showType: Int, isInitShowHot: Boolean): Intent {
        // LogisticsCenter.completion resolves the postcard's destination class from the route
        // table, so an Intent can be built and returned instead of navigating. category must be
        // numeric text: "12" gives 12, while "abc" or an empty string gives 0.
        val postcard = ARouter.getInstance().build("/consult/list")
        LogisticsCenter.completion(postcard)
        return Intent(activity, postcard.destination)
            .putExtra("category", category.toIntOrNull() ?: 0)
            .putExtra("showType", showType)
            .putExtra("isInitShowHot", isInitShowHot)
    }

    /**
     * 带链接的入口按链接跳转；没有链接时交给导医，extra 是推荐的咨询师
     */
    override fun dueToTypeJumpAutoOrGuide(activity: Activity, type: Int, source: Int, tag: String, extra: String?) {
        // A non-empty tag that RouterManager.router accepts ends the call there. An empty tag, or
        // a link the router does not accept, falls through to the guide with extra.
        if (tag.isNotEmpty() && RouterManager.router(tag)) return
        ConsultAssistantDialogUtils.instance.dispatchDoctorGuide("", activity, source, extra)
    }

    @SuppressLint("CheckResult")
    override fun requestGuideData() {
        // On success the response replaces guideImages on the main thread, and a null data field
        // clears it to empty. An error leaves the previous list as it was.
        SearchApi.getSearchApi().guideImages()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                guideImages = response.data ?: emptyList()
            }, {})
    }

    override fun getGuideImage(source: Int): MutableList<GuideImage>? {
        // Returns a new mutable list of the images whose source matches, or null when none match,
        // which includes any call before requestGuideData has returned.
        val images = guideImages.filter { it.source == source }
        return if (images.isEmpty()) null else images.toMutableList()
    }

    override fun startExpertSearchActivity(context: Context, strategyValue: String) {
        // Navigates at once instead of returning an Intent. strategyValue is parsed as in
        // expertSearchIntent, falling back to 0.
        ARouter.getInstance().build("/consult/list")
            .withInt("category", strategyValue.toIntOrNull() ?: 0)
            .navigation(context)
    }

    override fun startExpertSearchActivity(context: Context, strategyValue: String, fromValue: String, showType: Int) {
        ARouter.getInstance().build("/consult/list")
            .withInt("category", strategyValue.toIntOrNull() ?: 0)
            .withString("fromValue", fromValue)
            .withInt("showType", showType)
            .navigation(context)
    }

    override fun showConfideListDialog(fragmentActivity: Activity) {
        ARouter.getInstance().build("/confide/home").navigation(fragmentActivity)
    }

    override fun pictureToPreview(start_position: Int, imageUrlList: List<PreviewItem>?, activity: Activity, canSave: Boolean) {
        // Only the item at start_position is previewed. A null list or an index out of range
        // returns without opening anything.
        val item = imageUrlList?.getOrNull(start_position) ?: return
        preview(activity, item)
    }

    override fun resourceToPreview(imageUrlList: List<PreviewItem>?, type: PreviewResource.PreviewType, activity: Activity) {
        // Only the first item is previewed. A null or empty list does nothing.
        val item = imageUrlList?.firstOrNull() ?: return
        preview(activity, item)
    }

    /**
     * 大图由直播模块的图片预览页展示
     */
    private fun preview(activity: Activity, item: PreviewItem) {
        // setClassName with a Context uses that context's own package, so the named activity must
        // be declared in the same app. Only the item's url is passed to it.
        activity.startActivity(
            Intent().setClassName(activity, "com.obtenia.m_live.chat.PicPreviewActivity")
                .putExtra("url", item.url)
        )
    }

    @SuppressLint("CheckResult")
    override fun getbottomWord(type: Int, callback: BottomWordCallback) {
        // The callback gets an empty list when data is null. On error it is never called.
        SearchApi.getSearchApi().bottomWords(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                callback.onBottomWord(response.data ?: emptyList())
            }, {})
    }
}
