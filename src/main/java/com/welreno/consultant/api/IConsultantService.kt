/*
 * Declares the consultant module's ARouter provider contract, so other modules can open
 * consult-assistant dialogs, get expert list and search fragments or intents, start
 * smart-allocation or guide flows, preview images and fetch bottom words without depending on the
 * implementation. The interface holds no state of its own, so implementations decide how the
 * paired calls relate, such as setHotSearch with getHotSearch and requestGuideData with
 * getGuideImage.
 */
package com.welreno.consultant.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.welreno.consultant.BottomWordCallback
import com.welreno.consultant.bean.Keyworks
import com.obtenia.webview.preview.PreviewItem
import com.obtenia.webview.preview.PreviewResource
import guide.GuideImage

interface IConsultantService : IProvider {

    fun showConsultAssistantDialog(activity: Activity)

    fun hideConsultAssistantDialog()

    /**
     * 显示
     */
    fun showConsultAssistantMineDialog(activity: Activity)

    fun hideConsultAssistantMineDialog()


    fun resetConsultAssistantDialogStatus()


    fun jumpConsultAssistant(activity: Activity, source: Int)


    fun getExpertListFragment():Fragment


    fun getHotSearch(): List<Keyworks>;

    fun setHotSearch(hotSearch: List<Keyworks>)


    fun getExpertSearchFragment(): Fragment;


    /**
     * Returns an Intent instead of starting it, so the caller chooses how to launch the search
     * screen.
     */
    fun expertSearchIntent(
        activity: Activity,
        category: String,
        showType: Int,
        isInitShowHot: Boolean
    ): Intent

    /**
     * 智能分配
     * @param extra 推荐咨询师Id
     */
    fun dueToTypeJumpAutoOrGuide(activity: Activity, type: Int, source: Int, tag: String, extra: String? = "")

    /**
     * 请求新客 Guide数据
     */
    fun requestGuideData()

    /**
     * 获取Guide图片的数据
     */
    fun getGuideImage(source: Int): MutableList<GuideImage>?

    fun startExpertSearchActivity(context: Context, strategyValue: String)

    /**
     * Overload of the two-argument form that also passes a from value and a display type with the
     * strategy value.
     */
    fun startExpertSearchActivity(context: Context, strategyValue: String, fromValue: String, showType: Int )

    /**
     * 显示倾诉列表弹窗
     */
    fun showConfideListDialog(fragmentActivity: Activity)

    fun pictureToPreview(start_position: Int, imageUrlList: List<PreviewItem>?, activity: Activity, canSave: Boolean)
    fun resourceToPreview(
        imageUrlList: List<PreviewItem>?,
        type: PreviewResource.PreviewType,
        activity: Activity
    )

    fun getbottomWord(type: Int, callback: BottomWordCallback)
}
