/*
 * A SmartRefreshLayout header that shows a spinning progress image while a refresh runs. The init
 * block inflates the layout, sets a gray ProgressDrawable, and applies the init_visibility
 * attribute. Releasing the pull or starting the animator begins spinning once, guarded by
 * refreshing. onFinish stops the spin, hides the image, and clears the flag, and a new pull-down
 * shows the image again. onMeasure records padding and content height on the first pass, then
 * adjusts the vertical padding based on how the parent constrains the height.
 */
package com.obtenia.ydlcommon.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.obtenia.ydlcommon.R
import ext.hide
import ext.show

class YDLDefaultRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {
    /**
     * Captured on the first measure while contentHeight is still 0, then restored whenever the
     * height is not exact.
     */
    private var topPadding : Int = 0
    private var bottomPadding : Int = 0
    /**
     * The tallest child's measured height, recorded once after the first measure.
     */
    private var contentHeight : Int = 0
    /**
     * Stops a second start from restarting the animation. It is reset only in onFinish.
     */
    private var refreshing : Boolean = false
    private var initVisibility : Boolean = true
    init {
        View.inflate(context, R.layout.platform_default_refresh_header, this)
        val drawable = ProgressDrawable()
        // The toInt is needed because the hex literal exceeds Int.MAX_VALUE and is typed as Long.
        drawable.setColor(0xFF666666.toInt())
        view.findViewById<ImageView>(R.id.iv_progress).setImageDrawable(drawable)
        val array = context.obtainStyledAttributes(attrs,R.styleable.YDLDefaultRefreshHeader)
        initVisibility = array.getBoolean( R.styleable.YDLDefaultRefreshHeader_init_visibility,initVisibility)
        array.recycle()
        view.findViewById<ImageView>(R.id.iv_progress).apply {
            // When init_visibility is false, the image stays GONE until a pull-down or a start
            // shows it.
            visibility = if(initVisibility) View.VISIBLE else View.GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both the property animation and the drawable are stopped so that neither keeps running
        // after the header leaves the window.
        view.findViewById<ImageView>(R.id.iv_progress).animate().cancel()
        val anim = view.findViewById<ImageView>(R.id.iv_progress).drawable
        if (anim is Animatable) {
            if((anim as? Animatable)?.isRunning == true) {
                anim.stop()
            }
        }
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Release delegates to the same start path. If the animator has already started, the
        // refreshing flag makes this call do nothing.
        onStartAnimator(refreshLayout, height, maxDragHeight)
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout,height : Int,maxDragHeight : Int) {
        if(refreshing) return
        refreshing = true
        view.findViewById<ImageView>(R.id.iv_progress).show()
        val anim = view.findViewById<ImageView>(R.id.iv_progress).drawable
        if (anim is Animatable) {
            (anim as? Animatable)?.start()
        }else{
            val animate = view.findViewById<ImageView>(R.id.iv_progress).animate()
            animate.let {
                // This is the fallback for a drawable that is not Animatable: 36,000 degrees over
                // 100,000 ms is 100 turns at 360 degrees per second. The rotation is absolute, so
                // it stops once that angle is reached.
                it.rotation(36_000f).duration = 100_000
                it.start()
            }
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        super.onStateChanged(refreshLayout, oldState, newState)
        if(newState == RefreshState.PullDownToRefresh){ //开始下拉刷新
            view.findViewById<ImageView>(R.id.iv_progress).show()
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        val anim = view.findViewById<ImageView>(R.id.iv_progress).drawable
        if (anim is Animatable) {
            if((anim as? Animatable)?.isRunning == true)anim.stop()
        }else{
            val animate = view.findViewById<ImageView>(R.id.iv_progress).animate()
            animate.let {
                it.rotation(0f).duration = 0
                it.cancel()
            }
        }
        refreshing = false
        view.findViewById<ImageView>(R.id.iv_progress).hide()
        // Returning 0 asks the refresh layout for no extra delay before it closes the header.
        return 0
    }
    override fun getSpinnerStyle(): SpinnerStyle {
        // With Translate, the header moves with the content as it is pulled, rather than staying
        // fixed behind it.
        return SpinnerStyle.Translate
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs only until contentHeight is known, so later padding changes do not overwrite the
        // recorded values.
        if (contentHeight == 0) {
            topPadding = getPaddingTop()
            bottomPadding = getPaddingBottom()
            // Only the top padding gets a 20 dp default. For example, top 0 and bottom 10 become
            // top 20 dp and bottom 10.
            if (topPadding == 0 || bottomPadding == 0) {
                topPadding = if (topPadding == 0) SmartUtil.dp2px(20f) else topPadding
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            // An exact height smaller than the content gives equal negative padding. For example,
            // a height of 40 with content of 60 gives −10 at the top and bottom. Before
            // contentHeight is known, this test is false and the padding becomes 0.
            if (height < contentHeight) {
                val padding = (height - contentHeight) / 2
                setPadding(getPaddingLeft(), padding, getPaddingRight(), padding)
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0)
            }
        } else {
            // With no exact height, the padding recorded on the first pass is restored, so the
            // header sizes itself from content plus padding.
            setPadding(getPaddingLeft(), topPadding, getPaddingRight(), bottomPadding)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // contentHeight is measured after super so that it reflects the children under the padding
        // just set.
        if (contentHeight == 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (contentHeight < child.measuredHeight) {
                    contentHeight = child.measuredHeight
                }
            }
        }
    }
}
