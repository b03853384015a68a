/*
 * A follow toggle built from a child TextView and a child CircleProgressView. When attached, the
 * view finds both children and makes a tap on the text call mBlock with the current state. If
 * mBlock returns true, the text gives way to a spinning progress view until the caller ends it
 * with follow() or unfollow(). Those two calls, like setFollow, set the label and reapply
 * whichever background and text colors have been configured.
 */
package com.obtenia.ydlcommon.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import ext.hide
import ext.show

/**
 * 关注按钮
 */
class FollowButton : FrameLayout {
    private var followText: TextView? = null
    private var progressView: CircleProgressView? = null
    /**
     * Receives the current follow state. Only a true result starts the spinner; null or false
     * leaves the button as it is.
     */
    var mBlock: ((Boolean) -> Boolean)? = null
    /**
     * 是否关注
     */
    var mIsFollow: Boolean = false
        private set
    /**
     * 0:关注  1:未关注
     */
    private var backgroundResIds : IntArray?= null
    /**
     * 0:关注  1:未关注
     */
    private var textColors : IntArray?= null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The children are scanned on each attach, and a later matching child overwrites an
        // earlier one.
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            if (v is TextView) followText = v
            else if (v is CircleProgressView) progressView = v
        }
        followText?.setOnClickListener {
            if(mBlock?.invoke(mIsFollow) == true) {
                followText.hide()
                progressView.show()
                progressView?.startProgress()
            }
        }
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

    }

    /**
     * This updates the state and label without touching the progress view, so a spinner started by
     * a tap keeps running.
     */
    fun setFollow(follow : Boolean){
        mIsFollow = follow
        if(mIsFollow){
            followText?.setText("已关注")
        }else{
            followText?.setText("关注")
        }
        applyBackground()
        applyTextColor()
    }

    fun unfollow(){
        progressView.hide()
        progressView?.stopProgress()
        followText.show()
        mIsFollow = false
        followText?.setText("关注")
        applyBackground()
        applyTextColor()
    }

    fun follow(){
        progressView.hide()
        progressView?.stopProgress()
        followText.show()
        mIsFollow = true
        followText?.setText("已关注")
        applyBackground()
        applyTextColor()
    }

    /**
     * 设置背景资源
     */
    fun setBackgroundResources(@DrawableRes followingRes : Int,@DrawableRes unfollowRes : Int){
        // Index 0 is used while following and index 1 otherwise. The resources only take effect on
        // the next applyBackground.
        backgroundResIds = arrayOf(followingRes,unfollowRes).toIntArray()
    }

    fun setTextColors(@ColorInt following : Int,@ColorInt unfollow: Int){
        textColors = arrayOf(following,unfollow).toIntArray()
    }

    /**
     * 应用背景
     */
    fun applyBackground(){
        backgroundResIds?.let {
            // For example, with mIsFollow true the following resource it[0] is set; when nothing
            // is configured, the background is left untouched.
            setBackgroundResource(if(mIsFollow)it[0]else it[1])
        }
    }

    fun applyTextColor(){
        textColors?.let {
            followText?.setTextColor(if(mIsFollow)it[0]else it[1])
        }
    }
}
