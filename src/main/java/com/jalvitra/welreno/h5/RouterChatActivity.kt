/*
 * Serves the "/chat/private" route by reading a JSON string from the "routerParam" extra and
 * opening a chat through the IImService that ServiceLocator returns. initDataAndEvent picks the
 * target from userType: 100 goes to toYi, and every other value goes to toUser with the parsed
 * object. After a parse, whether it succeeds or fails, a delayed task calls close to finish the
 * activity. A missing or empty extra finishes it at once. As in the other methods, each method
 * yields to PatchProxy when the proxy supports the call.
 */
package com.jalvitra.welreno.h5

import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.LogUtil
import com.obtenia.ydlcommon.modular.ServiceLocator
import com.welreno.im.api.service.IImService
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.utils.YDLAsyncUtils
import org.json.JSONException
import org.json.JSONObject
import androidx.appcompat.app.AppCompatActivity

@Route(path = "/chat/private")
class RouterChatActivity : BaseActivity() {
    private val TAG = RouterChatActivity::class.java.simpleName

    /**
     * Returns 0, so this screen supplies no layout resource of its own.
     */
    override fun layoutResId(): Int {
        return 0
    }

    override fun initDataAndEvent() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 626, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 626, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        supportActionBar?.hide()
        if (intent != null && intent.hasExtra("routerParam") && !TextUtils.isEmpty(intent.getStringExtra("routerParam"))
                ) {
            try {
                val jsonParam: JSONObject = JSONObject(intent.getStringExtra("routerParam"))
                // getInt throws JSONException when userType is absent or cannot be read as an int,
                // so such input is logged and the activity finished instead of falling to toUser.
                when (jsonParam.getInt("userType")) {
                    1,2,3 -> toUser(jsonParam)
                    100 -> toYi()
                    else -> toUser(jsonParam)
                }
            } catch (e: JSONException) {
                LogUtil.e(TAG + "--json解析错误" + e.message)
                finish()
            }
            // Scheduled both after a successful dispatch and after the catch has run, so close is
            // reached once the delay of 4 given to delayAsync passes.
            YDLAsyncUtils.delayAsync(object : YDLAsyncUtils.AsyncObjecyer {
                var changeQuickRedirect: ChangeQuickRedirect? = null

                override fun doAsyncAction() {
                    if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 625, arrayOf<Class<*>>(), Void.TYPE)) {
                        PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 625, arrayOf<Class<*>>(), Void.TYPE)
                    } else {
                        close()
                    }
                }
            }, 4)
        } else {
            finish()
        }
    }

    private fun toUser(jsonParam: JSONObject) {
        if (PatchProxy.isSupport(arrayOf<Any>(jsonParam), this, changeQuickRedirect, false, 627, arrayOf<Class<*>>(JSONObject::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(jsonParam), this, changeQuickRedirect, false, 627, arrayOf<Class<*>>(JSONObject::class.java), Void.TYPE)
            return
        }
        // mContext is cast to AppCompatActivity for startChat. A missing "toUid" makes getString
        // throw JSONException, which the try block in initDataAndEvent catches.
        ServiceLocator.getService(IImService::class.java).startChat(mContext as AppCompatActivity, jsonParam.getString("toUid"), 1, 1)
    }

    // Opens the P2P session with the service account "14"
    private fun toYi() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 628, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 628, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        ServiceLocator.getService(IImService::class.java).startP2PXiaoYi(mContext)
    }

    fun close() {
        if (PatchProxy.isSupport(emptyArray(), this, changeQuickRedirect, false, 629, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(emptyArray(), this, changeQuickRedirect, false, 629, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            finish()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
