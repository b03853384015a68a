/*
 * Wraps a UMeng social sign-in for one platform as an RxJava Observable of ThirdLoginParam. On
 * subscription it checks that it runs on the main thread and gives the observer a Listener as its
 * Disposable. It then clears the stored authorization for the platform and requests the user's
 * profile, and both calls report to that one Listener. The Listener keeps only the profile answer,
 * turns its info map into a ThirdLoginParam and emits it, and turns a cancel or error of the
 * profile request into onError. Each method first offers the call to PatchProxy and skips its own
 * body when PatchProxy takes it.
 */
package com.welreno.user.rxlogin

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.user.http.request.ThirdLoginParam
import com.welreno.ydlcommon.http.CustomThrowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import io.reactivex.disposables.Disposable

/**
 * 第三方登录封装
 */
class LoginObservable(val activity: Activity, private val media: SHARE_MEDIA) :
        Observable<ThirdLoginParam>() {


    /**
     * Static slot shared by every instance and passed into each PatchProxy check below.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun subscribeActual(observer: Observer<in ThirdLoginParam>?) {
        // When PatchProxy accepts this call, it is dispatched there and the rest of the method
        // does not run; the same guard opens every method in these files.
        if (PatchProxy.isSupport(arrayOf(observer), this, changeQuickRedirect, false, 2844, arrayOf(Observer::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(observer), this, changeQuickRedirect, false, 2844, arrayOf(Observer::class.java), Void.TYPE);
            return
        }
        // Off the main thread, the observer gets an IllegalStateException naming the current
        // thread, and nothing is requested from the SDK.
        if (!checkMainThread(observer)) {
            return
        }
        // One Listener serves both as the observer's Disposable and as the SDK callback, so
        // disposing the subscription silences the callbacks.
        val listener = Listener(observer)
        observer?.onSubscribe(listener)
        // The clear-authorization call comes first; its callbacks reach the same listener and are
        // filtered out by action type.
        UMShareAPI.get(activity).deleteOauth(activity, media, listener)
        UMShareAPI.get(activity).getPlatformInfo(activity, media, listener)
    }

    private fun checkMainThread(observer: Observer<*>?): Boolean {
        if (PatchProxy.isSupport(arrayOf(observer), this, changeQuickRedirect, false, 2845, arrayOf(Observer::class.java), java.lang.Boolean.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(observer), this, changeQuickRedirect, false, 2845, arrayOf(Observer::class.java), java.lang.Boolean.TYPE) as Boolean;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer?.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            return false
        }
        return true
    }

    /**
     * Forwards UMAuthListener callbacks of the profile request to the observer; those of the
     * clear-authorization call, and any after disposal, are dropped.
     */
    private class Listener(private val observer: Observer<in ThirdLoginParam>?) :
            MainThreadDisposable(), UMAuthListener {


        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onStart(media: SHARE_MEDIA?) {
        }

        /**
         * There is nothing to release; disposal only sets isDisposed, which every callback checks
         * before forwarding.
         */
        override fun onDispose() {
        }

        override fun onComplete(media: SHARE_MEDIA?, type: Int, info: Map<String, String>?) {
            if (PatchProxy.isSupport(arrayOf(media, type, info), this, changeQuickRedirect, false, 2841, arrayOf(SHARE_MEDIA::class.java, Integer.TYPE, Map::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(media, type, info), this, changeQuickRedirect, false, 2841, arrayOf(SHARE_MEDIA::class.java, Integer.TYPE, Map::class.java), Void.TYPE);
                return
            }
            // Only the profile answer emits; a callback with no media or no info map emits nothing.
            if (isDisposed || type != UMShareAPI.ACTION_GET_PROFILE || null == media || null == info) return

            // A key missing from the map leaves the matching field null.
            var param: ThirdLoginParam? = ThirdLoginParam()
            param!!.openid = info["uid"]
            param.unionid  = info["unionid"]
            param.nickname = info["name"]
            param.headimgurl = info["iconurl"]
            param.city = info["city"]
            // Only an exact match of the gender entry gives "1"; any other value, including a
            // missing entry (null.equals returns false), gives "2".
            param.sex = if (info["gender"].equals("男")) {
                "1"
            } else {
                "2"
            }

            // For WEIXIN, unionid is overwritten with the uid entry; media other than WEIXIN and
            // QQ get no login_type from this code.
            when (media) {
                SHARE_MEDIA.WEIXIN -> {
                    param.unionid = info["uid"]
                    param.login_type = "weixin"
                }
                SHARE_MEDIA.QQ -> {
                    param.login_type = "QQ"
                }
                else -> {
                }
            }
            this.observer?.onNext(param!!)
        }

        /**
         * A cancel of the profile request becomes an error carrying a CustomThrowable with a fixed
         * message; cancels of the delete action are ignored.
         */
        override fun onCancel(media: SHARE_MEDIA?, type: Int) {
            if (PatchProxy.isSupport(arrayOf(media, type), this, changeQuickRedirect, false, 2842, arrayOf(SHARE_MEDIA::class.java, Integer.TYPE), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(media, type), this, changeQuickRedirect, false, 2842, arrayOf(SHARE_MEDIA::class.java, Integer.TYPE), Void.TYPE);
                return
            }
            if (isDisposed || type == UMShareAPI.ACTION_DELETE) return
            this.observer?.onError(CustomThrowable("已取消授权"))
        }

        /**
         * Profile errors pass the SDK throwable straight to the observer, while errors from the
         * delete action are dropped.
         */
        override fun onError(media: SHARE_MEDIA?, type: Int, t: Throwable?) {
            if (PatchProxy.isSupport(arrayOf(media, type, t), this, changeQuickRedirect, false, 2843, arrayOf(SHARE_MEDIA::class.java, Integer.TYPE, Throwable::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(media, type, t), this, changeQuickRedirect, false, 2843, arrayOf(SHARE_MEDIA::class.java, Integer.TYPE, Throwable::class.java), Void.TYPE);
                return
            }
            if (isDisposed || type == UMShareAPI.ACTION_DELETE) return
            this.observer?.onError(t!!)
        }
    }
}
