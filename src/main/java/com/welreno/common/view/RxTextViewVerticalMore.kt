/*
 * A ViewFlipper that, once flipping is started, moves to its next child every 3000 ms, fading the
 * old child out and the new one in.
 */
package com.welreno.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * 竖向轮播的文字条：子视图逐条自下而上切换（startFlipping 开始，stopFlipping 停止）。
 */
class RxTextViewVerticalMore @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    init {
        flipInterval = 3000
        setInAnimation(context, android.R.anim.fade_in)
        setOutAnimation(context, android.R.anim.fade_out)
    }
}
