/*
 * Helpers for the confide home screen: they reshape server section data, add or refresh
 * SectionAdapter sections chosen by an integer type, keep two copies of the filter bar in step,
 * manage a floating player view in a WindowManager, and build recommend request parameters.
 * resetData reorders a bean list in place. createScetion turns each bean into a new section by its
 * type. updateSection refreshes sections already in the adapter by matching their class. The
 * companion keeps one shared WindowManager, set by bindFM and read by unBindFM, so unBindFM only
 * acts after bindFM has run.
 */
package com.welreno.phonecall.home.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.welreno.common.tools.LogUtil
import com.welreno.phonecall.R
import com.welreno.phonecall.home.adapter.ConfideHomeAdapter
import com.welreno.phonecall.home.bean.ConfideHomeAllFiltersBean
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.http.ConfideRecommendParam
import com.welreno.phonecall.home.listener.ConfideHomeRecycleViewListener
import com.welreno.phonecall.home.section.ConfideHomeBannerSection
import com.welreno.phonecall.home.section.ConfideHomeCategorySection
import com.welreno.phonecall.home.section.ConfideHomeFilterSection
import com.welreno.phonecall.home.section.ConfideHomeListenAndFoundSection
import com.welreno.phonecall.home.section.ConfideHomeRecentConfideSection
import com.welreno.phonecall.home.section.ConfideHomeRecommendExpertSection
import com.welreno.phonecall.home.section.ConfideRecommendSection
import com.welreno.phonecall.home.widget.ConfideHomeFilterView
import com.welreno.phonecall.home.widget.ConfidePlayerFloatView
import com.welreno.ydlcommon.adapter.section.SectionAdapter
import com.welreno.ydlcommon.utils.MainUtils
import com.welreno.ydlcommon.view.DrawableRightTextView

/**
 * Holds only a companion object, so every member is called statically on the class.
 */
class ConfideHomeUtils {

    companion object {
        /**
         * Stays null until bindFM runs; unBindFM checks it before removing the view, and nothing
         * resets it afterwards.
         */
        private var wm: WindowManager? = null

        /**
         * Reorders list in place: each type 5 entry is split into one entry per body item and
         * moved to the end, type 6 entries are removed and a copy of one is appended last, and a
         * type 4 entry sets filterIndex and initialises filterView. Example: types [1, 4, 5(body
         * a,b), 6, 2] become [1, 4, 2, 5(a), 5(b), 6], with filterIndex 1.
         */
        fun resetData(list: MutableList<ConfideHomeDataBean>, filterView: ConfideHomeFilterView, listScrollListener: ConfideHomeRecycleViewListener) {
            // Filled during the backward pass, so with two type 5 entries A then B, B's split
            // items land before A's.
            var recommendList = ArrayList<ConfideHomeDataBean>()
            // Only one is kept; with several type 6 entries the last assignment wins, which is the
            // earliest one because the pass runs backward, while all of them are removed.
            var soundDataBean: ConfideHomeDataBean? = null
            // 倒序遍历，保证按原下标删除不受影响
            list.withIndex().reversed().forEach { (index, dataBean) ->
                if (dataBean.type == 4) {
                    // This is the entry's position in the list as it arrived, read before any
                    // removal below it happens.
                    listScrollListener.filterIndex = index
                    filterView.initData(dataBean)
                }
                if (dataBean.type == 5) {
                    // A type 5 entry with a null or empty body adds nothing here but is still
                    // removed, so it drops out of the list entirely.
                    recommendList.addAll(getRecommendList(dataBean))//重组list
                    list.removeAt(index)
                }
                if (dataBean.type == 6) {//查找声音，特殊处理
                    // A new bean is built from the same fields rather than reusing the removed
                    // entry.
                    soundDataBean = ConfideHomeDataBean(dataBean.type, dataBean.body, dataBean.head, dataBean.footer, dataBean.recommendId, dataBean.diviLine)
                    list.removeAt(index)
                }
            }
            list.addAll(recommendList)//放到列表的最后
            if (soundDataBean != null) {
                list.add(soundDataBean!!)//放到最后
            }
        }

        /**
         * Splits one bean into one bean per body item, each with a one-item body and the same
         * type, head, footer, recommendId and diviLine. Example: body [a, b, c] gives three beans.
         * A null or empty body gives an empty list.
         */
        fun getRecommendList(dataBean: ConfideHomeDataBean): List<ConfideHomeDataBean> {
            val list: MutableList<ConfideHomeDataBean> = ArrayList()
            if (dataBean.body != null && !dataBean.body!!.isEmpty()) {
                dataBean.body?.forEach { bodyBean ->
                    var bodyList = ArrayList<ConfideHomeBodyBean>()
                    bodyList.add(bodyBean)
                    var recommendDataBean: ConfideHomeDataBean = ConfideHomeDataBean(dataBean.type, bodyList, dataBean.head, dataBean.footer, dataBean.recommendId, dataBean.diviLine)
                    list.add(recommendDataBean)
                }
            }
            return list
        }


        /**
         * Adds one section per entry, in list order, through the single-bean overload. The type 4
         * entry also sets filterIndex and initialises filterView, the same way resetData does.
         */
        fun createScetion(context: Context, view: IConfideHomeContract.View, list: List<ConfideHomeDataBean>, mConfideAdapter: SectionAdapter, mConfideEvent: IConfideHomeEvent, filterView: ConfideHomeFilterView, listScrollListener: ConfideHomeRecycleViewListener) {
            list.forEachIndexed { index, resultBean ->
                if (resultBean.type == 4) {
                    listScrollListener.filterIndex = index
                    filterView.initData(resultBean)
                }
                createScetion(context, view, resultBean, mConfideAdapter, mConfideEvent)
            }
        }

        /**
         * Null beans and types other than 1 to 6 (including 7) add nothing. Each call appends a
         * new section, so passing the same bean twice shows it twice.
         */
        fun createScetion(context: Context, view: IConfideHomeContract.View, resultBean: ConfideHomeDataBean?, mConfideAdapter: SectionAdapter, mConfideEvent: IConfideHomeEvent) {
            if (resultBean != null) {
                when (resultBean.type) {//1、banner，2、最近倾诉,3二级导航 4、筛选 5、推荐列表  6、发现声音,7, 推荐专家，
                    1 -> {//1、banner，
                        val section = ConfideHomeBannerSection(context, mConfideEvent)
                        section.setData(resultBean)
                        mConfideAdapter.addSection(section)
                    }
                    2 -> {//2、最近倾诉
                        val section: ConfideHomeRecentConfideSection = ConfideHomeRecentConfideSection(context, mConfideEvent)
                        section.setData(resultBean)
                        mConfideAdapter.addSection(section)
                    }
                    3 -> {//3二级导航
                        val section = ConfideHomeCategorySection(context, mConfideEvent, view)
                        section.setData(resultBean)
                        mConfideAdapter.addSection(section)
                    }
                    4 -> {//4、筛选
                        val section = ConfideHomeFilterSection(context, view)
                        section.setData(resultBean)
                        mConfideAdapter.addSection(section)
                    }
                    5 -> {//5、推荐列表
                        val section = ConfideRecommendSection(context, view, mConfideEvent)
                        section.setData(resultBean)
                        mConfideAdapter.addSection(section)
                    }
                    6 -> {//6、发现声音
                        val section: ConfideHomeListenAndFoundSection = ConfideHomeListenAndFoundSection(context, view, mConfideEvent)
                        section.setData(resultBean)
                        mConfideAdapter.addSection(section)
                    }
                }
            }
        }

        /**
         * Refreshes sections already in the adapter without adding or removing any. It first keeps
         * the last bean of each type from list, then gives it to every section of the matching
         * class. list must hold a bean for each section class present, or the !! on that null
         * throws. With several type 5 beans, as resetData produces, only the last one reaches
         * every ConfideRecommendSection.
         */
        fun updateSection(list: List<ConfideHomeDataBean>, mConfideAdapter: SectionAdapter) {
            var bannerData: ConfideHomeDataBean? = null
            var recentData: ConfideHomeDataBean? = null
            var categoryData: ConfideHomeDataBean? = null
            var recommendFilterData: ConfideHomeDataBean? = null
            var recommendData: ConfideHomeDataBean? = null
            var listenAndFoundData: ConfideHomeDataBean? = null
            var recommendExpertData: ConfideHomeDataBean? = null
            list.forEach { resultBean ->
                when (resultBean.type) {//1、banner，2、最近倾诉,3二级导航 4、筛选 5、推荐列表  6、发现声音,7, 推荐专家，
                    1 -> {//1、banner，
                        bannerData = resultBean
                    }
                    2 -> {//2、最近倾诉
                        recentData = resultBean
                    }
                    3 -> {//3二级导航
                        categoryData = resultBean
                    }
                    4 -> {//4、筛选
                        recommendFilterData = resultBean
                    }
                    5 -> {//5、推荐列表
                        recommendData = resultBean
                    }
                    6 -> {//6、发现声音
                        listenAndFoundData = resultBean
                    }
                    7 -> {//7, 推荐专家
                        recommendExpertData = resultBean
                    }
                }
            }
            // Sections are matched by class, not by position, so the order of list does not matter
            // here.
            mConfideAdapter.getmSections().forEach { section ->

                when (section) {//1、banner，2、最近倾诉,3二级导航 4、筛选 5、推荐列表  6、发现声音,7, 推荐专家，
                    is ConfideHomeBannerSection -> {//1、banner，
                        section.setData(bannerData!!)
                    }
                    is ConfideHomeRecentConfideSection -> {//2、最近倾诉
                        section.setData(recentData!!)
                    }
                    is ConfideHomeCategorySection -> {//3二级导航
                        section.setData(categoryData!!)
                    }
                    is ConfideHomeFilterSection -> {//4、筛选
                        section.setData(recommendFilterData!!)
                    }
                    is ConfideRecommendSection -> {//5、推荐列表
                        section.setData(recommendData!!)
                    }
                    is ConfideHomeListenAndFoundSection -> {//6、发现声音
                        section.setData(listenAndFoundData!!)
                    }
                    is ConfideHomeRecommendExpertSection -> {//7, 推荐专家
                        section.setData(recommendExpertData!!)
                    }
                }
            }
        }

        /**
         * Walks the adapter's own section list from the end so that removeAt does not shift
         * indices still to be visited. It removes every recommend and listen-and-found section and
         * makes no notify call itself.
         */
        fun removeRecommendAndSoundSection(mConfideAdapter: SectionAdapter) {
            (mConfideAdapter.getmSections().size - 1 downTo 0).forEach { index ->
                if (mConfideAdapter.getmSections().get(index) is ConfideRecommendSection){
                    mConfideAdapter.getmSections().removeAt(index)
                }else if (mConfideAdapter.getmSections().get(index) is ConfideHomeListenAndFoundSection){
                    mConfideAdapter.getmSections().removeAt(index)
                }

            }
        }

        /**
         * Applies one status to the text view for type in both the standalone filterView and the
         * filter bar held by the adapter's filter view holder, so both copies look alike; either
         * one is skipped when absent. Status 0 gives grey text with a grey arrow, 1 or 2 give blue
         * text with a green arrow, and any other value changes nothing.
         */
        fun synchroStyle(context: Context, type: Int, status: Int, filterView: ConfideHomeFilterView, mConfideAdapter: ConfideHomeAdapter) {
            var view = filterView.getTextViewByType(type)
            if (view != null) {
                updateOthersTextStyle(context, view, status)
            }
            if (mConfideAdapter.filterViewHolder != null) {
                if (mConfideAdapter.filterViewHolder!!.filterView != null) {
                    var list_filterView = mConfideAdapter.filterViewHolder!!.filterView!!.getTextViewByType(type)
                    if (list_filterView != null) {
                        updateOthersTextStyle(context, list_filterView, status)
                    }
                }
            }
        }

        /**
         * Same two targets as synchroStyle, but the status sets only the text color, and the arrow
         * is reset to grey.
         */
        fun synchroTextColor(context: Context, type: Int, status: Int, filterView: ConfideHomeFilterView, mConfideAdapter: ConfideHomeAdapter) {
            var mTextView: DrawableRightTextView? = filterView.getTextViewByType(type)
            if (mTextView != null) {
                updateOthersTextColor(context, mTextView, status)
            }
            if (mConfideAdapter.filterViewHolder != null) {
                if (mConfideAdapter.filterViewHolder!!.filterView != null) {
                    var list_filterView = mConfideAdapter.filterViewHolder!!.filterView!!.getTextViewByType(type)
                    if (list_filterView != null) {
                        updateOthersTextColor(context, list_filterView, status)
                    }
                }
            }
        }

        /**
         * Same two targets as synchroStyle, but only the arrow drawable changes by status, and the
         * text color is left as it is.
         */
        fun synchroTextDrawable(mContext: Context, type: Int, status: Int, filterView: ConfideHomeFilterView, mConfideAdapter: ConfideHomeAdapter) {
            var mTextView: DrawableRightTextView? = filterView.getTextViewByType(type)
            if (mTextView != null) {
                updateOthersTextDrawable(mContext, mTextView, status)
            }
            if (mConfideAdapter.filterViewHolder != null) {
                if (mConfideAdapter.filterViewHolder!!.filterView != null) {
                    var list_filterView = mConfideAdapter.filterViewHolder!!.filterView!!.getTextViewByType(type)
                    if (list_filterView != null) {
                        updateOthersTextDrawable(mContext, list_filterView, status)
                    }
                }
            }
        }

        /**
         * Estimates the scroll offset by assuming every item is as tall as the first visible one:
         * position * height - top. Example: position 3, height 100, top -20 gives 320. The layout
         * manager must be a LinearLayoutManager and a child must be visible, or the cast or the !!
         * throws.
         */
        fun getScollYDistance(recyclerview: RecyclerView): Int {
            val layoutManager: LinearLayoutManager = recyclerview!!.layoutManager as LinearLayoutManager
            val position: Int = layoutManager.findFirstVisibleItemPosition()
            val firstVisiableChildView: View? = layoutManager.findViewByPosition(position)
            val itemHeight = firstVisiableChildView!!.height
            var yDistance = position * itemHeight - firstVisiableChildView.getTop()
            // A small result while the first visible position is 2 or more is raised to 200, so
            // callers never see a near-zero offset past the top items.
            if (yDistance <= 50 && position > 1) {
                yDistance = 200
            }
            return yDistance
        }

        /**
         * Starts the main activity by class name with extras that ask it to change tab to index 4.
         * FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance of it in the task.
         */
        fun buildJumpMine(context: Context) {
            val intent = Intent()
            intent.putExtra(MainUtils.ACTION_TAG, MainUtils.JUMP_MAIN_TAB_CHANGE)
            intent.putExtra(MainUtils.MAIN_TAB_INDEX, 4)
            intent.setClassName(context, "com.jalvitra.welreno.MainActivity")
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }

        /**
         * Marks which cached body items are playing. Entries whose type differs from type have
         * every body item cleared. For type 5, each split entry holds one item, and it is set
         * playing only when its recommendId matches and its position in cacheList equals index.
         * For any other matching type, index is a position inside the body. Example: type 2 and
         * index 1 set body[1] playing and the others false. Bodies must be non-null on the
         * branches that use !!.
         */
        fun changeCacheDataPlay(cacheList: List<ConfideHomeDataBean>?, type: Int?, index: Int?, recommendId: Int?) {
            cacheList?.forEachIndexed { i, item ->
                if (item != null) {
                    if (item.type == type) {
                        if (type != null && type == 5 && item.body != null && !item.body!!.isEmpty()) {//播放的是推荐模块
                            var listID = item.recommendId
                            if (recommendId != null && listID == recommendId) {//播放的是列表中的内容
                                // Here index is compared with the entry's position in cacheList,
                                // unlike the branch below, where it is a body position.
                                item.body!!.get(0).setConfideIsPlay(index != null && i == index!!)
                            } else {//非播放的
                                item.body!!.get(0).setConfideIsPlay(false)
                            }
                        } else {
                            item.body!!.forEachIndexed { i1, bodyItem ->
                                bodyItem.setConfideIsPlay(index != null && index!! == i1)
                            }
                        }
                    } else {
                        item.body!!.forEach { bean -> bean.setConfideIsPlay(false) }
                    }
                } else {
                    // forEachIndexed is inline, so this return leaves changeCacheDataPlay itself,
                    // and later entries stay unchanged.
                    return
                }
            }
        }

        /**
         * Adds the player view to the activity's window as a wrap-content overlay at the left
         * edge, three quarters of the way down the display, and stores the WindowManager for
         * unBindFM. Calling it again without unBindFM passes an already attached view to addView,
         * which WindowManager rejects.
         */
        fun bindFM(activity: Activity, mPlayerFloatView: ConfidePlayerFloatView) {
            wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // The view's own params object is edited in place and then handed to addView.
            val wmParams = mPlayerFloatView.wmParams
            // 设置window type
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION
            // 设置图片格式，效果为背景透明
            wmParams.format = PixelFormat.RGBA_8888

            // 设置Window flag
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE//焦点区域外可以点击

            // 调整悬浮窗口至左上角
            wmParams.gravity = Gravity.LEFT or Gravity.TOP
            // 以屏幕左上角为原点，设置x、y初始值
            var size = Point()
            wm!!.getDefaultDisplay().getSize(size)
            wmParams.x = 0
            // Example: a display height of 1920 gives y = 1920 * 3 / 4 = 1440, measured from the
            // top because of the TOP gravity.
            wmParams.y = size.y * 3 / 4

            // 设置悬浮窗口长宽数据
            wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT

            // 显示myFloatView图像
            wm!!.addView(mPlayerFloatView, wmParams)
        }

        /**
         * While not playing the view is GONE, so it takes no space; the state is then passed on so
         * the view can update its own play indicator.
         */
        fun updateFMStatu(mPlayerFloatView: ConfidePlayerFloatView, isPlaying: Boolean) {
            if (isPlaying) {
                mPlayerFloatView?.visibility = android.view.View.VISIBLE
            } else {
                mPlayerFloatView?.visibility = android.view.View.GONE
            }
            mPlayerFloatView?.updatePlayState(isPlaying)
        }

        /**
         * Removes the view synchronously through the WindowManager stored by bindFM, and does
         * nothing if bindFM never ran.
         */
        fun unBindFM(mPlayerFloatView: ConfidePlayerFloatView?) {
            if(wm != null){
                wm!!.removeViewImmediate(mPlayerFloatView);
            }
        }

        private fun updateOthersTextStyle(mContext: Context, tv: AppCompatTextView, status: Int) {
            // Logs every call at error level.
            LogUtil.e("http-----------------updateOthersTextStyle")
            when (status) {
                0 -> {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color._6))
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_500_18dp, 0)
                }
                1, 2 -> {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.baby_blue))
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_green_18dp, 0)
                }
            }
        }

        private fun updateOthersTextColor(mContext: Context, tv: AppCompatTextView, status: Int) {
            LogUtil.e("http-----------------updateOthersTextColor")
            when (status) {
                0 -> {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color._6))
                }
                1, 2 -> {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.baby_blue))
                }
            }
            // Runs for every status, so the arrow is always grey after this call, even when the
            // text turns blue.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_500_18dp, 0)
        }

        private fun updateOthersTextDrawable(mContext: Context, tv: AppCompatTextView, status: Int) {
            when (status) {
                0 -> {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_500_18dp, 0)
                }
                1, 2 -> {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_green_18dp, 0)
                }
            }
        }

        /**
         * Loads the play animation and replaces its interpolator with a linear one so that it runs
         * at constant speed; stopPlayAnim clears it from the same view.
         */
        fun startPlayAnim(context: Context, imageView: ImageView) {
            val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.confidehome_play_anim)
            val lin = LinearInterpolator()
            animation.setInterpolator(lin)
            imageView.startAnimation(animation)
        }

        fun stopPlayAnim(imageView: ImageView) {
            imageView.clearAnimation()
        }

        /**
         * Builds request parameters from the filter selections and leaves out anything unchosen:
         * page -1, a sort or sex id that is empty or "-1", and a null or empty age or good list.
         * notInUid is always passed as it is.
         */
        fun createParam(allFiltersBean: ConfideHomeAllFiltersBean): ConfideRecommendParam {
            var param = ConfideRecommendParam.Builder()
            param.setNotInUid(allFiltersBean.notInUid)
            if (-1 != allFiltersBean.page) {
                param.page(allFiltersBean.page)
            }

            if (allFiltersBean.selectSort != null && !TextUtils.isEmpty(allFiltersBean.selectSort!!.id) && "-1" != allFiltersBean.selectSort!!.id) {
                param.sortType(allFiltersBean.selectSort!!.id!!)
            }

            if (allFiltersBean.selectSex != null && !TextUtils.isEmpty(allFiltersBean.selectSex!!.id) && "-1" != allFiltersBean.selectSex!!.id) {
                param.sexType(allFiltersBean.selectSex!!.id!!)
            }

            if (allFiltersBean.selectAgeData != null && !allFiltersBean.selectAgeData!!.isEmpty()) {
                // Multi-select ids are joined with "-"; example: ages with ids "1" and "3" give
                // "1-3".
                var ageStrArray: String = allFiltersBean.selectAgeData!!.map { it.id }.joinToString("-")
                param.ageType(ageStrArray)
            }

            if (allFiltersBean.selectGoodData != null && !allFiltersBean.selectGoodData!!.isEmpty()) {
                var typeStrArray: String = allFiltersBean.selectGoodData!!.map { it.id }.joinToString("-")
                param.goodType(typeStrArray)
            }
            return param.build()
        }

    }
}
