package com.obtenia.m_live.chat

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.obtenia.m_live.bean.ReferencedMessage
import com.obtenia.ydlcommon.base.BaseActivity

/**
 * The live chat's input: sends text (with the quoted message, if any), pictures and custom
 * messages to the room's group, and puts each sent or received message at the end of the list.
 * The add button opens the function panel; a send failure goes to the SendCallback.
 */
class ChatInputPanel(
    private val chatAdapter: LiveChatAdapter,
    private val sendCallback: SendCallback
) {

    interface SendCallback {
        fun onSendFailed(code: Int, desc: String?)
    }

    private var roomId = ""
    private var referMessage: ReferencedMessage? = null
    private var inputView: EditText? = null
    private var functionView: RecyclerView? = null
    private var recyclerView: RecyclerView? = null
    private var referLayout: LinearLayout? = null
    private var referText: TextView? = null
    private var activity: BaseActivity? = null

    fun bindAddView(view: ImageView) {
        view.setOnClickListener {
            val panel = functionView ?: return@setOnClickListener
            if (panel.visibility == View.VISIBLE) {
                panel.visibility = View.GONE
            } else {
                activity?.let { KeyboardUtils.hideSoftInput(it) }
                panel.visibility = View.VISIBLE
            }
        }
    }

    fun bindInputView(view: EditText) {
        inputView = view
        view.imeOptions = EditorInfo.IME_ACTION_SEND
        view.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEND) return@setOnEditorActionListener false
            sendText(view.text.toString())
            true
        }
    }

    fun bindReferViews(layout: LinearLayout, text: TextView) {
        referLayout = layout
        referText = text
    }

    fun bindFunctionView(view: RecyclerView) {
        functionView = view
        view.visibility = View.GONE
    }

    fun bindRecyclerView(view: RecyclerView) {
        recyclerView = view
    }

    /** The page whose keyboard the panel hides; root is the window's view. */
    fun attach(root: View?, activity: BaseActivity) {
        this.activity = activity
    }

    fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    fun setReferMessage(message: ReferencedMessage?) {
        referMessage = message
    }

    fun referencedMessage(): ReferencedMessage? = referMessage

    /** The group the panel sends to. */
    fun resolveTarget(): String = roomId

    fun collapse() {
        functionView?.visibility = View.GONE
    }

    /** Blank text is not sent; after a send the input and the quote are cleared. */
    private fun sendText(text: String) {
        if (text.isBlank()) return
        val message = V2TIMManager.getMessageManager().createTextMessage(text)
        referMessage?.let {
            message.cloudCustomData = JSON.toJSONString(mapOf("referencedMessage" to it))
        }
        send(message, roomId, createSendCallback { _, _ -> }) {
            inputView?.setText("")
            referMessage = null
            referText?.text = ""
            referLayout?.visibility = View.GONE
        }
    }

    fun sendFile(path: String, target: String) {
        send(V2TIMManager.getMessageManager().createImageMessage(path), target, createSendCallback { _, _ -> })
    }

    fun sendCustomMessage(data: ByteArray, callback: V2TIMCallback) {
        send(V2TIMManager.getMessageManager().createCustomMessage(data), roomId, callback)
    }

    /** A callback that hands a failure to onError and to the panel's SendCallback. */
    fun createSendCallback(onError: (Int, String) -> Unit): V2TIMCallback = object : V2TIMCallback {
        override fun onSuccess() {}

        override fun onError(code: Int, desc: String?) {
            onError(code, desc ?: "")
            sendCallback.onSendFailed(code, desc)
        }
    }

    private fun send(message: V2TIMMessage, target: String, callback: V2TIMCallback, sent: () -> Unit = {}) {
        V2TIMManager.getMessageManager().sendMessage(message, target, object : V2TIMCallback {
            override fun onSuccess() {
                appendMessage(message)
                sent()
                callback.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                callback.onError(code, desc)
            }
        })
    }

    /** Puts a message at the end of the list and scrolls to it. */
    fun appendMessage(message: V2TIMMessage) {
        chatAdapter.addData(ChatListItem(message))
        chatAdapter.emptyView?.visibility = View.GONE
        recyclerView?.scrollToPosition(chatAdapter.itemCount - 1)
    }
}
