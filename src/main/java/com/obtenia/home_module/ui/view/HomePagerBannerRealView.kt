/*
 * Cycles through a list of sale records in a horizontal strip, sliding one record up out of view
 * while the next slides in from below. Two item views share one FrameLayout and take turns holding
 * the newest record. initData copies the list, fills the first view, plays the first swap and
 * starts a main-thread Handler that repeats the swap every 2000 ms. Each swap reads the next
 * record through nextTip. The post-increment of curTipIndex inside nextTip also decides, by its
 * parity, which view is filled and which one the end listener of anim_in hides. Calling onDestory
 * removes the queued messages and ends the loop.
 */
package com.obtenia.home_module.ui.view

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

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeHeaderBean.HomeSaleDataBean

/**
 * 首页头部实时动态滚动view
 */
class HomePagerBannerRealView(mContext: Context, homeEvent: IHomeEvent) : LinearLayout(mContext){

    private var homeEvent: IHomeEvent?

    private val STATUS_OUT = 1
    /**
     * STATUS_IN and STATUS_OUT only select which of the two item views updateTip fills; they just
     * need to differ.
     */
    private var STATUS_IN = 0

    /**
     * Delay between swaps; it is longer than ANIM_DURATION (500 ms), so each slide finishes before
     * the next one starts.
     */
    private val ANIM_DELAYED_MILLIONS = 2000
    private val ANIM_DURATION = 500

    private var view_out: View? = null
    private var view_in: View? = null
    private var anim_in: Animation? = null
    private var anim_out: Animation? = null
    /**
     * Counts the records consumed so far; it only grows and is reduced modulo the list size when
     * read, and its parity marks which view holds the newest record.
     */
    private var curTipIndex = 0
    private var lastTimeMillis: Long = 0
    /**
     * A list owned by this view and refilled by initData, so later changes to the caller's list
     * don't reach the cycle.
     */
    private var mDataList: MutableList<HomeSaleDataBean>? = null

    /**
     * mHandler is initialized after this block, since Kotlin runs property initializers and init
     * blocks in declaration order, so nothing called from here may use it.
     */
    init {
        this.homeEvent = homeEvent
        initView()
        initAnimation()
    }
    private fun initView(){
        setOrientation(LinearLayout.HORIZONTAL)

        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflating the left layout into this view provides the FrameLayout; both item views are
        // then stacked in it, with view_in on top because it is added last.
        View.inflate(context, R.layout.home_module_real_view_left, this)
        view_out = View.inflate(context, R.layout.home_module_real_view_out, null)
        view_in = View.inflate(context, R.layout.home_module_real_view_in, null)
        findViewById<FrameLayout>(R.id.homeModuleRealViewLeftFrameLayout).addView(view_out)
        findViewById<FrameLayout>(R.id.homeModuleRealViewLeftFrameLayout).addView(view_in)
        setLayoutParams(params)
    }

    private fun initAnimation(){
        // The Y values are fractions of the view's own height: anim_out moves from rest to one
        // height above, and anim_in moves from one height below to rest.
        anim_out = newAnimation(0f, -1f)
        anim_in = newAnimation(1f, 0f)

        anim_in!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            // Only anim_in reports its end; by then curTipIndex has already advanced, so its
            // parity names the view that just slid out, and that view is hidden.
            override fun onAnimationEnd(animation: Animation) { updateViewVisibility() }
        })
    }

    fun initData(list: List<HomeSaleDataBean>?){
        // Pending ticks are dropped first, so repeated calls don't stack two timers.
        mHandler.removeCallbacksAndMessages(null)
        if(list == null || list.isEmpty()){
            setVisibility(View.GONE)
            return
        }else{
            setVisibility(View.VISIBLE)
        }
        if(mDataList == null){
            mDataList = ArrayList()
        }else{
            mDataList!!.clear()
        }
        mDataList!!.addAll(list)
        curTipIndex = 0
        // With three records, this fills view_out with record 0 and moves the index to 1; the next
        // call sees 1, fills view_in with record 1 and slides it in; later ticks show 2, 0, 1 and
        // so on.
        updateTip(STATUS_OUT)
        updateTipAndPlayAnimation()
        mHandler.sendMessageDelayed(Message(), ANIM_DELAYED_MILLIONS.toLong())
    }

    private fun updateViewVisibility() {
        if (curTipIndex % 2 == 0) {
            view_out!!.visibility = View.INVISIBLE
        } else {
            view_in!!.visibility = View.INVISIBLE
        }
    }

    private fun newAnimation(fromYValue: Float, toYValue: Float): Animation {
        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYValue, Animation.RELATIVE_TO_SELF, toYValue)
        anim.duration = ANIM_DURATION.toLong()
        anim.interpolator = DecelerateInterpolator()
        return anim
    }

    private val mHandler = object : Handler(Looper.getMainLooper()) {

        // Each tick swaps once and re-posts an empty message, so the loop runs until its messages
        // are removed.
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            updateTipAndPlayAnimation()
            sendMessageDelayed(Message(), ANIM_DELAYED_MILLIONS.toLong())
        }
    }

    private fun updateTipAndPlayAnimation() {
        // Both views are made visible so the outgoing one stays on screen while it slides away;
        // the view filled in this call is the one animated in.
        view_in!!.visibility = View.VISIBLE
        view_out!!.visibility = View.VISIBLE
        if (curTipIndex % 2 == 0) {
            updateTip(STATUS_OUT)
            view_in!!.startAnimation(anim_out)
            view_out!!.startAnimation(anim_in)
            bringChildToFront(view_in)
        } else {
            updateTip(STATUS_IN)
            view_out!!.startAnimation(anim_out)
            view_in!!.startAnimation(anim_in)
            bringChildToFront(view_out)
        }
    }

    private fun updateTip(status: Int) {
        // nextTip is null only while the list is null or empty; then no text or click target
        // changes.
        val bodyBean = nextTip
        if (bodyBean != null) {
            if (status == STATUS_IN) {
                val tv_in_doctor_name = findViewById<TextView>(R.id.tv_in_doctor_name)

                tv_in_doctor_name.text = bodyBean.doctorName
                val tv_in_content_before = findViewById<TextView>(R.id.tv_in_content_before)
                tv_in_content_before.text = getName(bodyBean)
                val tv_in_content_after = findViewById<TextView>(R.id.tv_in_content_after)
                tv_in_content_after.text = String.format("老师%s", bodyBean.contentAfter)
                // The listener captures this record, so a tap follows the record that was shown
                // when the view was filled, not the current index.
                view_in!!.setOnClickListener {
                    homeEvent!!.linkTo(bodyBean.url!!)
                }
            } else if (status == STATUS_OUT) {
                val tv_out_doctor_name = findViewById<TextView>(R.id.tv_out_doctor_name)
                tv_out_doctor_name.text = bodyBean.doctorName
                val tv_out_content_before = findViewById<TextView>(R.id.tv_out_content_before)
                tv_out_content_before.text = getName(bodyBean)
                val tv_out_content_after = findViewById<TextView>(R.id.tv_out_content_after)
                tv_out_content_after.text = String.format("老师%s", bodyBean.contentAfter)
                view_out!!.setOnClickListener {
                    homeEvent!!.linkTo(bodyBean.url!!)
                }
            }
        }
    }

    /**
     * Builds the middle text from contentBefore, a space, nickName and a fixed resource string, in
     * that order.
     */
    private fun getName(bean: HomeSaleDataBean?): String {
        val nameBuffer = StringBuffer()
        nameBuffer.append(bean?.contentBefore)
        nameBuffer.append(" ")
        nameBuffer.append(bean?.nickName)
        nameBuffer.append(resources.getString(R.string.home_module_real_appoint))
        return nameBuffer.toString()
    }

    private val nextTip: HomeSaleDataBean?
        get() {
            if (mDataList != null && !mDataList!!.isEmpty()) {
                // The index is read before it is incremented: with size 3 and curTipIndex 4, this
                // returns item 1 and leaves the index at 5.
                return mDataList!![curTipIndex++ % mDataList!!.size]
            }
            return null
        }

    fun onDestory(){
        // Without this call, the Handler keeps re-posting itself on the main looper.
        mHandler.removeCallbacksAndMessages(null)
    }
}
