/*
 * A subclass supplies its rows and its section id, and this class maps adapter positions and view
 * types onto them. Position 0 is the head when the head title is non-empty, which moves every row
 * one place later. Each view type packs the section id with a last digit, 1 for the head and 2 for
 * a row, and isBelongTo undoes it. Every view is a TextView built in code, and the row is read
 * again at bind time.
 */
package com.welreno.course.courseNew.sections

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.welreno.course.courseNew.LinkUrlRouterProtocol
import com.welreno.ydlcommon.adapter.section.Section

/**
 * 课程首页各段的共同做法：可选的一行段头，然后每项一行文字，点一行打开它的链接
 */
abstract class RowsSection(private val id: Int, private val headTitle: String?) : Section<RecyclerView.ViewHolder>(0) {

    /** 一行：显示的文字和点击打开的链接 */
    class Row(val text: String, val linkUrl: String?)

    /**
     * Called again by every count and every bind, so the rows are rebuilt from the bean each time.
     */
    abstract fun rows(): List<Row>

    private val hasHead get() = !headTitle.isNullOrEmpty()

    override fun getSectionId(): Int = id

    /**
     * Three rows with a head title give 4; with a null or empty title they give 3.
     */
    override fun getTotalDataNum(): Int = rows().size + if (hasHead) 1 else 0

    /**
     * For id 4 the head gets type 41 and every row type 42.
     */
    override fun getItemViewType(position: Int): Int = id * 10 + if (isHeadType(position)) 1 else 2

    /**
     * Integer division drops the last digit, so 41 and 42 both belong to id 4.
     */
    override fun isBelongTo(viewType: Int): Boolean = viewType / 10 == id

    override fun isHeadType(position: Int): Boolean = hasHead && position == 0

    override fun isFooterType(position: Int): Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(parent.context)
        // 12 dp in pixels; at density 2.0 that is 24 px at the sides and 12 px at the top and
        // bottom.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding / 2, padding, padding / 2)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Last digit 1 marks a head, which gets larger bold text.
        if (viewType % 10 == 1) {
            text.textSize = 17f
            text.typeface = Typeface.DEFAULT_BOLD
        } else {
            text.textSize = 14f
        }
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        if (isHeadType(position)) {
            text.text = headTitle
            // The head does nothing when tapped.
            text.setOnClickListener(null)
            return
        }
        // With a head, position 1 is row 0.
        val row = rows()[position - if (hasHead) 1 else 0]
        text.text = row.text
        // The row is captured at bind time, and its link goes to the router even when it is null.
        text.setOnClickListener { LinkUrlRouterProtocol.jump(it.context, row.linkUrl) }
    }
}
