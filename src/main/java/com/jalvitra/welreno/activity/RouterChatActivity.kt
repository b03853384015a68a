/*
 * Acts as a routing target with no layout, opening a chat from a JSON string in the routerParam
 * extra. A userType of 100 opens a default session; any other value opens a private chat with
 * toUid. The page then closes itself after a delay. If the extra is missing or empty, or the JSON
 * lacks the needed keys, it finishes at once.
 */
package com.jalvitra.welreno.activity

import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.utils.DelayTaskUtils
import com.welreno.common.tools.LogUtil
import com.welreno.im.helper.ChatHelper
import com.welreno.im.model.ChatParam
import com.welreno.im.session.SessionHelper

import org.json.JSONException
import org.json.JSONObject

/**
* 路由聊天Activity
* - 设计：只是路由的一个过渡，无布局
*/
@Route(path = "/chat/private")
class RouterChatActivity : BaseActivity() {

    private val className: String = RouterChatActivity::class.java.simpleName

    /**
     * Returning 0 means the page has no layout of its own.
     */
    override fun layoutResId(): Int {
        return 0
    }

    override fun initDataAndEvent() {
        //隐藏掉头部
        this.supportActionBar?.hide()

        //数据判断
        if (intent == null || !intent.hasExtra("routerParam") || TextUtils.isEmpty(intent.getStringExtra("routerParam"))) {
            finish()
            return
        }

        //解析数据
        try {
            val jsonObject = JSONObject(intent.getStringExtra("routerParam"))
            // getInt throws JSONException if userType is absent. The catch below then logs the
            // message and finishes. For example, {"userType":100} opens the default chat, while
            // {"userType":5,"toUid":"u1"} opens a private chat with u1.
            val typeId = jsonObject.getInt("userType")

            when (typeId) {
                100 -> {
                    openDefaultChat()
                }
                else -> {
                    openPrivateChat(jsonObject)
                }
            }
        } catch (e: JSONException) {
            LogUtil.log("$className${e.message}")
            finish()
        }

    }

    /**
    打开与 toUid 的私聊，之后延时关闭当前页面
     */
    @Throws(JSONException::class)
    private fun openPrivateChat(jsonObject: JSONObject) {
        // getString throws if toUid is missing, so the caller's catch handles that case too.
        ChatHelper.startPrivateChat(mContext as AppCompatActivity, jsonObject.getString("toUid"), 1)
        // The page is closed on a delayed task of 2, rather than right away after starting the
        // chat.
        DelayTaskUtils.runDelayed(object : DelayTaskUtils.AsyncAction() {
            override fun doAsyncAction() {
                closeActivity()
            }
        }, 2)
    }

    /**
    userType 为 100 时打开默认会话，之后延时关闭当前页面
     */
    private fun openDefaultChat() {
        // The call passes -1 and ChatParam("14", "", "14") as given.
        SessionHelper.startChat(mContext, -1, "", null, ChatParam("14", "", "14"))
        DelayTaskUtils.runDelayed(object : DelayTaskUtils.AsyncAction() {
            override fun doAsyncAction() {
                closeActivity()
            }
        }, 1)
    }


    fun closeActivity() {
        finish()
    }
}
