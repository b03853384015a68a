/*
 * Shows a one-line text ticker that cycles through a list of sale tips, with a vertical slide
 * animation between them. Two stacked row views, out and in, sit in one FrameLayout and take
 * turns: one is filled with the next tip and slides in from below while the other slides up and is
 * then hidden. setTips loads the data and starts a main-thread Handler loop that calls
 * switchBanner every switchDelay ms. The loop stops when the view is detached or stopSwitching is
 * called, and restarts when the view is attached again. tipIndex is shared by nextTip,
 * switchBanner and hideCurrentView, so its parity decides which row is shown.
 */
package com.welreno.home.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.obtenia.burypointlib.BuryPointClickAgent
import com.obtenia.ydlcommon.utils.tracker.EventTrackerHolder
import com.welreno.home.R
import com.welreno.home.event.HomeEventListener
import com.welreno.home.model.bean.HomeHeaderBean

class HomePagerBannerRealView(mContext: Context, private var homeEvent: HomeEventListener) : LinearLayout(mContext) {
    /**
     * Counts how many tips have been taken. nextTip increments it, and its parity picks which row
     * receives the next tip and which row gets hidden.
     */
    private var tipIndex: Int = 0 // 展示的指针
    private val outIndex: Int = 1 // 对应 out 视图的序号
    private val switchDelay: Int = 2000 //每2秒切换一次
    private val animDuration: Int = 500 //动画时长 500ms
    /**
     * Filled lazily by findCachedView; clearViewCache empties it so that later lookups go back to
     * findViewById.
     */
    private var viewCache: HashMap<Int, View?>? = null  //view的缓存

    private val inIndex: Int = 0 // 对应 in 视图的序号
    private var inView: View? = null
    private var outView: View? = null
    private var slideUpAnimation: Animation? = null //滚动动画
    private var slideDownAnimation: Animation? = null
    private var timestamp: Long = 0
    private var tips: ArrayList<HomeHeaderBean.HomeSaleDataBean>? = null //文字滚动list数据

    init {
        initViews()
        initAnimations()
    }

    /**
     * Each message performs one switch and then posts the next one, so the loop keeps itself
     * alive. Callers clear pending messages before starting a loop, which keeps only one loop
     * running.
     */
    private val tipHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            switchBanner()
            sendMessageDelayed(Message(), switchDelay.toLong())
        }
    }

    /**
     * 创建滚动条的 TranslateAnimation 动画
     */
    private fun createSlideAnimation(fromYDelta: Float, toYDelta: Float): Animation {
        val animation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, fromYDelta, TranslateAnimation.RELATIVE_TO_SELF, toYDelta)
        animation.duration = animDuration.toLong()
        animation.interpolator = DecelerateInterpolator()
        return animation
    }

    /**
     * Joins contentBefore, a space, nickName and the home_real_appoint string into the middle text
     * of a row.
     */
    private fun buildTipText(tip: HomeHeaderBean.HomeSaleDataBean?): String {

        return StringBuffer().append(tip?.contentBefore).append(" ").append(tip?.nickName).append(resources.getString(R.string.home_real_appoint)).toString()
    }

    //滚动条数据真实赋值
    private fun bindTip(index: Int) {

        // With no tips this returns with both rows unchanged. Otherwise it takes one tip and
        // advances tipIndex.
        val tip = nextTip ?: return

        when (index) {
            outIndex -> {
                (findCachedView(R.id.tv_out_doctor_name) as TextView).text = tip.doctorName
                (findCachedView(R.id.tv_out_content_before) as TextView).text = buildTipText(tip)
                (findCachedView(R.id.tv_out_content_after) as TextView).text = String.format("老师%s", tip.contentAfter)
                // The listener captures this tip, so a tap on the row opens the URL of the tip it
                // currently shows and records a click event.
                outView!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        BuryPointClickAgent.onClick(v)
                        EventTrackerHolder.track("ydl_user_main_page|ydl_user_notice_click")
                        homeEvent.openUrl(tip.url!!)
                    }
                })
            }
            inIndex -> {
                (findCachedView(R.id.tv_in_doctor_name) as TextView).text = tip.doctorName
                (findCachedView(R.id.tv_in_content_before) as TextView).text = buildTipText(tip)
                (findCachedView(R.id.tv_in_content_after) as TextView).text = String.format("老师%s", tip.contentAfter)
                inView!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        BuryPointClickAgent.onClick(v)
                        EventTrackerHolder.track("ydl_user_main_page|ydl_user_notice_click")
                        homeEvent.openUrl(tip.url!!)
                    }
                })
            }
        }
    }

    //初始化布局
    private fun initViews() {
        orientation = LinearLayout.HORIZONTAL
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.home_real_view_left, this)
        outView = View.inflate(context, R.layout.home_real_view_out, null)
        inView = View.inflate(context, R.layout.home_real_view_in, null)
        (findCachedView(R.id.homeModuleRealViewLeftFrameLayout) as FrameLayout).addView(outView)
        (findCachedView(R.id.homeModuleRealViewLeftFrameLayout) as FrameLayout).addView(inView)
        layoutParams = params
    }

    /**
     * 初始化滑动动画
     */
    private fun initAnimations() {
        // Offsets are fractions of the view's own height. Slide up moves a row from rest to one
        // height above, and slide down brings a row from one height below up to rest.
        slideUpAnimation = createSlideAnimation(0f, -1f)
        slideDownAnimation = createSlideAnimation(1f, 0f)
        slideDownAnimation!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            // Hiding the row that slid out is tied to the end of the incoming animation, so it
            // happens after both 500 ms slides finish.
            override fun onAnimationEnd(animation: Animation) {
                hideCurrentView()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

    }

    // 隐藏当前tip对应的uiview
    // 在动画结束时应调用
    private fun hideCurrentView() {
        // By now bindTip has advanced tipIndex. For example, a switch that starts at index 2 fills
        // out and leaves the index at 3 (odd), so in is hidden, which is the row that slid up.
        val currentView: View = if (tipIndex % 2 == 0) outView!! else inView!!
        currentView.visibility = View.INVISIBLE
    }

    /**
     * 切换banner
     */
    private fun switchBanner() {
        // Both rows are made visible again because the previous switch left one of them invisible.
        inView!!.visibility = View.VISIBLE
        outView!!.visibility = View.VISIBLE
        val targetView: View? //被调整到动画层之上的view
        if (tipIndex % 2 == 0) {
            // With an even index, out takes the next tip and slides in while in slides out. With
            // an odd index the roles are reversed.
            bindTip(outIndex)
            inView!!.startAnimation(slideUpAnimation)
            outView!!.startAnimation(slideDownAnimation)
            targetView = inView
        } else {
            bindTip(inIndex)
            outView!!.startAnimation(slideUpAnimation)
            inView!!.startAnimation(slideDownAnimation)
            targetView = outView
        }
        bringChildToFront(targetView)
    }

    /**
     * 获取下一个数据
     */
    private val nextTip: HomeHeaderBean.HomeSaleDataBean?
        get() {

            if (tips == null) {
                return null
            }

            if (tips!!.isEmpty()) {
                return null
            }
            // The index wraps around the list. With 3 tips and tipIndex 4, this returns tips[1]
            // and leaves tipIndex at 5.
            val next = tips!![tipIndex++ % tips!!.size]

            return next
        }

    /**
     * Caches the result of findViewById per id. A null result is stored as null, so the next call
     * looks it up again.
     */
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache?.get(resId)
        if (v == null) {
            v = findViewById(resId)
            viewCache?.put(resId, v)
        }
        return v
    }

    //停止滚动
    fun stopSwitching() {
        tipHandler.removeCallbacksAndMessages(null)
    }

    //开始轮询
    fun setTips(tips: List<HomeHeaderBean.HomeSaleDataBean>?) {
        // Pending switches are removed first so that repeated calls never stack loops. A null or
        // empty list hides the whole view.
        tipHandler.removeCallbacksAndMessages(null)
        if (tips == null || tips.isEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        if (this.tips == null) {
            this.tips = ArrayList()
        } else {
            this.tips?.clear()
        }
        this.tips?.addAll(tips)
        // With 3 tips, bindTip puts tips[0] on out (index becomes 1). switchBanner then puts
        // tips[1] on in and slides it in (index becomes 2), and the next tick puts tips[2] on out.
        tipIndex = 0
        bindTip(outIndex) //第一次赋值
        switchBanner()
        tipHandler.sendMessageDelayed(Message(), switchDelay.toLong())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the timer only if data was loaded and the view is visible. Clearing first
        // prevents a second loop when the view is reattached.
        if (visibility == View.VISIBLE && !tips.isNullOrEmpty()) {
            tipHandler.removeCallbacksAndMessages(null)
            tipHandler.sendMessageDelayed(Message(), switchDelay.toLong())
        }
    }

    override fun onDetachedFromWindow() {
        stopSwitching()
        super.onDetachedFromWindow()
    }

    //clear
    fun clearViewCache() {
        viewCache?.clear()
    }

}
