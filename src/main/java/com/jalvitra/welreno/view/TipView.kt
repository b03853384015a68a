/*
 * A horizontal notice banner that inflates its own layout, shows an icon beside the text, and
 * fades out then hides itself when its close button is tapped. updateVisibility decides whether it
 * shows: under the default strategy it is visible only while the shared isShowTip flag is true and
 * the global info reports is_show_notice equal to 1, and then its text is taken from notice_text.
 * Closing any one instance clears isShowTip for every instance, so later updateVisibility calls
 * keep all banners hidden.
 */
package com.jalvitra.welreno.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.jalvitra.welreno.R
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.welreno.ydlcommon.router.YdlCommonOut
import kotlinx.android.synthetic.main.ui_private_safe_hint2.view.*

class TipView : LinearLayout {

    val DEFAULT = "DEFAULT"
    // Only DEFAULT is acted on by updateVisibility; with any other value the call leaves
    // visibility unchanged.
    private var stratagy: String = DEFAULT

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView()
    }

    private fun initView() {
        orientation = HORIZONTAL
        background = ColorDrawable(Color.parseColor("#fff7e5"))
        // Must run before tvTip and btnClose are touched, since those synthetic views are looked
        // up among the children this inflate attaches.
        LayoutInflater.from(context).inflate(R.layout.ui_private_safe_hint2, this, true)
        tvTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_notice, 0, 0, 0)
        btnClose.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // Fade out, then hide; remember that the tip was closed
                YoYo.with(Techniques.FadeOut).duration(400
                ).onEnd(object : YoYo.AnimatorCallback {
                    override fun call(animator: Animator) {
                        this@TipView.visibility = View.GONE
                    }

                }).playOn(this@TipView)
                // Cleared at once on tap, before the 400 ms fade ends.
                isShowTip = false
            }

        })
    }

    // Replaces the built-in close handler, so the fade and the isShowTip reset no longer happen.
    fun setOnCloseListener(listener: View.OnClickListener) {
        btnClose.setOnClickListener(listener)
    }

    fun setTipContent(content: String?) {
        tvTip.setText(content)
    }

    fun updateVisibility() {
        if (stratagy == DEFAULT)
            defaultVisbleStratagy()
    }

    private fun defaultVisbleStratagy() {
        // A null globalInfo, info or is_show_notice makes this comparison false, so the banner
        // goes GONE.
        if (isShowTip && YdlCommonOut.globalInfo?.info?.is_show_notice == 1) {
            visibility = View.VISIBLE
            setTipContent(YdlCommonOut.globalInfo?.info?.notice_text)
        } else
            visibility = View.GONE
    }

    companion object {
        // Shared by all instances: once closed, the tip stays hidden
        var isShowTip: Boolean = true
    }
}
