/*
 * Lays out an AppBarLayout child that follows the bar's scroll offset: it moves its toolbar, icon
 * and end view, scales the icon, and draws the toolbar's title and subtitle onto its own canvas at
 * sizes blended between expanded and collapsed values. On attach it sorts its children into slots,
 * puts an empty anchor view inside the toolbar and registers for offset changes. Each offset
 * change stores the raw and clamped offsets, turns them into a 0..1 progress, moves the children,
 * updates the text sizes and asks for a redraw. Drawing records the text bounds, and the touch
 * handlers test taps against those bounds and report them through the callback.
 */
package com.obtenia.ydlcommon.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat

import com.google.android.material.appbar.AppBarLayout
import com.obtenia.ydlcommon.R

import ext.dpToPx

/**
 * 显示标题有左侧图标，折叠逻辑支持标题折叠也支持自定义View折叠
 */
class CollapsingToolbarWidthIconWithVGLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs),
    AppBarLayout.OnOffsetChangedListener  {
    /**
     * Recomputed in every onLayout: true only when the anchor is attached and visible. It gates
     * title drawing and text-size updates, and when false ensureAnchorView detaches the anchor
     * before re-adding it.
     */
    private var collapsingVisible: Boolean = false
    /**
     * Height of the drawn title plus subtitle; filled in once by drawTitle when there is no icon,
     * then used by measure, the custom view's position and the collapse distance.
     */
    private var textBlockHeight: Int = 0
    /**
     * Set on ACTION_DOWN when the touch lands in titleBounds; a click fires only if ACTION_UP also
     * lands there.
     */
    private var mainPressed: Boolean = false
    private var subPressed: Boolean = false
    var toolbar: Toolbar? = null
    /** toolbar左侧图标 */
    var icon: ImageView? = null
    /**
     * Takes the first child that fits no other slot; its left edge limits how wide the title may
     * be drawn.
     */
    var endView: View? = null
    /** 自定义折叠内容 */
    var customView: View? = null
    /**
     * Empty view added inside the toolbar; its left and right edges are where the collapsed icon,
     * text and end view slide to.
     */
    var anchorView: View? = null
    /**
     * Raw AppBarLayout offset, 0 or negative; subtracting it keeps drawn text and moved children
     * fixed on screen while this view scrolls.
     */
    private var verticalOffset: Int = 0
    /**
     * Same offset, but never past -getMaxCollapsingHeight(), so progress cannot overshoot.
     */
    private var clampedOffset: Int = 0
    /**
     * Blended in onOffsetChanged; stays 0 until the first offset change made while
     * collapsingVisible is true.
     */
    private var currentTitleSize: Float = 0f
    private var currentSubtitleSize: Float = 0f
    /**
     * Titles longer than this are cut and get "..." appended before StaticLayout applies its own
     * ellipsis.
     */
    var maxTitleLength = Int.MAX_VALUE
    /**
     * Lines allowed while not fully collapsed; at progress 1 the title is forced to one line.
     */
    var maxTitleLines = 1
    /** 文字最小折叠size */
    var collapsedTitleSize : Float = 15f
    /**
     * getDimension returns pixels, so the 15f fallback is also used as pixels.
     */
    private var expandedTitleSize: Float = 15f
    private var maxSubtitleLength: Int = Int.MAX_VALUE
    var collapsedSubtitleSize: Float = 12f
    private var expandedSubtitleSize: Float = 12f

    /** 标题是否显示，隐藏后不会折叠自动隐藏 */
    var mainVisible = true
    /** 子标题是否显示，隐藏后不会折叠自动隐藏  */
    var subVisible = false
    /** icon折叠后的大小 -1则不处理icon */
    private var iconCollapsedSize = -1f
    /**
     * Extra spacing added between wrapped title lines (the additive part of setLineSpacing).
     */
    private val lineSpacing: Float = dpToPx(6f)
    /**
     * Size and color are set again on every drawTitle call, so the paint holds no lasting state.
     */
    private val titlePaint = TextPaint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val subtitlePaint = TextPaint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val titleBounds = Rect() // 记录title文字绘制的区域(不包含padding), 用做Click事件过滤

    /**
     * Subtitle counterpart of titleBounds; it is updated only when a subtitle is laid out.
     */
    private val subtitleBounds = Rect()
    /**最小折叠标题颜色 */
    @ColorInt
    var collapsedTitleColor = 0
    /** 大展折展开题 颜色 */
    @ColorInt
    var expandedTitleColor = 0
    /**最小折叠子标题颜色 */
    @ColorInt
    var collapsedSubtitleColor = 0
    /** 大展折展开子标题 颜色 */
    @ColorInt
    var expandedSubtitleColor = 0
    /** 显示标题在y轴的偏移量，可定位对应位置 */
    var titlePaddingTop = 0f
    /** 标题与子标题间的间隔 */
    var titleGap = 0f
    /**
     * Added after the icon's right edge, or the anchor position, to get the text's left edge.
     */
    private var textPaddingStart = 0f
    /**
     * Subtracted from the width available to the text.
     */
    private var textPaddingEnd = 0f

    /**
     * onMainClick and onSubClick come from onTouchEvent on ACTION_UP inside the matching bounds.
     * onOffsetRatio receives the progress on every offset change.
     */
    interface ToolbarCallback{

        fun onMainClick()
        fun onSubClick()
        fun onOffsetRatio(ratio: Float)
    }

    /**
     * Optional receiver; every call on it is a safe call, so null just drops the events.
     */
    var mBlock: ToolbarCallback? = null
    /**
     * When 0, the custom view's height counts toward the measured height; otherwise it is laid out
     * but adds nothing to it.
     */
    var model = 0
    /** 基于最大展开高度, 默认false title以下最大高度 */
    var baseMaxHeight = false
    /**
     * Dimensions come back in pixels, and each field keeps its default when the attribute is
     * absent. The TypedArray must be recycled. setWillNotDraw(false) makes the framework call the
     * overridden draw for this ViewGroup.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CollapsingToolbarWidthIconWithVGLayout)
        collapsedTitleColor = ta.getColor(R.styleable.CollapsingToolbarWidthIconWithVGLayout_main_collapsing_color, collapsedTitleColor)
        expandedTitleColor = ta.getColor(R.styleable.CollapsingToolbarWidthIconWithVGLayout_main_expanded_color, expandedTitleColor)
        maxTitleLength = ta.getInt(R.styleable.CollapsingToolbarWidthIconWithVGLayout_main_max_count, maxTitleLength)
        maxTitleLines = ta.getInt(R.styleable.CollapsingToolbarWidthIconWithVGLayout_main_max_line, maxTitleLines)
        collapsedTitleSize = ta.getDimension(R.styleable.CollapsingToolbarWidthIconWithVGLayout_main_collapsing_size, collapsedTitleSize)
        expandedTitleSize = ta.getDimension(R.styleable.CollapsingToolbarWidthIconWithVGLayout_main_expanded_size, expandedTitleSize)

        collapsedSubtitleColor = ta.getColor(R.styleable.CollapsingToolbarWidthIconWithVGLayout_sub_collapsing_color, collapsedSubtitleColor)
        expandedSubtitleColor = ta.getColor(R.styleable.CollapsingToolbarWidthIconWithVGLayout_sub_expanded_color, expandedSubtitleColor)
        maxSubtitleLength = ta.getInt(R.styleable.CollapsingToolbarWidthIconWithVGLayout_sub_max_count, maxSubtitleLength)
        collapsedSubtitleSize = ta.getDimension(R.styleable.CollapsingToolbarWidthIconWithVGLayout_sub_collapsing_size, collapsedSubtitleSize)
        expandedSubtitleSize = ta.getDimension(R.styleable.CollapsingToolbarWidthIconWithVGLayout_sub_expanded_size, expandedSubtitleSize)

        mainVisible = ta.getBoolean(R.styleable.CollapsingToolbarWidthIconWithVGLayout_main_visibility, mainVisible)
        subVisible = ta.getBoolean(R.styleable.CollapsingToolbarWidthIconWithVGLayout_sub_visibility, subVisible)
        titlePaddingTop = ta.getDimension(R.styleable.CollapsingToolbarWidthIconWithVGLayout_main_padding_top, titlePaddingTop)
        titleGap = ta.getDimension(R.styleable.CollapsingToolbarWidthIconWithVGLayout_text_gap, titleGap)
        iconCollapsedSize = ta.getDimension(R.styleable.CollapsingToolbarWidthIconWithVGLayout_icon_collapsing_size, iconCollapsedSize)
        textPaddingStart = ta.getDimension(R.styleable.CollapsingToolbarWidthIconWithVGLayout_text_padding_start, textPaddingStart)
        textPaddingEnd = ta.getDimension(R.styleable.CollapsingToolbarWidthIconWithVGLayout_text_padding_end, textPaddingEnd)
        model = ta.getInt(R.styleable.CollapsingToolbarWidthIconWithVGLayout_model, model)
        baseMaxHeight = ta.getBoolean(R.styleable.CollapsingToolbarWidthIconWithVGLayout_base_max_height, baseMaxHeight)
        ta.recycle()
        setWillNotDraw(false)
    }

    /** 最大折叠高度 */
    private fun getMaxCollapsingHeight() : Int{
        // With baseMaxHeight, the whole height above the pinned toolbar collapses. Otherwise the
        // icon's margin height minus minimumHeight is used, or the text block when there is no
        // icon. Example: icon margin height 120, minimumHeight 56 → 64 px.
        val collapsableHeight: Int = if (baseMaxHeight)
            height - minimumHeight
        else{
            // 有的没有标题栏但有底部图标 等区域
            icon?.let {
                (getMarginHeight(it) - minimumHeight)
            }?: (titlePaddingTop + textBlockHeight + titleGap).toInt()
        }
        return collapsableHeight
    }

    /** 区域折叠的进度, 0~1 */
    private fun getOffsetRatio(): Float{
        // Returns 0 when nothing can collapse or the scroll has not yet passed this view's top.
        // Example: top 0, clampedOffset -32, max 64 → 0.5. Because clampedOffset stops at -max,
        // the result reaches 1 only when top is 0.
        return if (minimumHeight == height || -clampedOffset < top){
            0f
        } else {
            (clampedOffset + top) * -1f / getMaxCollapsingHeight()
        }
    }

    /** 文字折叠 */
    fun drawTitle(canvas: Canvas){
        // Local copy lets the compiler smart-cast the mutable property after the null check.
        val toolbar = toolbar
        // The anchor comes from ensureAnchorView; both are required because their geometry drives
        // the positions.
        if (toolbar == null || anchorView == null) return
        var titleText = toolbar.title ?: return   //没有主标题不处理副标题
        // Example: maxTitleLength 5 and "Downloads" → "Downl...".
        if (titleText.length > maxTitleLength) {
            titleText = titleText.subSequence(0, maxTitleLength).toString() + "..."
        }

        val offsetProgress = getOffsetRatio()
        // With an icon, text starts after the icon. When the icon shrinks around its center, its
        // visible right edge moves left by half the shrink, and the text follows. Example: width
        // 80, collapsed 40, progress 1 → 20 px left.
        val textLeft = if (icon != null){ //toolbar左侧有显示位置，特殊折叠处理
            if (hasIconSize()){//图标icon有折叠位移 title跟随位移
                icon!!.right+ textPaddingStart - ((icon!!.measuredWidth - iconCollapsedSize)*offsetProgress) / 2
            }else{//图标icon无折叠位移 title无需跟随位移
                icon!!.right+ textPaddingStart
            }
        } else{//toolbar未设置左侧，按原方案处理
            // Without an icon, text slides from textPaddingStart to the anchor's left edge as
            // progress goes from 0 to 1.
            0 + anchorView!!.left * offsetProgress + textPaddingStart
        }

        //计算文字显示宽度
        val textRight = if (endView == null){
            (width-anchorView!!.right)*offsetProgress + toolbar.paddingEnd
        } else{//右侧有显示位置，避免title显示超界
            width.toFloat() - endView!!.left
        }
        val textMaxWidth = (width-textLeft-textRight - textPaddingEnd).toInt()

        val titleLength: Int = titleText.length
        titlePaint.textSize = currentTitleSize
        // Color switches only at exactly 1f; in between, the expanded color is used unchanged.
        titlePaint.color = if (offsetProgress == 1f)
            collapsedTitleColor
        else
            expandedTitleColor
        // Rebuilt on every draw because text, size and width all depend on the current progress.
        val titleLayout: StaticLayout = StaticLayout.Builder.obtain(titleText, 0, titleLength, titlePaint, textMaxWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setLineSpacing(lineSpacing, 1f)
            .setIncludePad(false)
            .setMaxLines(if(offsetProgress == 1f) 1 else maxTitleLines)
            .build()
        var subtitleLayout: StaticLayout? = null
        // subtitle
        var subText : CharSequence = toolbar.subtitle?:""//没有就当空字符处理
        if (subText.isNotEmpty()){
            if (subText.length > maxSubtitleLength) {
                subText = subText.subSequence(0, maxSubtitleLength).toString() + "..."
            }
            val subLength: Int = subText.length
            subtitlePaint.textSize = currentSubtitleSize
            subtitlePaint.color = if (offsetProgress == 1f)
                collapsedSubtitleColor
            else
                expandedSubtitleColor
            subtitleLayout = StaticLayout.Builder.obtain(subText, 0, subLength, subtitlePaint, textMaxWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setIncludePad(false)
                .setMaxLines(1)
                .build()
        }
        // 如果本身没有标题栏 且未指定底部view折叠距离
        if (icon == null && textBlockHeight == 0){
            textBlockHeight = titleLayout.height + (subtitleLayout?.height?:0)
            requestLayout()
        }
        // 大布局有标题  即便是在顶部也需要切开
        val textBase = if (subVisible)
            -verticalOffset + (1-offsetProgress) * (titlePaddingTop + toolbar.height -
                    (toolbar.height / 2 - titleLayout.height))
        else
            -verticalOffset + (1-offsetProgress) * (titlePaddingTop + toolbar.height -
                    (toolbar.height - titleLayout.height) / 2)
        // When collapsed with a subtitle shown, the title's bottom sits at the toolbar's vertical
        // center; otherwise the title is centered. Example: toolbar 56, title 20 → 18 px down
        // (integer division).
        val textTop = if (subVisible)
            textBase + (toolbar.height / 2 - titleLayout.height) + paddingTop
        else
            textBase + (toolbar.height - titleLayout.height) / 2 + paddingTop

        canvas.save()
        canvas.translate(textLeft, textTop)
        // The fade is applied after the color is set, because setting the color resets alpha; at
        // progress 0.5, alpha is 127.
        if (!mainVisible) {
            titlePaint.alpha = (255 * (1-offsetProgress)).toInt()
        }
        // Stored in view coordinates at the full available width, not the measured text width, for
        // hit-testing in the touch handlers.
        titleBounds.set(textLeft.toInt(), textTop.toInt(), textLeft.toInt() + textMaxWidth,
            textTop.toInt() + titleLayout.height)
        titleLayout.draw(canvas)

        if (subtitleLayout != null) {
            // The translation is relative, so the subtitle lands one title height plus titleGap
            // below the title.
            canvas.translate(0f, titleLayout.height.toFloat() + titleGap)
            if (!subVisible) {
                subtitlePaint.alpha = (255 * (1-offsetProgress)).toInt()
            }
            subtitleLayout.draw(canvas)

            // Repeats that offset in view coordinates, because the canvas translation does not
            // apply to the bounds.
            val newTop = (textTop + titleLayout.height.toFloat() + titleGap).toInt()
            subtitleBounds.set(textLeft.toInt(), newTop, textLeft.toInt() + textMaxWidth,
                newTop + (subtitleLayout.height))
        }
        canvas.restore()

    }

    /**
     * Each child fills the first empty slot in this order: tag "custom", Toolbar, ImageView, then
     * anything else as endView. Filled slots are kept on re-attach, so a second ImageView becomes
     * endView.
     */
    private fun findChildViews() {
        (0 until childCount).forEach {
            val child = getChildAt(it)
            if(customView == null && child.tag == "custom"){
                customView = child
            }else if (toolbar == null && child is Toolbar) {
                toolbar = child
            } else if (icon == null && child is ImageView) {
                icon = child
            } else if (endView == null && child != null) {
                endView = child
            }
        }
        ensureAnchorView()
    }

    /**
     * Called after super so the text is drawn above the children.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (collapsingVisible) {
            drawTitle(canvas)
        }
    }

    /**
     * Measured height plus vertical margins; plain LayoutParams count as zero margins.
     */
    fun getMarginHeight(child: View): Int {
        val lp = child.layoutParams
        return if (lp is MarginLayoutParams) {
            child.measuredHeight + lp.topMargin + lp.bottomMargin
        } else
            child.measuredHeight
    }

    /**
     * Falls back to a new zero-margin object that is not attached to the child.
     */
    fun getMarginLayoutParams(child: View): MarginLayoutParams {
        val lp = child.layoutParams
        return if (lp is MarginLayoutParams) lp else MarginLayoutParams(0, 0)
    }

    /** 根据滚动进度和图标的尺寸 设置位置&缩放 */
    fun layoutIcon() {
        // Does nothing without an icon. The branch relies on anchorView and toolbar being set,
        // which ensureAnchorView does whenever a toolbar exists.
        if (icon != null) {
            val offsetProgress = getOffsetRatio()
            if (hasIconSize()){
                // Blends the scale from 1 to collapsedSize/width. Example: width 80, collapsed 40,
                // progress 0.5 → 0.75.
                icon!!.scaleX = (1-offsetProgress) + iconCollapsedSize/icon!!.measuredWidth * offsetProgress
                icon!!.scaleY = icon!!.scaleX
            }
            val left = if (hasIconSize())
                // Moves from the left margin toward the anchor's left edge, less half the shrink,
                // so the scaled icon's visible left edge lines up with the anchor.
                anchorView!!.left * offsetProgress + getMarginLayoutParams(icon!!).leftMargin - (icon!!.measuredWidth - iconCollapsedSize) * offsetProgress/2
            else
                anchorView!!.left * offsetProgress + getMarginLayoutParams(icon!!).leftMargin
            // Moves from the icon's top margin to the toolbar's vertical center; uses the unscaled
            // height.
            val top = -verticalOffset + (1 - offsetProgress) * getMarginLayoutParams(icon!!).topMargin +
                    offsetProgress * (toolbar!!.height - icon!!.height) / 2 + paddingTop
            // Shifts by the difference from the current position instead of re-laying out, so
            // repeated calls converge on the target.
            ViewCompat.offsetTopAndBottom(icon!!, (top - icon!!.top).toInt())
            ViewCompat.offsetLeftAndRight(icon!!, (left - icon!!.left).toInt())
        }
    }

    private fun layoutToolbar() {
        if (toolbar != null) {
            // Since minimumHeight includes the toolbar's margins and padding, this is roughly top
            // plus the toolbar's bottom margin: the scroll distance after which the toolbar must
            // be pinned.
            val availableScrollBottom: Int = (top + minimumHeight) - toolbar!!.height - getMarginLayoutParams(toolbar!!).topMargin - paddingTop - paddingBottom
            // Past that point the toolbar is pushed down by the scroll so it stays at the top of
            // the visible area; before it, it returns to paddingTop.
            val dy: Int = if (-verticalOffset > availableScrollBottom){
                (-verticalOffset - toolbar!!.top - top) + paddingTop + getMarginLayoutParams(toolbar!!).topMargin
            }else
                paddingTop - toolbar!!.top
            ViewCompat.offsetTopAndBottom(toolbar!!, dy)
        }
    }

    private fun layoutEndView() {
        if (endView != null) {
            val offsetProgress = getOffsetRatio()
            // Slides from the right edge, minus its right margin, leftward by the anchor's right
            // inset as progress rises.
            val left = (width - endView!!.width) - (width - anchorView!!.right)*offsetProgress - getMarginLayoutParams(endView!!).rightMargin
            // Same vertical rule as the icon: from its top margin to the toolbar's vertical
            // center.
            val top = -verticalOffset + (1 - offsetProgress) * getMarginLayoutParams(endView!!).topMargin +
                    offsetProgress * (toolbar!!.height - endView!!.height) / 2 + paddingTop
            ViewCompat.offsetTopAndBottom(endView!!, (top - endView!!.top).toInt())
            ViewCompat.offsetLeftAndRight(endView!!, (left - endView!!.left).toInt())
        }
    }

    private fun ensureAnchorView() {
        // While collapse drawing is off, the old anchor is removed from its parent so the block
        // below can add it to the current toolbar.
        if (!collapsingVisible) {
            val oldAnchor: View? = anchorView
            if (oldAnchor != null) {
                val oldAnchorParent: ViewParent? = anchorView!!.parent
                if (oldAnchorParent is ViewGroup) {
                    oldAnchorParent.removeView(anchorView)
                }
            }
        }

        if (toolbar != null) {
            if (anchorView == null) {
                anchorView = View(context)
            }
            // Adds the anchor only when it has no parent, so repeated calls never add it twice; it
            // gets full width and the toolbar's minimum height.
            if (anchorView!!.parent == null)
                toolbar!!.addView(anchorView, ViewGroup.LayoutParams.MATCH_PARENT, toolbar!!.minimumHeight)
        }
    }

    /**
     * 在附加到窗口时，寻找对应控件 和 添加AppBarLayout Offset监听
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findChildViews()
        // Only a direct AppBarLayout parent is listened to; otherwise no offsets arrive and the
        // progress stays 0.
        val parent: ViewParent? = parent //往上必须有个AppBarLayout
        if (parent is AppBarLayout) {
            parent.addOnOffsetChangedListener(this)
            ViewCompat.requestApplyInsets(this)
        }
    }

    /**
     * The listener is removed before super so no offset arrives during detach.
     */
    override fun onDetachedFromWindow() {
        val parent: ViewParent? = parent
        if (parent is AppBarLayout) {
            parent.removeOnOffsetChangedListener(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Intercepting a down inside the text bounds keeps children such as the toolbar from taking
     * the gesture and routes it to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN){
            mainPressed = titleBounds.contains(ev.x.toInt(), ev.y.toInt())
            subPressed = subtitleBounds.contains(ev.x.toInt(), ev.y.toInt())
            if (mainPressed || subPressed){//对需要响应事件的区域 不让父类处理
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val anchor = anchorView
        if (anchor != null) {
            // Recomputed on each layout because the anchor can be detached or hidden between
            // passes.
            collapsingVisible = ViewCompat.isAttachedToWindow(anchor) && anchor.visibility == View.VISIBLE
            if (collapsingVisible) {
                ViewCompat.postInvalidateOnAnimation(this)
            }
        }
        //布置customView在下方
        if (customView != null){
            // The custom view goes below the text block when there is no icon, or below the icon's
            // margin height; this overrides the place FrameLayout gave it, at full width.
            val offsets = if (icon == null)
                (titlePaddingTop + (toolbar?.height ?: 0) + textBlockHeight + titleGap).toInt()
            else
                getMarginHeight(icon!!)
            val customTop = offsets + getMarginLayoutParams(customView!!).topMargin + paddingTop
            customView!!.layout(0, customTop, right - left, customTop+ customView!!.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Built up from padding, toolbar, icon or text block, and custom view. Example: no
        // padding, toolbar 56, no icon, titlePaddingTop 10, gap 4, text 40 → 110.
        var finalHeight = paddingTop + paddingBottom
        if (toolbar != null) {
            val heightBase = getMarginHeight(toolbar!!)
            // Sets the pinned height used by the collapse distance and the progress.
            minimumHeight = paddingTop + heightBase + paddingBottom

            if (icon == null){//左侧无图标时，计入toolbar高度
                finalHeight += heightBase
            }
        }

        finalHeight += if (icon != null){
            getMarginHeight(icon!!)
        } else
            (titlePaddingTop + titleGap + textBlockHeight).toInt()

        // Only model 0 reserves room for the custom view.
        if (model == 0 && customView != null)
            finalHeight += getMarginHeight(customView!!)

        // With baseMaxHeight, a computed height below the measured one leaves super's dimension
        // unchanged.
        when{
            //基于最大展开高度时，计算高度不超过测量高度则保留测量高度
            baseMaxHeight && finalHeight < measuredHeight -> measuredHeight
            else -> setMeasuredDimension(measuredWidth, finalHeight)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        verticalOffset = offset
        // Example: max 64, offset -100 → -64. clampedOffset must be set before the layout steps
        // below, since all of them read getOffsetRatio.
        clampedOffset = if (-offset > getMaxCollapsingHeight())
            -getMaxCollapsingHeight()
        else
            offset
        layoutToolbar()
        layoutIcon()
        layoutEndView()
        if (collapsingVisible){
            val offsetProgress = getOffsetRatio()
            // Linear blend. Example: expanded 24, collapsed 15, progress 0.5 → 19.5.
            currentTitleSize = (1-offsetProgress)*expandedTitleSize + offsetProgress * collapsedTitleSize//更新当前标题字体大小
            currentSubtitleSize = (1-offsetProgress)*expandedSubtitleSize + offsetProgress * collapsedSubtitleSize //更新当前子标题字体大小
            ViewCompat.postInvalidateOnAnimation(this)
        }
        // Reported even while collapse drawing is off.
        mBlock?.onOffsetRatio(getOffsetRatio())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true on a down inside the bounds makes the matching up come back here.
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                mainPressed = titleBounds.contains(event.x.toInt(), event.y.toInt())
                subPressed = subtitleBounds.contains(event.x.toInt(), event.y.toInt())
                if (mainPressed || subPressed)//对需要响应事件的区域 不让父类处理
                    return true
            }
            MotionEvent.ACTION_UP -> {
                when{
                    // A click fires only when the press began and ended in the same region, and
                    // the flag is cleared afterwards.
                    mainPressed && titleBounds.contains(event.x.toInt(), event.y.toInt()) ->{
                        mainPressed = false//恢复成默认值
                        mBlock?.onMainClick()
                        return true//消费事件
                    }
                    subPressed && subtitleBounds.contains(event.x.toInt(), event.y.toInt()) ->{
                        subPressed = false//恢复成默认值
                        mBlock?.onSubClick()
                        return true//消费事件
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /** 判断是否有指定icon折叠尺寸需要处理 */
    private fun hasIconSize(): Boolean {
        // -1 is the default kept when icon_collapsing_size is not set; any other value, including
        // 0, turns on icon scaling and the matching text shift.
        return iconCollapsedSize != -1f
    }
}
