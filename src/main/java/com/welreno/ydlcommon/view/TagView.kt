/*
 * Shows a horizontal row of text tags and stops adding tags once their estimated width reaches a
 * limit. initData rebuilds the child TextViews only when the list size changes. Each child comes
 * from bindView, and isMaxWidth adds its measured width to a running total; the child that reaches
 * tagViewMaxWidth is dropped and the loop stops. bindData then writes text into whichever children
 * exist. The style setters only affect views created by a later rebuild.
 */
package com.welreno.ydlcommon.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxImageTool
import com.welreno.ydlcommon.R

/**
 * @(类的介绍):各种标签
 */
class TagView : LinearLayout {
    private var defaultTextSize: Float = 10f //默认字体大小
    private var defaultTextColor: String = "#444444" //默认字体颜色
    private var defaultTextBg: Int = R.drawable.tag_bg //默认字体背景
    private var tagViewWidth: Int = 0 //标签宽度
    /**
     * The limit is the screen width minus 159dp, computed once when the view is constructed.
     */
    private var tagViewMaxWidth: Int = RxDeviceTool.getScreenWidth(context) - RxImageTool.dip2px(159f)
    /**
     * Holds the last list that caused a rebuild; only its size is compared.
     */
    private var mCacheList: MutableList<String>? = null
    private var dp19: Int = RxImageTool.dip2px(19f)
    private var dp5: Int = RxImageTool.dip2px(5f)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    init {
        initView()
    }

    private fun initView() {
        this.orientation = LinearLayout.HORIZONTAL
    }

    fun initData(list: List<String>?) {
        // A null or empty list hides the view but keeps its space, its children and the cache.
        if (null == list || list.isEmpty()) {
            visibility = View.INVISIBLE
        } else {
            visibility = View.VISIBLE
            // A list of the same size reuses the existing children, so the widths are not measured
            // again.
            if (null == mCacheList || mCacheList!!.size != list.size) {
                tagViewWidth = 0
                if (null == mCacheList) {
                    mCacheList = ArrayList()
                } else {
                    mCacheList!!.clear()
                }
                mCacheList!!.addAll(list)
                removeAllViews()
                for (index in list.indices) {
                    bindView()
                    val view = getChildAt(index) as TextView
                    // The tag that reaches the limit is removed, so fewer children than items may
                    // remain.
                    if (isMaxWidth(view, list[index])) {
                        removeViewAt(index)
                        break
                    }
                }
            }
            // getChildAt returns null past the last child, so bindData skips items that had no
            // room.
            for (index in list.indices) {
                bindData(index, list[index])
            }
        }
    }

    private fun bindView() {
        val view = TextView(context)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize)
        view.setTextColor(Color.parseColor(defaultTextColor))
        view.setBackgroundResource(defaultTextBg)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, 0, dp5, 0)
        view.layoutParams = lp
        addView(view)
    }

    private fun bindData(index: Int, tagName: String) {
        if (getChildAt(index) is TextView) {
            val view = getChildAt(index) as TextView
            view.text = tagName
        }
    }

    private fun isMaxWidth(textView: TextView, tagName: String): Boolean {
        if (!TextUtils.isEmpty(tagName)) {
            // Each non-empty tag adds its text width plus 19dp. With a 200px limit and dp19 of
            // 19px, widths of 60 and 70 give 79 and 158. A third tag of 50 gives 227, which ends
            // the row.
            tagViewWidth += getTextContentWidth(textView, tagName) + dp19
        }
        return tagViewWidth >= tagViewMaxWidth
    }

    private fun getTextContentWidth(textView: TextView, text: String): Int {
        val paint = textView.paint
        val bounds = Rect()
        // Measures the glyph bounds of the whole string with the view's paint, which carries the
        // text size set in bindView.
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }

    fun setDefaultTextSize(defaultTextSize: Float) {
        this.defaultTextSize = defaultTextSize
    }

    fun setDefaultTextColor(color: String) {
        this.defaultTextColor = color
    }

    fun setDefaultTextBg(defaultTextBg: Int) {
        this.defaultTextBg = defaultTextBg
    }
}
