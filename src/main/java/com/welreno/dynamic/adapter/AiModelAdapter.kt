/*
 * Shows a horizontal strip of AI models in which the last row is an explore entry that opens a web
 * page and the other rows are selectable models. A tap on a model row stores its position in
 * mCurrentPosition, derives mTextRGB from that model's color settings, then passes the model to
 * mAction. Binding reads both fields to set the selected border, the name color and the name
 * opacity. setList and updateElement change the backing list without notifying the adapter, so
 * rows show those changes only when they are bound again.
 */
package com.welreno.dynamic.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity
import com.obtenia.ydlcommon.view.CircleImageView
import com.welreno.dynamic.R
import com.welreno.dynamic.bean.AiModel

import ext.orDefault
import ext.orZero

class AiModelAdapter : RecyclerView.Adapter<AiModelAdapter.VH>() {

    var mAction: ((AiModel) -> Unit)? = null

    private var mCurrentPosition = 0

    @ColorInt
    var mTextRGB = 0

    /**
     * Starts with one blank model, so itemCount is 1 before setList runs, and that single row hits
     * the early return in onBindViewHolder.
     */
    private val mList = mutableListOf<AiModel>(AiModel())

    fun setList(@ColorInt textRGB: Int, list: List<AiModel>?) {
        list ?: return
        mTextRGB = textRGB
        mList.clear()
        mList.addAll(list)
    }

    fun updateElement(chat: AiModel?) {
        chat ?: return

        // An id that orDefault turns into -1 or lower is never matched. The first match is
        // replaced in place, and a model with no match leaves the list unchanged.
        mList.indexOfFirst {
            it.id.orDefault(-1) > -1 && it.id == chat.id
        }.takeIf { it != -1 }?.run {
            mList[this] = chat
        }
    }

    class VH(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_model, parent, false)
        return VH(inflate)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = mList.getOrNull(position) ?: return
        holder.itemView.run {
            val ll = findViewById<LinearLayout>(R.id.ll)
            // Rows share the screen width equally; for example, 1080 px across 4 rows gives 270 px
            // each.
            ll.layoutParams.width = ScreenUtils.getScreenWidth() / itemCount

            if (position == itemCount - 1) {
                // With a single row, the method returns before any icon, click handler or name is
                // set.
                if (itemCount == 1) return
                findViewById<CircleImageView>(R.id.ci_icon).run {
                    setImageResource(R.drawable.icon_explore)
                    setBorderColor(0)
                }

                setOnClickListener {
                    NewH5Activity.start(
                        holder.itemView.context,
                        H5Params(item.jumpUrl ?: "", "")
                    )
                }
                visibility = View.VISIBLE
            } else {
                findViewById<CircleImageView>(R.id.ci_icon).run {
                    Glide.with(holder.itemView).load(item.minPicture)
                        .placeholder(if (position == 0) R.drawable.icon_ai else 0).into(this@run)
                    setBorderColor(if (mCurrentPosition == position) mTextRGB else 0)
                }

                setOnClickListener {
                    if (mCurrentPosition == holder.adapterPosition) return@setOnClickListener
                    mCurrentPosition = holder.adapterPosition

                    // A model without textRGB falls back through orZero. The new color and
                    // selection reach the other rows only when they are bound again.
                    mTextRGB = mList.getOrNull(mCurrentPosition)?.colorJsonObj?.home?.textRGB
                        ?.let { Color.parseColor(it) }.orZero()

                    mAction?.invoke(item)
                }
            }

            findViewById<TextView>(R.id.tv_name).run {
                text = item.modelName ?: item.alias
                setTextColor(mTextRGB)
                alpha = if (mCurrentPosition == position) 1.0f else 0.7f
            }

        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }


}
