/*
 * A RecyclerView that fills itself: a 7-column grid whose adapter lists the emoticon tags from
 * EmojiManager plus DELETE. Each cell is a plain TextView built in code, showing the emoticon's
 * drawable or, failing that, text. A tap reports the cell's tag to whatever listener is set at
 * that moment.
 */
package com.welreno.dynamic.common.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtenia.ydlcommon.utils.emoji.EmojiManager

/**
 * The comment editor's emoji panel: the emoticons that EmojiManager knows, each shown by its
 * picture (its tag where there is none), and a delete key at the end.
 */
class EmojiPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        RecyclerView(context, attrs) {

    private var listener: EmojiSelectListener? = null

    init {
        // Seven cells to a row.
        layoutManager = GridLayoutManager(context, 7)
        adapter = EmojiAdapter()
    }

    fun setEmojiSelectListener(listener: EmojiSelectListener) {
        this.listener = listener
    }

    private inner class EmojiAdapter : Adapter<ViewHolder>() {
        /**
         * Built once when the adapter is made, so emoticons added to EmojiManager later do not
         * appear; DELETE always comes last.
         */
        private val tags: List<String> = EmojiManager.emoticons.map { it.tag } + DELETE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val cell = TextView(parent.context)
            cell.gravity = Gravity.CENTER
            // 40 dp in pixels, e.g. 120 at density 3.
            cell.minHeight = (40 * resources.displayMetrics.density).toInt()
            return object : ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val tag = tags[position]
            val cell = holder.itemView as TextView
            // The delete key never looks up a picture, so it always shows its text.
            val picture = if (tag == DELETE) null else EmojiManager.getDrawableByTag(context, tag)
            if (picture != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // first: 24 dp, or 48 px at density 2.
                val size = (24 * resources.displayMetrics.density).toInt()
                picture.setBounds(0, 0, size, size)
                cell.text = ""
                cell.setCompoundDrawables(null, picture, null, null)
            } else {
                // An emoticon without a picture shows its tag as text.
                cell.text = if (tag == DELETE) "删除" else tag
                cell.setCompoundDrawables(null, null, null, null)
            }
            // The listener is read at tap time, so it may be set after binding; with none set,
            // taps do nothing. The delete key sends "/DEL".
            cell.setOnClickListener { listener?.onEmojiSelected(tag) }
        }

        override fun getItemCount(): Int = tags.size
    }

    companion object {
        const val DELETE = "/DEL"
    }
}
