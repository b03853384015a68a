/*
 * Course purchase dialog built through Builder. show() lists a single Alipay option: choosing it
 * runs pay(), while cancel reports onFailed. pay() builds an order string from the Builder's
 * fields and runs the Alipay PayTask on a new thread. It posts the outcome back to the main
 * looper, where only a resultStatus of "9000" leads to onSuccesed.
 */
package com.welreno.ydl_pay.common

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.alipay.sdk.app.PayTask
import toast.ToastUtil3

/**
 * 购买课程的支付弹框：选支付方式后拉起支付，结果交给 PayListener
 */
class CommonPayDialog private constructor(private val builder: Builder) {

    interface PayListener {
        fun onFailed()

        fun onSuccesed()
    }

    private var dialog: AlertDialog? = null

    fun show() {
        dialog = AlertDialog.Builder(builder.context)
            .setTitle("购买课程")
            .setItems(arrayOf("支付宝支付")) { d, _ ->
                d.dismiss()
                pay()
            }
            .setNegativeButton("取消") { d, _ ->
                d.dismiss()
                builder.listener?.onFailed()
            }
            .show()
    }

    /** 支付宝的结果 9000 是已支付，其余都是未支付 */
    private fun pay() {
        // Without an Activity context nothing is paid and no listener method is called.
        val activity = builder.context as? Activity ?: return
        // A null uid becomes an empty value, and the sandbox flag is appended only in the test
        // environment.
        val order = "course_id=${builder.courseId}&uid=${builder.uid ?: ""}&token=${builder.token}&ffrom=${builder.ffrom}" +
            if (builder.isTestEnvironment) "&sandbox=1" else ""
        val main = Handler(Looper.getMainLooper())
        Thread {
            // payV2 is called off the main thread, and a missing resultStatus is treated like any
            // other value that is not "9000".
            val status = PayTask(activity).payV2(order, true)["resultStatus"]
            main.post {
                if (status == "9000") {
                    builder.listener?.onSuccesed()
                } else {
                    ToastUtil3.show("支付未完成")
                    builder.listener?.onFailed()
                }
            }
        }.start()
    }

    class Builder(val context: Context) {
        /**
         * Fields default to empty strings, a null uid and no listener.
         */
        var courseId = ""
        var token = ""
        var uid: String? = null
        var ffrom = ""
        var listener: PayListener? = null
        var isTestEnvironment = false

        fun setCourseId(courseId: String) = apply { this.courseId = courseId }

        fun setToken(token: String) = apply { this.token = token }

        fun setUid(uid: String?) = apply { this.uid = uid }

        fun setFfrom(ffrom: String) = apply { this.ffrom = ffrom }

        fun setListener(listener: PayListener) = apply { this.listener = listener }

        fun setIsTestEnvironment(isTest: Boolean) = apply { this.isTestEnvironment = isTest }

        fun build() = CommonPayDialog(this)
    }
}
