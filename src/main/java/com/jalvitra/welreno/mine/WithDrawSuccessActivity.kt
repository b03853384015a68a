/*
 * Confirmation screen shown after a withdrawal request is submitted, opened through start with a
 * remark string. On setup it asks ActivityManager to finish WithDrawActivity screens, shows the
 * remark inside a fixed message, and closes when the confirm button is tapped.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.content.Intent

import com.jalvitra.welreno.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.ydlcommon.utils.ActivityManager
import com.welreno.ydlcommon.base.BaseActivity
import kotlinx.android.synthetic.main.activity_with_draw_success.*

class WithDrawSuccessActivity : BaseActivity() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Key shared by start and initDataAndEvent for the remark extra.
         */
        var INTENT_REMARK = "intent_remark"
        fun start(activity: Activity, remark: String) {
            if (PatchProxy.isSupport(arrayOf<Any>(activity, remark), this, changeQuickRedirect, false, 733, arrayOf<Class<*>>(Activity::class.java, String::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any>(activity, remark), this, changeQuickRedirect, false, 733, arrayOf<Class<*>>(Activity::class.java, String::class.java), Void.TYPE)
            } else {
                val intent = Intent(activity, WithDrawSuccessActivity::class.java)
                intent.putExtra(INTENT_REMARK, remark)
                activity.startActivity(intent)
            }

        }
    }

    override fun layoutResId(): Int = R.layout.activity_with_draw_success

    override fun initDataAndEvent() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 874, arrayOfNulls(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 874, arrayOfNulls(0), Void.TYPE)
            return
        }
        // Finishing the withdraw form first keeps this screen's own finish from leading back into
        // the submitted form.
        ActivityManager.getInstance().finishActivities(WithDrawActivity::class.java)
        val remark = intent.getStringExtra(INTENT_REMARK)
        // The remark sits on its own line between the two fixed sentences.
        tv_info.text = "您的提现申请已提交\n${remark}\n请关注您的帐号资金变动情况，谢谢"
        btn_ensure.setOnClickListener {
            finish()
        }
    }
}
