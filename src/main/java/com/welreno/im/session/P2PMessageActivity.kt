/*
 * Shows a one-to-one chat and keeps every shown message in the messages list that the adapter
 * reads. onCreate builds the list and input bar, registers two observers and loads up to
 * HISTORY_LIMIT older messages. Incoming messages of this session and messages that
 * ChatMessageManager reports as sent are appended to that list. Sending builds a text message,
 * puts any quoted text into its remote extension under REFER, and clears the input; onPause saves
 * the draft and onDestroy removes both observers.
 */
package com.welreno.im.session

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.welreno.im.R
import com.welreno.im.databinding.ImNimMessageActivityTextLayoutBinding
import com.welreno.im.databinding.ImNimMessageItemTextBinding
import com.welreno.im.databinding.ImYdlNimMessageActivityBinding
import com.welreno.uikit.business.session.dialog.SendTextMessageDialog
import imkit.ImKit
import messaging.ChatMessageManager
import tempmsg.TempMsgManager
import viewholder.MsgViewHolderBase

/**
 * 单聊界面：历史消息、新消息与文本输入。长按一条文字消息可引用它，点引用打开引用消息预览
 */
class P2PMessageActivity : AppCompatActivity() {

    private lateinit var binding: ImYdlNimMessageActivityBinding
    private lateinit var input: ImNimMessageActivityTextLayoutBinding
    /**
     * Set in onCreate before either observer is registered, because both compare messages with it;
     * a missing extra leaves it empty.
     */
    private lateinit var sessionId: String
    /**
     * Messages in the order they were added; only a history load clears it, and the adapter's
     * positions index straight into it.
     */
    private val messages = ArrayList<IMMessage>()
    private val adapter = MessageAdapter()
    private val list by lazy { RecyclerView(this) }
    /**
     * Quoted text of the message being replied to; empty means no quote. Changed only through
     * setRefer, so the quote bar matches it.
     */
    private var refer: String = ""

    /**
     * From each batch only P2P messages of this session are kept; e.g. three messages with one
     * from another account add two rows, and a batch with none changes nothing.
     */
    private val receiveObserver = Observer<List<IMMessage>> { incoming ->
        val mine = incoming.filter { it.sessionId == sessionId && it.sessionType == SessionTypeEnum.P2P }
        if (mine.isNotEmpty()) addMessages(mine)
    }

    /**
     * A message for which isTheSame holds against one already in the list is not added again, so a
     * message reported twice shows once.
     */
    private val sentListener = ChatMessageManager.Listener { message ->
        if (message.sessionId == sessionId && messages.none { it.isTheSame(message) }) addMessages(listOf(message))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionId = intent.getStringExtra(EXTRA_ACCOUNT) ?: ""
        binding = ImYdlNimMessageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.chatTb.setTitle(intent.getStringExtra(EXTRA_NAME) ?: sessionId)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // Height 0 with weight 1 lets the list fill whatever space the input bar, added after it
        // into the same container, leaves.
        binding.messageFragmentContainer.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        input = ImNimMessageActivityTextLayoutBinding.inflate(layoutInflater, binding.messageFragmentContainer, true)
        input.editTextMessage.setText(TempMsgManager.getInstance().getTempMsg(sessionId))
        input.buttonSendMessage.setOnClickListener { sendText(input.editTextMessage.text.toString().trim()) }
        input.ibReferDelete.setOnClickListener { setRefer("") }
        input.editTextMessage.setOnLongClickListener {
            // 长按输入框打开全屏输入弹窗，带上引用的内容
            SendTextMessageDialog(input.editTextMessage.text.toString(), refer, object : SendTextMessageDialog.SendMessageListener {
                override fun onSendMessageClicked(message: String, isSendTextOrAudioMsg: Boolean) {
                    // true sends the dialog text, using and then clearing the current quote; false
                    // only copies the edited text back into the field.
                    if (isSendTextOrAudioMsg) sendText(message) else input.editTextMessage.setText(message)
                }
            }).show(supportFragmentManager, "SendTextMessageDialog")
            true
        }
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, true)
        ChatMessageManager.getInstance().register(sentListener, true)
        loadHistory()
    }

    override fun onResume() {
        super.onResume()
        // Marks this chat as the one on screen while resumed; onPause resets it to none.
        NIMClient.getService(MsgService::class.java).setChattingAccount(sessionId, SessionTypeEnum.P2P)
    }

    override fun onPause() {
        super.onPause()
        NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        TempMsgManager.getInstance().saveTempMsg(sessionId, input.editTextMessage.text.toString())
    }

    override fun onDestroy() {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, false)
        ChatMessageManager.getInstance().register(sentListener, false)
        super.onDestroy()
    }

    private fun loadHistory() {
        // An empty message of this session serves only as the query anchor; the query asks for at
        // most HISTORY_LIMIT (100) messages in the QUERY_OLD direction.
        val anchor = NIMClient.getService(MsgService::class.java).createEmptyMessage(sessionId, SessionTypeEnum.P2P, 0)
        NIMClient.getService(MsgService::class.java).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, HISTORY_LIMIT, true)
            .setCallback(object : RequestCallback<List<IMMessage>> {
                override fun onSuccess(param: List<IMMessage>) {
                    // Clearing before adding makes a load replace the list; on failure or
                    // exception the list is left as it is.
                    messages.clear()
                    addMessages(param)
                }

                override fun onFailed(code: Int) {}

                override fun onException(exception: Throwable) {}
            })
    }

    private fun addMessages(added: List<IMMessage>) {
        // Appends without sorting, then rebinds all rows and scrolls to the last one, at
        // messages.size - 1.
        messages.addAll(added)
        adapter.notifyDataSetChanged()
        list.scrollToPosition(messages.size - 1)
    }

    private fun setRefer(text: String) {
        refer = text
        // An empty text hides the quote bar, so setRefer("") is how a quote is cancelled.
        input.llReferMsg.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        input.tvReferContent.text = text
    }

    private fun sendText(text: String) {
        if (text.isEmpty()) return
        val message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, text)
        // The quote travels in the remote extension under REFER; onBindViewHolder reads that key
        // back for each shown message to draw its quote row.
        if (refer.isNotEmpty()) message.remoteExtension = mapOf<String, Any>(REFER to refer)
        NIMClient.getService(MsgService::class.java).sendMessage(message, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                // Only a successful send is reported to ChatMessageManager; this method does not
                // add the message to the list itself.
                ChatMessageManager.getInstance().onMessageSent(message)
            }

            override fun onFailed(code: Int) {
                android.widget.Toast.makeText(this@P2PMessageActivity, R.string.im_send_failed, android.widget.Toast.LENGTH_SHORT).show()
            }

            override fun onException(exception: Throwable) {}
        })
        // Input and quote are cleared as soon as the send starts, before its result, so a failed
        // send leaves only the toast.
        input.editTextMessage.setText("")
        setRefer("")
    }

    /**
     * Used both for the bubble and for quoting: non-text messages give the custom-message
     * placeholder, and a text message with null content gives an empty string.
     */
    private fun textOf(message: IMMessage): String =
        if (message.msgType == MsgTypeEnum.text) message.content ?: "" else getString(R.string.im_chat_custom_msg)

    /**
     * 文字消息用本界面的条目；自定义消息与提示消息用 SessionHelper 为其附件登记的 ViewHolder（ImKit）
     */
    private inner class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        inner class Holder(val item: ImNimMessageItemTextBinding) : RecyclerView.ViewHolder(item.root)

        inner class CustomHolder(val holder: MsgViewHolderBase, parent: ViewGroup) : RecyclerView.ViewHolder(holder.createView(parent))

        private val holderTypes = ArrayList<Class<out MsgViewHolderBase>>()

        // Type 0 is the text row; each holder class ImKit returns gets its index in holderTypes
        // plus one, added the first time it is seen. E.g. classes A then B get 1 and 2, and
        // onCreateViewHolder maps viewType - 1 back to the class.
        override fun getItemViewType(position: Int): Int {
            val type = ImKit.viewHolderOf(messages[position]) ?: return 0
            if (!holderTypes.contains(type)) holderTypes.add(type)
            return holderTypes.indexOf(type) + 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == 0) Holder(ImNimMessageItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else CustomHolder(holderTypes[viewType - 1].newInstance(), parent)

        override fun getItemCount() = messages.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages[position]
            if (holder is CustomHolder) {
                holder.holder.bind(message)
                return
            }
            holder as Holder
            val item = holder.item
            item.llMsgParent.gravity = if (message.direct == MsgDirectionEnum.Out) Gravity.END else Gravity.START
            item.nimMessageItemTextBody.text = textOf(message)
            // Long-pressing a bubble quotes its displayed text, so a custom message is quoted as
            // the placeholder.
            item.nimMessageItemTextBody.setOnLongClickListener {
                setRefer(textOf(message))
                true
            }
            // as? String gives null for a missing or non-string value, which hides the quote row;
            // both branches set visibility because rows are recycled.
            val referred = message.remoteExtension?.get(REFER) as? String
            if (referred.isNullOrEmpty()) {
                item.tvReferMsg.visibility = View.GONE
            } else {
                item.tvReferMsg.visibility = View.VISIBLE
                item.tvReferMsg.text = referred
                item.tvReferMsg.setOnClickListener {
                    // 引用消息预览界面 NimPreviewReferMsgActivity，其内容放在 REFER_CONTENT
                    startActivity(Intent().setClassName(this@P2PMessageActivity, PREVIEW_ACTIVITY).putExtra("REFER_CONTENT", referred))
                }
            }
        }
    }

    companion object {
        private const val EXTRA_ACCOUNT = "account"
        private const val EXTRA_NAME = "name"
        private const val REFER = "refer"
        private const val HISTORY_LIMIT = 100
        private const val PREVIEW_ACTIVITY = "com.welreno.uikit.business.session.activity.NimPreviewReferMsgActivity"

        @JvmStatic
        fun start(context: Context, account: String, name: String? = null) {
            val intent = Intent(context, P2PMessageActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT, account)
            intent.putExtra(EXTRA_NAME, name)
            // A non-Activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK to
            // start an Activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
