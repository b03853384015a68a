/*
 * Shows a chat between the user and an AI in a RecyclerView, typing out the last AI reply one
 * character at a time as streamed fragments arrive. Callers push each fragment through
 * replaceLastItem, which merges it into the last message and counts it in responseCount.
 * onBindViewHolder then either sets the text directly or hands the message to setReply, which
 * drives a 50 ms Rx interval on the main thread. Rows flagged isTemp play an SVGA wait animation
 * while attached, and the last finished AI reply shows like and dislike icons whose clicks go to
 * the view model.
 */
package com.welreno.dynamic.ai.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.obtenia.ydlcommon.utils.RxLifecycleUtils
import com.welreno.dynamic.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.welreno.ydlcommon.utils.ViewUtils
import model.ChatMessage

/**
 * The list is held and changed in place, and every add or replace method pairs the change with the
 * matching notify call so positions stay in step.
 */
class AiChatRecordAdapter(
    private val msg: MutableList<ChatMsgWrapper<ChatMessage>> = mutableListOf(),
    private val owner: LifecycleOwner,
    private val viewModel: AiChatViewModel,
    private val activity: AiChatActivity
) :
    RecyclerView.Adapter<AiChatRecordAdapter.AiChatRecordVH>() {

    companion object {
        private const val ROLE_AI = 0
        private const val ROLE_MIME = 1
    }

    /**
     * Created on first use, so no parser exists until a waiting row is attached.
     */
    private val mSvgaParser by lazy {
        SVGAParser(activity)
    }

    /**
     * Stays null until setRecyclerView is called; until then the layout listener never scrolls.
     */
    private var mRv: RecyclerView? = null

    /**
     * Holds 0 for no vote, 1 for like and 2 for dislike, and picks which icon is drawn
     * highlighted.
     */
    private var mFavourite = 0
    /**
     * 最后一条ai消息已收到的回复片段数
     */
    private var responseCount = 0

    init {
        // A position of -1 means there is no row to refresh.
        viewModel.mLikeLD.observe(owner, Observer {
            if (it != null && it.position != -1) {
                mFavourite = it.favourite
                notifyItemChanged(it.position)
            }
        })

    }

    class AiChatRecordVH(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val svgWaitAnim: SVGAImageView = rootView.findViewById(R.id.svg_wait_anim)
        val tvAiChatMsgContent: TextView = rootView.findViewById(R.id.tvAiChatMsgContent)
        /**
         * These are nullable and used with ?. so a layout without the vote footer still binds.
         */
        val llAiChatFoot: LinearLayout? = rootView.findViewById(R.id.ll_ai_chat_foot)
        val ivZan: ImageView? = rootView.findViewById(R.id.iv_zan)
        val ivCai: ImageView? = rootView.findViewById(R.id.iv_cai)
        /**
         * Copied from the message's isTemp on each bind; attach and detach read it to start or
         * stop the wait animation.
         */
        var isWaiting = false
    }

    /**
     * When a row grows taller, for example as typed text wraps onto a new line, the list scrolls
     * to the last item so the streaming reply stays in view.
     */
    private var layoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom - top > oldBottom - oldTop && mRv != null) {
                mRv!!.smoothScrollToPosition(itemCount - 1)
            }
        }
    /**
     * A single stream for the whole adapter: starting a new one disposes the old, and completion
     * clears it.
     */
    private var disposable: Disposable? = null

    /**
     * Relies on the bind not resetting the text view first, so each tick resumes from whatever is
     * already shown.
     */
    private fun setReply(chatMessage: ChatMessage, vh: AiChatRecordVH) {
        val fullText = chatMessage.aiSide

        // An id of 0 means the reply is still streaming; the bind that brings the id types out
        // what is left, and later binds show the text whole.
        if (chatMessage.id == 0) {//没有回复消息id
            aniDispose(vh)
            // Only the first fragment adds the listener, so the same row is not registered again
            // for every fragment.
            if (responseCount == 1) {
                vh.itemView.addOnLayoutChangeListener(this.layoutChangeListener)
            }
            disposable?.dispose()
            // 逐字显示回复内容
            disposable = Observable
                .interval(50, TimeUnit.MILLISECONDS)
                .takeWhile { it <= fullText.length }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindLifecycle(owner))
                .subscribe({ aLong ->
                    val oldText = vh.tvAiChatMsgContent.text.toString()
                    // The current length marks the next character to copy: with "Hel" shown and
                    // fullText "Hello", the tick appends "l".
                    val index = oldText.length
                    vh.tvAiChatMsgContent.text = oldText + fullText.substring(index, index + 1)
                }, {}, {
                    disposable = null
                })
        } else {
            responseCount = 0
            // Resetting the count makes later binds of this row take the direct-text path, while
            // this call keeps typing the rest.
            setReply(chatMessage.copy(id = 0), vh)
        }

    }

    /**
     * 添加一个消息
     */
    fun addItem(aiChatMsg: ChatMsgWrapper<ChatMessage>) {
        msg.add(aiChatMsg)
        // After add, itemCount - 1 is the new message's index.
        notifyItemInserted(itemCount - 1)
    }

    /**
     * 添加多个消息
     */
    fun addItems(aiChatMsgs: List<ChatMsgWrapper<ChatMessage>>) {
        val size = aiChatMsgs.size
        msg.addAll(aiChatMsgs)
        // itemCount - size is the old size: with 3 messages and 2 added, rows 3 and 4 are
        // reported.
        notifyItemRangeInserted(itemCount - size, size)
    }

    /**
     * 列表前端插入多个消息
     */
    fun addItems2Start(aiChatMsgs: List<ChatMsgWrapper<ChatMessage>>){
        val size = aiChatMsgs.size
        msg.addAll(0, aiChatMsgs)
        notifyItemRangeInserted(0, size)
    }

    /**
     * 替换最后一个消息
     */
    fun replaceLastItem(aiChatMsg: ChatMsgWrapper<ChatMessage>) {
        // Needs at least one message, since an empty list gives position -1.
        replaceItem(aiChatMsg, itemCount - 1)
    }

    private fun aniDispose(vh: AiChatRecordVH) {
        ViewUtils.hide(vh.svgWaitAnim)
        vh.svgWaitAnim.stopAnimation()

    }

    private fun replaceItem(
            chatMsg: ChatMsgWrapper<ChatMessage>,
            position: Int
    ) {
        // Row 0 is always replaced whole and never counted as a fragment.
        if (position == 0) {
            msg[position] = chatMsg
        } else {
            // A count of 0 means no fragment has arrived yet, so the first one replaces the
            // placeholder message.
            if (responseCount == 0) {
                msg[position] = chatMsg
            } else {
                // A fragment equal to the whole current text is dropped as a duplicate and causes
                // no rebind.
                if (chatMsg.message.aiSide == msg[position].message.aiSide)
                    return
                // The "[DONE]" marker only copies the server id, which setReply and the footer
                // check treat as the end of streaming.
                if (chatMsg.message.aiSide == "[DONE]") {
                    msg[position].message.id = chatMsg.message.id
                } else {
                    msg[position].message.aiSide += chatMsg.message.aiSide
                }
            }

            // Fragments other than the two fixed strings raise the count; "[DONE]" raises it too.
            if (chatMsg.message.aiSide != "\u5341\u5206\u62b1\u6b49\uff0c\u6211\u7684\u72b6\u6001\u6709\u4e9b\u4e0d\u7a33\u5b9a\uff0c\u6b63\u5728\u81ea\u6211\u8c03\u6574\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u8bd5~"
                    && chatMsg.message.aiSide != "\u4e0d\u597d\u610f\u601d\uff0c\u4e0d\u592a\u7406\u89e3\u4f60\u521a\u521a\u8bf4\u7684\u5185\u5bb9\uff0c\u53ef\u4ee5\u518d\u6362\u4e2a\u65b9\u5f0f\u8bf4\u8bf4\u5417\uff1f") {
                responseCount++
            }

        }
        notifyItemChanged(position)

    }

    fun getMsgId(position: Int) = msg[position].message.id

    override fun onBindViewHolder(holder: AiChatRecordVH, position: Int) {
        val chatMsg = msg[position]
        holder.isWaiting = chatMsg.isTemp

        val aiSide = chatMsg.message.aiSide
        if (chatMsg.message.aiSide == "\u5341\u5206\u62b1\u6b49\uff0c\u6211\u7684\u72b6\u6001\u6709\u4e9b\u4e0d\u7a33\u5b9a\uff0c\u6b63\u5728\u81ea\u6211\u8c03\u6574\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u8bd5~"
                || chatMsg.message.aiSide == "\u4e0d\u597d\u610f\u601d\uff0c\u4e0d\u592a\u7406\u89e3\u4f60\u521a\u521a\u8bf4\u7684\u5185\u5bb9\uff0c\u53ef\u4ee5\u518d\u6362\u4e2a\u65b9\u5f0f\u8bf4\u8bf4\u5417\uff1f") {//出错文案
            aniDispose(holder)
            holder.tvAiChatMsgContent.text = aiSide

        } else {

            //ai回复状态
            if (!chatMsg.isFakeMsg //不是ai
                    || position <= 0 //第一个
                    || position != msg.size - 1  //不是最后一个
                    || holder.isWaiting //正在等待
            ) {

                holder.tvAiChatMsgContent.text = aiSide
            } else {
                // With no fragments counted, the text is shown whole instead of typed.
                if (responseCount == 0) {
                    holder.tvAiChatMsgContent.text = aiSide
                } else {
                    setReply(chatMsg.message, holder)
                }

            }

        }

        // This value is shared by all rows and overwritten on every bind, so the click handlers
        // read the row's own message instead.
        mFavourite = chatMsg.message.favourite


        // The footer appears only on the last AI row, past row 0, once it is not waiting and has a
        // nonzero id.
        if (chatMsg.isFakeMsg) {//ai
            //互踩互赞状态
            if (position == 0
                    || position != msg.size - 1  //不是最后一个
                    || holder.isWaiting //正在等待
                    || chatMsg.message.id == 0
            ) {
                ViewUtils.hide(holder.llAiChatFoot)
            } else {

                ViewUtils.show(holder.llAiChatFoot)

                // Like toggles: from 0 or 2 it sends 1, from 1 it sends 0; the message field is
                // changed locally as well as sent to the view model.
                holder.ivZan?.setOnClickListener { _v ->
                    if (chatMsg.message.favourite == 0 || chatMsg.message.favourite == 2) {
                        viewModel.isLike(chatMsg.message.id, 1, position)
                        chatMsg.message.favourite = 1
                    } else {
                        chatMsg.message.favourite = 0
                        viewModel.isLike(chatMsg.message.id, 0, position)
                    }
                }

                // Dislike mirrors like: from 0 or 1 it sends 2, from 2 it sends 0.
                holder.ivCai?.setOnClickListener { _v ->
                    if (chatMsg.message.favourite == 0 || chatMsg.message.favourite == 1) {
                        viewModel.isLike(chatMsg.message.id, 2, position)
                        chatMsg.message.favourite = 2
                    } else {
                        viewModel.isLike(chatMsg.message.id, 0, position)
                        chatMsg.message.favourite = 0
                    }
                }

                // Any value other than 0 or 1 draws the dislike icon highlighted.
                when (mFavourite) {
                    0 -> {

                        holder.ivZan?.setImageResource(R.drawable.ai_ic_chat_zan)
                        holder.ivZan?.alpha = .6f

                        holder.ivCai?.setImageResource(R.drawable.ai_ic_chat_cai)
                        holder.ivCai?.alpha = .6f

                    }

                    1 -> {
                        holder.ivZan?.setImageResource(R.drawable.ai_ic_chat_zan1)
                        holder.ivZan?.alpha = 1f

                        holder.ivCai?.setImageResource(R.drawable.ai_ic_chat_cai)
                        holder.ivCai?.alpha = .6f
                    }

                    else -> {
                        holder.ivCai?.setImageResource(R.drawable.ai_ic_chat_cai1)
                        holder.ivCai?.alpha = 1f

                        holder.ivZan?.setImageResource(R.drawable.ai_ic_chat_zan)
                        holder.ivZan?.alpha = .6f
                    }
                }

            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiChatRecordVH {
        return AiChatRecordVH(
            LayoutInflater.from(parent.context).inflate(
                when (viewType) {
                    // getItemViewType returns ROLE_AI for isFakeMsg rows, so those get the AI
                    // layout and all others the user layout.
                    ROLE_AI -> {
                        R.layout.ai_chat_item_ai
                    }
                    else -> {
                        R.layout.ai_chat_item_mine
                    }
                }, parent, false
            )
        )
    }

    override fun onViewAttachedToWindow(holder: AiChatRecordVH) {
        super.onViewAttachedToWindow(holder)
        val content = holder.tvAiChatMsgContent.text.toString()

        if (holder.isWaiting) {
            ViewUtils.show(holder.svgWaitAnim)
            // Decoding is asynchronous; SvgaLoadCallback starts playback on the same holder when
            // it finishes.
            mSvgaParser.decodeFromAssets("text_wait.svga",
                    SvgaLoadCallback(holder))
        } else {
            holder.tvAiChatMsgContent.text = content
        }
    }

    override fun onViewDetachedFromWindow(holder: AiChatRecordVH) {
        super.onViewDetachedFromWindow(holder)
        if (holder.isWaiting) {
            // Stops the animation so it does not keep playing on a recycled off-screen row.
            aniDispose(holder)
        }
        // Removing the listener on each detach undoes the one added in setReply.
        holder.itemView.removeOnLayoutChangeListener(this.layoutChangeListener)
    }


    override fun getItemCount(): Int = msg.size

    override fun getItemViewType(position: Int): Int {
        return if (msg[position].isFakeMsg) ROLE_AI else ROLE_MIME
    }

    fun setRecyclerView(rv: RecyclerView) {
        mRv = rv
    }

}
