package com.welreno.router.im

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import routerbase.IRouterProvider
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo

/**
 * LoginInfo and RequestCallback are the IM SDK's.
 * Match these types when calling. startP2PSession and startChat need an AppCompatActivity, which
 * is narrower than the Activity that IImService accepts.
 */
interface IIMRouter : IRouterProvider {
    /**
     * 开始im登录
     * @param account 登录信息
     * @param callback 登录结果回调
     */
    fun login(account: LoginInfo, callback: RequestCallback<LoginInfo>?)

    /**
     * im用于更新账号和登录状态
     * @param info 登录信息
     */
    fun imLogin(info: LoginInfo)

    /**
     * 设置当前登录帐号
     */
    fun setAccount(account: String)

    /**
     * 启动单聊UI
     * @param context 上下文
     * @param account 用户id,会话名称使用用户昵称
     */
    fun startP2PSession(context: AppCompatActivity, account: String)

    /**
     * 启动客服UI
     * @param context 上下文
     */
    fun startP2PXiaoYi(context: Context)

    /**
     * Takes a plain Activity, unlike startP2PSession and startChat here, which require an
     * AppCompatActivity.
     */
    fun showSelector(activity: Activity, note: Int)

    /**
     * 登出
     */
    fun logout()

    /**
     * 取消注册
     */
    fun clear()

    /**
     * 启动私信聊天界面
     *
     * @param context     上下文
     * @param account     会话对方的帐号
     * @param sessionType 会话类型
     * @param initType    初始化的会话类型
     */
    fun startChat(context: AppCompatActivity, account: String, sessionType: Int, initType: Int)

    /**
     * 封装自己创建一个textMessage接口
     */
    fun createTextMessage(sessionId: String?, content: String, callback: RequestCallback<Void>)

    /**
     * 发送心情指数答题结果到对话界面
     */
    fun sendTestResultMessage(content: String, testMap: String, sessionId: String?, type: String?, alias: String?, mood_status: Int, alias_type: String?, callback: RequestCallback<Void>)

    /**
     * 发送免费体验相关
     */
    fun sendSubscriptionTimeMessage(sessionId: String?, text: String, callback: RequestCallback<Void>)

    /**
     * 设置正在聊天的账户，所有的消息都屏蔽通知
     */
    fun setChattingAccountAll()

    /**
     * 设置没有正在聊天的账户，所有的消息都接受通知
     */
    fun setChattingAccountNone()
}
