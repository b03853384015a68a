/*
 * A full-screen dialog fragment that shows an animated progress drawable. The companion tracks at
 * most one instance: showProgress dismisses the current one, then creates and shows a new one
 * carrying a type argument. show does nothing once the manager's state is saved. onViewCreated
 * starts the drawable and applies extras that depend on the type, and onDestroyView stops the
 * drawable.
 */
package com.obtenia.ydlcommon.view

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.FragmentManager
import com.obtenia.ydlcommon.R
import com.obtenia.ydlcommon.base.BaseDialogFragment
import ext.orDefault
import ext.show

/**
 * 自定义Dialog formPage 加载数据进度条
 */
class YDLDefaultProgressBar : BaseDialogFragment() {
    private var progressDrawable: ProgressDrawable? = null
    companion object{
        /**
         * The one tracked instance, replaced by showProgress and cleared by dismissCurrent.
         */
        var mFragment : YDLDefaultProgressBar? = null
        fun dismissCurrent(){
            mFragment?.dismissAllowingStateLoss()
            mFragment = null
        }
        /**
         * 显示进度提示
         */
        fun showProgress(manager: FragmentManager,type : Int = 0){
            // The old dialog is dismissed first so only one stays tracked.
            // dismissAllowingStateLoss does not throw after the state has been saved.
            dismissCurrent()
            val bundle = Bundle()
            bundle.putInt("type",type)
            mFragment = YDLDefaultProgressBar()
            mFragment!!.arguments = bundle
            mFragment!!.show(manager)
        }
    }

    override fun onDestroyView() {
        progressDrawable?.stop()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = true

        val type = arguments?.getInt("type").orDefault()
        progressDrawable = ProgressDrawable()
        (progressDrawable as Animatable).start()
        this.view!!.findViewById<ImageView>(R.id.iv_progress).setImageDrawable(progressDrawable)
        // Types 1, 2 and 3 each turn on one extra: the text label, the background image, or a
        // white background. Any other value shows only the spinner.
        if(1 == type){
            this.view!!.findViewById<TextView>(R.id.tv_progress).show()
        }
        if(2 == type){
            this.view!!.findViewById<ImageFilterView>(R.id.iv_bg).show()
        }
        if(3 == type){
            this.view!!.findViewById<RelativeLayout>(R.id.rl).setBackgroundResource(android.R.color.white)
        }
    }

    fun show(manager: FragmentManager) {
        // Committing after the state is saved would throw IllegalStateException. The static
        // reference is cleared so that dismissCurrent does not act on a dialog that was never
        // shown.
        if (manager.isStateSaved) {
            if (mFragment === this) mFragment = null
            return
        }
        val transaction = manager.beginTransaction()
        // Added under the tag "progress". commit runs asynchronously, so the view appears on a
        // later frame.
        transaction.add(this, "progress")
        transaction.commit()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.progress_default
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setTheme(): Int {
        return R.style.dimNotEnabledDialog
    }
}
