/*
 * Shows a horizontal row of equal-width filter labels, one for each entry in a home data bean's
 * body, and hands label taps to a home contract view so it can open the matching popup. initData
 * creates or reuses the children and binds each one, storing its body bean as a tag under
 * R.id.tv_title. Click handling and getTextViewByType both read that tag back. refreshView
 * recolours the labels by their current text, and the home view can be set by constructor or by
 * setHomeView before any label is tapped.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.ydlcommon.utils.ScreenUtil
import com.welreno.ydlcommon.view.DrawableRightTextView

/**
 *   desc   :列表筛选栏
 */
class ConfideHomeFilterView : LinearLayout {
    private var first = false
    /**
     * Receives the popup requests; while it is null, taps on labels do nothing.
     */
    private var confideHomeView: IConfideHomeContract.View? = null


    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        initView();
    }

    constructor(mContext: Context, attrs: AttributeSet) : this(mContext, attrs, 0)
    constructor(mContext: Context, confideHomeView: IConfideHomeContract.View) : this(mContext, null, 0) {
        this.confideHomeView = confideHomeView
    }


    private fun initView(): Unit {
        // The bar is sized to the full screen width and 48dp high in every constructor path, since
        // the other constructors delegate to this one.
        val params = ViewGroup.LayoutParams(ScreenUtil.screenWidth, RxImageTool.dip2px(48F))
        layoutParams = params
        orientation = HORIZONTAL

    }

    fun setHomeView(confideHomeView: IConfideHomeContract.View): Unit {
        this.confideHomeView = confideHomeView
    }

    fun initData(dataBean: ConfideHomeDataBean?): Unit {
        // A null bean, null body or empty body hides the whole bar instead of clearing its
        // children.
        if (dataBean == null || dataBean?.body == null || dataBean.body.isEmpty()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            // Children are reused by index and one is created only when the index passes the
            // current count. For example, with 2 children and a body of size 3, indexes 0 and 1
            // are rebound and index 2 creates a third. Children beyond the body size are left as
            // they were.
            for (i in 0 until dataBean.body.size) {
                if (childCount == 0) {
                    createView()
                } else if (i > childCount - 1) {
                    createView()
                }
                if (i < childCount) {
                    val view = getChildAt(i)
                    bindData(view, dataBean.body.get(i))
                }
            }

            first = true
        }
    }

    private fun createView(): Unit {
        // Zero width with weight 1 splits the row evenly among all labels.
        val params = LayoutParams(0, RxImageTool.dip2px(48F))
        params.weight = 1F

        val textView = DrawableRightTextView(context)
        // This id is also the tag key used by bindData, showPopWindow and getTextViewByType.
        textView.id = R.id.tv_title
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(context, R.color._6))
        setDrawableRight(textView)
        textView.layoutParams = params
        addView(textView)

    }

    private fun setDrawableRight(textView: DrawableRightTextView) {
        val context = context
        var drawable = context.resources.getDrawable(R.drawable.ic_arrow_drop_down_grey_500_18dp)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    private fun bindData(view: View, bodyBean: ConfideHomeBodyBean) {
        // The child itself carries the id, so findViewById returns the child.
        var textView = view.findViewById<DrawableRightTextView>(R.id.tv_title)
        textView.text = bodyBean.filterName
        // The bean is read back from the tag when the label is clicked, so rebinding a reused
        // child also changes what its click opens.
        textView.setTag(R.id.tv_title, bodyBean)
        // Only the label whose name equals "排序" is highlighted here; other labels keep the colour
        // they already have.
        if ("排序" == bodyBean.filterName) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.baby_blue))
        }
        textView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                showPopWindow(textView, textView.getTag(R.id.tv_title) as ConfideHomeBodyBean)
            }

        })
    }


    private fun showPopWindow(textView: DrawableRightTextView, bodyBean: ConfideHomeBodyBean) {
        if (confideHomeView != null) {
            // Filter types 1, 2 and 3 choose the sort, sex/age and good popups; any other type
            // opens nothing.
            when (bodyBean.filterType) {
                1 -> {
                    confideHomeView?.showSortPopupWindow(textView, textView, bodyBean)
                }
                2 -> {
                    confideHomeView?.showSexAgePopupWindow(textView, textView, bodyBean)
                }
                3 -> {
                    confideHomeView?.showGoodPopupWindow(textView, textView, bodyBean)
                }

            }
        }
    }

    fun refreshView(): Unit {
        for (i in 0..childCount) {
            val childView = getChildAt(i)
            // The type check also skips the null that getChildAt returns for the index equal to
            // childCount.
            if (childView is DrawableRightTextView) {
                if ("排序" == childView.text) {
                    childView.setTextColor(ContextCompat.getColor(context, R.color.baby_blue))
                } else {
                    childView.setTextColor(ContextCompat.getColor(context, R.color._6))
                }
            }
        }

    }

    fun getTextViewByType(type: Int): DrawableRightTextView? {
        for (i in 0 until childCount) {
            // Casts every child and its tag without checks, so each child must already have been
            // bound by initData; the first child whose filterType matches is returned.
            var textView = getChildAt(i) as DrawableRightTextView
            var dataBean = textView.getTag(R.id.tv_title) as ConfideHomeBodyBean
            if (dataBean.filterType == type) {
                return textView
            }
        }
        return null
    }


}
