/*
 * Base class of the chat message views. createView must run first: it sets context and inflates
 * the subclass's binding. bind then stores the message, parses its attachment JSON into data and
 * calls bindContentView. Subclasses read message directly, read data through str, and use openUrl
 * to start NewH5Activity.
 */
package viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obtenia.webview.H5Params
import com.obtenia.webview.NewH5Activity

/**
 * 聊天列表里一条消息的显示。ImKit 按消息附件的类型选出子类，聊天界面每个条目建一个：
 * createView 时 inflate 子类的布局，bind 时由 bindContentView 把这条消息填进去
 */
abstract class MsgViewHolderBase {
    protected lateinit var context: Context
    protected lateinit var message: IMMessage
    lateinit var view: View

    /**
     * Subclasses inflate with attachToParent false and keep the binding, so bindContentView can
     * reach its views later.
     */
    protected abstract fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding

    protected abstract fun bindContentView()

    fun createView(parent: ViewGroup): View {
        context = parent.context
        // context is assigned before inflate is called, because subclass bindings and the later
        // openUrl calls depend on it.
        view = inflate(LayoutInflater.from(context), parent).root
        return view
    }

    private var data = JSONObject()

    fun bind(message: IMMessage) {
        this.message = message
        val json = message.attachment?.toJson(false)
        // A missing attachment, JSON that fails to parse, or JSON without a "data" object all
        // leave data as an empty JSONObject. For {"data":{"name":"A"}}, data holds name = A.
        data = json?.let { runCatching { JSONObject.parseObject(it).getJSONObject("data") }.getOrNull() } ?: JSONObject()
        bindContentView()
    }

    /**
     * 自定义消息带的内容（附件打包出的 data），没有时为空
     */
    protected fun data(): JSONObject = data

    /**
     * A missing key gives an empty string, so TextViews filled from str get "" and never null.
     */
    protected fun str(key: String): String = data().getString(key) ?: ""

    /**
     * 点击后打开消息带的网页，没有网址时不做事
     */
    protected fun openUrl(url: String?) {
        if (!url.isNullOrEmpty()) NewH5Activity.start(context, H5Params(url, null))
    }
}
