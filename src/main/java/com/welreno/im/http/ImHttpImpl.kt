/*
 * Builds the instant-messaging network calls as RxJava Observables over a Retrofit ImApi. Each
 * public method first asks PatchProxy whether a replacement is installed in changeQuickRedirect;
 * if so, it returns what accessDispatch produces instead of running the body. Otherwise the
 * parameter is wrapped by RxUtils.mapObservable and flatMapped into the matching ImApi call, so
 * nothing is sent until the caller subscribes. The ImApi proxy is created lazily by the api getter
 * and cached in imApi on the single Holder instance. clearImApi drops it so the next access
 * rebuilds it from RetrofitProvider.
 */
package com.welreno.im.http

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.im.bean.MsgHome
import com.welreno.im.http.param.ExpertParam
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
import com.welreno.router.im.IMExpertBuild
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.RxUtils

import io.reactivex.Observable

/**
 * The constructor is private, so the only instance is the one Holder creates and instance returns,
 * and every method shares that instance's cached imApi.
 */
class ImHttpImpl private constructor() : ImHttp {

    override fun msgHome(): Observable<BaseResponse<List<MsgHome>>> {
        // This guard is repeated in every method. isSupport receives the arguments, their classes
        // and the return type, which are empty arrays here because msgHome takes no arguments. A
        // true result means the dispatched value is cast and returned and the request below is
        // never built.
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 6983, arrayOfNulls<Class<*>>(0), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 6983, arrayOfNulls<Class<*>>(0), Observable::class.java) as Observable<BaseResponse<List<MsgHome>>>
        }
        // Unlike the other calls, this one passes an empty string straight to ImApi instead of
        // going through mapObservable. It is also the only one composed with RxUtils.netCheck(),
        // so that transformer applies to the home list alone.
        return api.msgHome("").compose(RxUtils.netCheck())
    }


    override fun readMsgAll(param: ReadMsgAllParam): Observable<BaseResponse<MsgReadAll>> {
        if (PatchProxy.isSupport(arrayOf<Any>(param), this, changeQuickRedirect, false, 6986, arrayOf<Class<*>>(ReadMsgAllParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(param), this, changeQuickRedirect, false, 6986, arrayOf<Class<*>>(ReadMsgAllParam::class.java), Observable::class.java) as Observable<BaseResponse<MsgReadAll>>
        }
        // flatMap defers api.readMsgAll until mapObservable emits the mapped parameter. Because
        // the api getter is read inside the lambda, an ImApi cleared after this Observable was
        // built but before it emits is rebuilt at that point.
        return RxUtils.mapObservable(param).flatMap {
            api.readMsgAll(it)
        }
    }


    override fun getExpert(param: ExpertParam): Observable<BaseResponse<IMExpertBuild>> {
        if (PatchProxy.isSupport(arrayOf<Any>(param), this, changeQuickRedirect, false, 6987, arrayOf<Class<*>>(ExpertParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(param), this, changeQuickRedirect, false, 6987, arrayOf<Class<*>>(ExpertParam::class.java), Observable::class.java) as Observable<BaseResponse<IMExpertBuild>>
        }
        // Same shape as the other parameterised calls: the response type comes from
        // ImApi.getExpert, and the returned Observable is not composed with netCheck.
        return RxUtils.mapObservable(param).flatMap { api.getExpert(it) }
    }


    override fun rmTalk(param: RmTalkParam): Observable<BaseResponse<Any>> {
        if (PatchProxy.isSupport(arrayOf<Any>(param), this, changeQuickRedirect, false, 6985, arrayOf<Class<*>>(RmTalkParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(param), this, changeQuickRedirect, false, 6985, arrayOf<Class<*>>(RmTalkParam::class.java), Observable::class.java) as Observable<BaseResponse<Any>>
        }
        return RxUtils.mapObservable(param).flatMap {
            api.rmTalk(it)
        }
    }

    override fun rmHistory(param: RmHistoryParam): Observable<BaseResponse<Any>> {
        if (PatchProxy.isSupport(arrayOf<Any>(param), this, changeQuickRedirect, false, 6984, arrayOf<Class<*>>(RmHistoryParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(param), this, changeQuickRedirect, false, 6984, arrayOf<Class<*>>(RmHistoryParam::class.java), Observable::class.java) as Observable<BaseResponse<Any>>
        }
        return RxUtils.mapObservable(param).flatMap {
            api.rmHistory(it)
        }
    }

    override fun getSysMsgList(param: MsgListParam): Observable<BaseResponse<List<SystemMsgBean>>> {
        if (PatchProxy.isSupport(arrayOf<Any>(param), this, changeQuickRedirect, false, 6978, arrayOf<Class<*>>(MsgListParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(param), this, changeQuickRedirect, false, 6978, arrayOf<Class<*>>(MsgListParam::class.java), Observable::class.java) as Observable<BaseResponse<List<SystemMsgBean>>>
        }
        return RxUtils.mapObservable(param).flatMap {
            api.getSysMsgList(it)
        }
    }

    override fun getMsgList(param: MsgListParam): Observable<BaseResponse<List<MsgData>>> {
        if (PatchProxy.isSupport(arrayOf<Any>(param), this, changeQuickRedirect, false, 6981, arrayOf<Class<*>>(MsgListParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(param), this, changeQuickRedirect, false, 6981, arrayOf<Class<*>>(MsgListParam::class.java), Observable::class.java) as Observable<BaseResponse<List<MsgData>>>
        }
        return RxUtils.mapObservable(param).flatMap {
            api.getMsgList(it)
        }
    }


    override fun topMessage(param: TopMessageParam): Observable<BaseResponse<Any>> {
        if (PatchProxy.isSupport(arrayOf<Any>(param), this, changeQuickRedirect, false, 6982, arrayOf<Class<*>>(TopMessageParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(param), this, changeQuickRedirect, false, 6982, arrayOf<Class<*>>(TopMessageParam::class.java), Observable::class.java) as Observable<BaseResponse<Any>>
        }
        return RxUtils.mapObservable(param).flatMap {
            api.topMessage(it)
        }
    }


    override fun getMsgDetail(param: MsgDetailParam): Observable<BaseResponse<MsgDetail>> {
        if (PatchProxy.isSupport(arrayOf<Any>(param), this, changeQuickRedirect, false, 6979, arrayOf<Class<*>>(MsgDetailParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(param), this, changeQuickRedirect, false, 6979, arrayOf<Class<*>>(MsgDetailParam::class.java), Observable::class.java) as Observable<BaseResponse<MsgDetail>>
        }
        return RxUtils.mapObservable(param).flatMap {
            api.getMsgDetail(it)
        }
    }


    override fun updateRead(param: ReadParam): Observable<BaseResponse<UpdateStatusBean>> {
        if (PatchProxy.isSupport(arrayOf<Any>(param), this, changeQuickRedirect, false, 6980, arrayOf<Class<*>>(ReadParam::class.java), Observable::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(param), this, changeQuickRedirect, false, 6980, arrayOf<Class<*>>(ReadParam::class.java), Observable::class.java) as Observable<BaseResponse<UpdateStatusBean>>
        }
        return RxUtils.mapObservable(param).flatMap {
            api.updateRead(it)
        }
    }

    /**
     * Every read runs the patch guard and then creates the Retrofit proxy only when imApi is null.
     * Repeated calls therefore reuse one proxy until clearImApi resets it.
     */
    private val api: ImApi
        get() {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 6977, arrayOfNulls<Class<*>>(0), ImApi::class.java)) {
                return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 6977, arrayOfNulls<Class<*>>(0), ImApi::class.java) as ImApi
            } else {
                if (imApi == null) {
                    imApi = RetrofitProvider.getRetrofit().create(ImApi::class.java)
                }

                // The elvis narrows the nullable field to the non-null ImApi return type; after
                // the assignment above, the field holds the proxy just created or the one already
                // cached.
                return imApi ?: throw NullPointerException()
            }
        }

    /**
     * Kotlin initializes an object on its first access, so INSTANCE is built the first time
     * instance or clearImApi touches Holder. JVM class initialization runs that only once.
     */
    object Holder {

        internal var changeQuickRedirect: ChangeQuickRedirect? = null
        val INSTANCE = ImHttpImpl()
    }

    companion object {

        /**
         * This field serves the companion's own members; instance and clearImApi pass the
         * companion object, not an ImHttpImpl, as the receiver to PatchProxy.
         */
        internal var changeQuickRedirect: ChangeQuickRedirect? = null

        val instance: ImHttpImpl
            get() {
                if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 6966, arrayOfNulls<Class<*>>(0), ImHttpImpl::class.java)) {
                    return PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 6966, arrayOfNulls<Class<*>>(0), ImHttpImpl::class.java) as ImHttpImpl
                } else {
                    // Returns the same object on every call unless a dispatched replacement is
                    // installed.
                    return Holder.INSTANCE
                }
            }

        fun clearImApi() {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 6967, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 6967, arrayOfNulls<Class<*>>(0), Void.TYPE)
            } else {
                // Discards only the cached proxy, so the next api read calls
                // RetrofitProvider.getRetrofit() again. Calling this also forces Holder, and so
                // the singleton, to initialize if it had not been used yet.
                Holder.INSTANCE.imApi = null
            }
        }
    }


    /**
     * Although declared after the methods, the field is set to null during construction, before
     * any method can run. It is written only by the api getter and clearImApi.
     */
    private var imApi: ImApi? = null

}
