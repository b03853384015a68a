/*
 * Declares the app's server calls as one interface. Each method returns an RxJava Observable that
 * the caller subscribes to for the typed reply, and every reply except the article list comes
 * wrapped in BaseResponse. Most methods take no argument or a single request object. feedBack also
 * takes a nullable array of image files, and getFeedBackDetail takes a bare id string.
 */
package com.jalvitra.welreno.http

import com.jalvitra.welreno.bean.AddAccountCmd
import com.jalvitra.welreno.bean.ArticleParam
import com.jalvitra.welreno.bean.ArticlesData
import com.jalvitra.welreno.bean.DefaultAccountCmd
import com.jalvitra.welreno.bean.EditAccountCmd
import com.jalvitra.welreno.bean.FeedBackDetailBean
import com.jalvitra.welreno.bean.RedPacketId
import com.jalvitra.welreno.bean.RedPacketIdCmd
import com.jalvitra.welreno.bean.UnreadNum
import com.jalvitra.welreno.bean.WithDrawCmd
import com.jalvitra.welreno.home.FocusClickCounterParam
import com.jalvitra.welreno.home.HomePageParam
import com.jalvitra.welreno.home.HomepageData
import com.jalvitra.welreno.mine.APPWillUpParam
import com.jalvitra.welreno.mine.FeedBackParam
import com.jalvitra.welreno.mine.FundData
import com.jalvitra.welreno.mine.FundListParam
import com.welreno.ydlcommon.http.response.Recharge
import com.jalvitra.welreno.mine.RechargeParam
import com.jalvitra.welreno.mine.bean.AccountBean
import com.jalvitra.welreno.redpacket.CouponCode
import com.welreno.im.message.bean.MsgData
import com.welreno.im.message.bean.MsgDetail
import com.welreno.im.message.bean.MsgReadAll
import com.welreno.im.message.bean.SystemMsgBean
import com.welreno.im.message.bean.UpdateStatusBean
import com.welreno.im.message.param.MsgDetailParam
import com.welreno.im.message.param.MsgListParam
import com.welreno.im.message.param.ReadMsgAllParam
import com.welreno.im.message.param.ReadParam
import com.welreno.im.message.param.RmHistoryParam
import com.welreno.im.message.param.RmTalkParam
import com.welreno.im.message.param.TopMessageParam
import com.welreno.router.user.UserResponse
import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.data.MustUP
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

import java.io.File

interface AppHttp{
    /**
     * 获取用户信息
     */
    fun getUserInfo(): Observable<BaseResponse<UserResponse>>
    /**
     * 获取充值id
     */
    fun getRechargeId(param: RechargeParam): Observable<BaseResponse<Recharge>>
    /**
     * 获取资金列表
     */
    fun getMyFundList(param: FundListParam): Observable<BaseResponse<FundData>>

    fun getGlobalInfo(): Observable<BaseResponse<GlobalInfo>>
    /**
     * getArticleList is the only method that wraps its reply in BaseAPIResponse instead of
     * BaseResponse, so its result is unwrapped through a different envelope type than all the
     * others.
     */
    fun getArticleList(params: ArticleParam): Observable<BaseAPIResponse<ArticlesData>>

    /**
     * 首页头部是否有小红点
     */
    fun unReadNum():Observable<BaseResponse<UnreadNum>>
    /**
     * 下载红包
     */
    fun getRedPacketId(param: RedPacketIdCmd):Observable<BaseResponse<RedPacketId>>
    /**
     * 提交反馈
     */
    fun feedBack(param: FeedBackParam,pics:Array<File>?):Observable<BaseResponse<Any>>
    /**
     * 申请提现
     */
    fun applyAccount(param: WithDrawCmd):Observable<BaseResponse<Any>>

    /**
     * Takes the same MsgListParam as getMsgList but yields SystemMsgBean items, so one parameter
     * type drives both the system message list and the ordinary one.
     */
    fun getSysMsgList(param: MsgListParam):Observable<BaseResponse<List<SystemMsgBean>>>
    /**
     * 获取账户信息
     */
    fun getAccountList():Observable<BaseResponse<List<AccountBean>>>
    /**
     * Adding and editing both reply with an AccountBean, so the caller gets an account object back
     * instead of only a status.
     */
    fun addAccount(param: AddAccountCmd):Observable<BaseResponse<AccountBean>>
    fun editAccount(param: EditAccountCmd):Observable<BaseResponse<AccountBean>>
    /**
     * Deleting an account and setting the default share DefaultAccountCmd, and both reply with an
     * untyped Any payload, so callers can act only on the envelope.
     */
    fun deleteAccount(param: DefaultAccountCmd):Observable<BaseResponse<Any>>
    fun setDefaultAccount(param: DefaultAccountCmd):Observable<BaseResponse<Any>>
    /**
     * 获取消息列表
     */
    fun getMsgList(param:MsgListParam):Observable<BaseResponse<List<MsgData>>>
    fun getMsgDetail(param: MsgDetailParam):Observable<BaseResponse<MsgDetail>>
    /**
     * 标记消息已读
     */
    fun updateRead(param: ReadParam):Observable<BaseResponse<UpdateStatusBean>>

    //全部标记已读
    fun  readMsgAll(param: ReadMsgAllParam):Observable<BaseResponse<MsgReadAll>>

    /**
     * rmTalk and rmHistory take separate parameter types and, like topMessage, reply with Any, so
     * only the envelope tells whether the call worked.
     */
    fun rmTalk(parm:RmTalkParam):Observable<BaseResponse<Any>>
    fun rmHistory(param: RmHistoryParam):Observable<BaseResponse<Any>>
    /**
     * 置顶
     */
    fun topMessage( param: TopMessageParam):Observable<BaseResponse<Any>>

    /**
     * The update check replies with MustUP, a type from the common data module rather than a bean
     * in this app's own packages.
     */
    fun appWillUp(param: APPWillUpParam):Observable<BaseResponse<MustUP>>

    /**
     * Unlike the other methods, this one takes the feedback id as a raw String, with no parameter
     * object around it.
     */
    fun getFeedBackDetail(list_id:String):Observable<BaseResponse<FeedBackDetailBean>>

    fun getHomePageData(param: HomePageParam):Observable<BaseResponse<HomepageData>>
    /**
     * 获取优惠卷
     */
    fun fetchCouponCode():Observable<BaseResponse<CouponCode>>

    /**
     * Replies with Any, so the caller gets no counter value back, only the envelope.
     */
    fun focusClickCounter(param: FocusClickCounterParam):Observable<BaseResponse<Any>>


}
