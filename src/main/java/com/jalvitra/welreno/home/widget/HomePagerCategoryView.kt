/*
 * Lays out home-page category entries as icon-plus-label cells, four per row, placing each view in
 * this FrameLayout by absolute margins. Both constructors compute all sizes once from the screen
 * width. setData copies the list and calls updateUI, which reuses cached view pairs, creates pairs
 * only when the list outgrows the cache, and hides any surplus. Clicking either view of a cell
 * logs two analytics events and routes by the category's type to expert search, an H5 page, a
 * topic detail screen or the call screen.
 */
package com.jalvitra.welreno.home.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jalvitra.welreno.R
import com.jalvitra.welreno.home.AskCategory
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.consultant.ExpertSearchActivity
import com.welreno.dynamic.topic.topicDetail.OldTopicDetailActivity as TopicDetailActivity
import com.obtenia.confide.home.activity.ConfideHomeActivity as PhoneCallActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.utils.ScreenUtil
import com.welreno.ydlcommon.utils.UMEventUtils

class HomePagerCategoryView : FrameLayout {
    private var mDataList: List<AskCategory>? = null
    /** 分类区域总宽度*/
    var categoryWidth = 0
    /** 文字宽高*/
    var textViewWidth = 0
    var textViewHeight = 0
    /**图标宽高*/
    var imageViewWidth = 0
    var dp6 = 0

    var margin = 0

    /**
     * Parallel caches: index i of each list holds the icon and the label of cell i, and both lists
     * always grow together.
     */
    private var imageViewCache: List<ImageView>? = null
    private var textViewCache: List<TextView>? = null

    /** 换算行数*/
    private var multiple = 0

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        initArgs()
    }

    private fun initArgs() {
        // Example at 1080px width and density 3: categoryWidth = 1080 - 162 = 918 and
        // textViewWidth = 229, so each label takes a quarter of the area.
        categoryWidth = ScreenUtil.screenWidth - RxImageTool.dp2px(54f)
        textViewWidth = categoryWidth / 4
        imageViewWidth = RxImageTool.dip2px(38f)
        dp6 = RxImageTool.dip2px(6f)
        // Each icon gets margin on both sides within its quarter slot, so (918 - 4 * 114) / 8 = 57
        // with the numbers above.
        margin = (categoryWidth - imageViewWidth * 4) / 8
        textViewHeight = RxImageTool.dip2px(28f)

    }

    fun setData(list: List<AskCategory>?) {
        // A null or empty list only hides the view; cached views and the previous data stay as
        // they were.
        if (list == null || list.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (mDataList == null) {
            mDataList = ArrayList<AskCategory>()
        } else {
            (mDataList as ArrayList<AskCategory>).clear()
        }
        (mDataList as ArrayList<AskCategory>).addAll(list)

        updateUI()
    }

    private fun updateUI() {
        if (imageViewCache == null) {
            imageViewCache = ArrayList<ImageView>()
        }

        if (textViewCache == null) {
            textViewCache = ArrayList<TextView>()
        }

        // Taken before the loop, so only indices at or past the old cache size create new views.
        val iconSize = imageViewCache!!.size

        var i = 0

        for (data in mDataList!!) {
            // A new pair's position is fixed at creation from its index, so a reused view keeps
            // the slot of that index.
            if (i >= iconSize) {
                run {
                    val iconView = createIcon(i)
                    val textView = createText(i)
                    (imageViewCache as ArrayList<ImageView>).add(iconView)
                    (textViewCache as ArrayList<TextView>).add(textView)
                    addView(iconView)
                    addView(textView)
                    iconView.setOnClickListener(object:View.OnClickListener{
                        override fun onClick(view: View?) {
                            clickEvent(data)
                        }
                    })
                    textView.setOnClickListener { clickEvent(data) }
                }
            }
            bindIconData(imageViewCache!![i], data)
            bindTextData(textViewCache!![i], data)
            // Listeners are reset on every bind so a reused view reports the current item, not the
            // one captured when it was created.
            imageViewCache!![i].setOnClickListener { clickEvent(data) }
            textViewCache!![i].setOnClickListener { clickEvent(data) }
            imageViewCache!![i].visibility = View.VISIBLE
            textViewCache!![i].visibility = View.VISIBLE
            i++
        }
        // When the list shrinks, leftover cells are hidden rather than removed, ready for reuse.
        for (j in i until imageViewCache!!.size) {
            imageViewCache!![j].visibility = View.GONE
            textViewCache!![j].visibility = View.GONE
        }
    }

    private fun clickEvent(data: AskCategory) {
        UMEventUtils.umEvent("首页咨询分类点击", "分类id", data.cate_id.toString())
        UMEventUtils.umEvent("首页咨询分类点击", "分类名称", data.cate_title)
        // Types 1 and 2 go to search, 3 opens the topic with cate_id passed as a string, 4 opens
        // the call screen, and other types only log. NEW_TASK lets startActivity run from a
        // context that is not an Activity.
        when (data.type) {
            1, 2 -> gotToSearch(data)
            3 -> {
                val intent = Intent(context, TopicDetailActivity::class.java)
                intent.putExtra("topic_id", data.cate_id.toString())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            4 -> {
                val intent1 = Intent(context, PhoneCallActivity::class.java)
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent1)
            }
            else -> {
            }
        }
    }

    private fun gotToSearch(data: AskCategory) {
        // Strips one trailing "?" from the url in place, which changes the caller's AskCategory
        // object.
        if (data.url.endsWith("?")) {
            data.url = data.url.substring(0, data.url.length - 1)
        }
        // Either of the two "all categories" titles opens the H5 category page; any other title
        // opens expert search for that id.
        if ("全部类别" != data.cate_title && "全部分类" != data.cate_title) {
            UMEventUtils.um_search(context)
            ExpertSearchActivity.start(context, data.cate_id, data.cate_title, 0)
        } else {
            val h5Params = H5Params(YdlCommonOut.API_HOST_H5 + "experts/cates", null)
            NewH5Activity.start(context, h5Params)
        }
    }

    private fun bindTextData(textView: TextView, data: AskCategory) {
        textView.text = data.cate_title
    }

    private fun bindIconData(imageview: ImageView, data: AskCategory) {
        // The placeholder shows until cover_url loads, or stays if the load fails.
        GlideApp.with(context)
                .load(data.cover_url)
                .placeholder(R.drawable.testhome_type_nor)
                .centerCrop().into(imageview)
    }

    private fun createIcon(i: Int): ImageView {
        val imageUserParams: LayoutParams
        imageUserParams = LayoutParams(imageViewWidth, imageViewWidth)
        val imageView = ImageView(getContext())
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Indices 0 to 3 form the first row; with margin 57 and width 114, i = 1 and i = 5 both
        // get leftMargin 285, so the second row lines up under the first.
        if (i > 3) {//说明这是第二行
            multiple = 2
            // Starts the second row of icons just below the first row's label, at 114 + 18 + 84 =
            // 216 px.
            imageUserParams.topMargin = imageViewWidth + dp6 + textViewHeight
            imageUserParams.leftMargin = margin * (i - 3) + (i - 4) * (imageViewWidth + margin)
        } else {
            multiple = 1
            imageUserParams.leftMargin = margin * (i + 1) + (imageViewWidth + margin) * i
        }
        imageView.layoutParams = imageUserParams
        return imageView
    }

    private fun createText(index: Int): TextView {
        val textParams: LayoutParams
        textParams = LayoutParams(textViewWidth, textViewHeight)
        val textsView = TextView(getContext())
        textsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textsView.gravity = Gravity.CENTER_HORIZONTAL
        if (index > 3) {//说明这是第二行
            // Places the second row of labels below the second row of icons: (114 + 18) * 2 + 84 =
            // 348 px.
            textParams.topMargin = (imageViewWidth + dp6) * 2 + textViewHeight
            textParams.leftMargin = textViewWidth * (index - 4)
        } else {
            textParams.topMargin = imageViewWidth + dp6
            textParams.leftMargin = textViewWidth * index
        }
        textsView.layoutParams = textParams
        return textsView
    }

}
