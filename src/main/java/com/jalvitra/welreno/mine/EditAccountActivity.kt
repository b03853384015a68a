/*
 * Lets the user edit an existing account and saves the edit to the server. startForResult puts the
 * AccountBean into TransferCacheUtils under ChooseAccountActivity.INTENT_DATA. initDataAndEvent
 * reads that entry and removes it. After a successful save, the updated bean is put back under the
 * same key before RESULT_OK, so the caller reads the result from the cache rather than from the
 * intent.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.jalvitra.welreno.R
import com.jalvitra.welreno.bean.EditAccountCmd
import com.jalvitra.welreno.data.AppDataManager
import com.jalvitra.welreno.mine.bean.AccountBean
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.tool.TransferCacheUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_edit_account.*

class EditAccountActivity : BaseActivity() {

    // Stays null until initDataAndEvent reads it from the cache; if no entry is found, the screen
    // finishes right away.
    private var accountBean: AccountBean? = null

    companion object {
        /**
         * The caller's onActivityResult receives code together with RESULT_OK after a successful
         * edit.
         */
        fun startForResult(activity: Activity, bean: AccountBean, code: Int) {
            val intent = Intent(activity, EditAccountActivity::class.java)
            // The account is handed over through the transfer cache, not the intent extras
            TransferCacheUtils.putTransferData(ChooseAccountActivity.INTENT_DATA, bean)
            activity.startActivityForResult(intent, code)
        }
    }

    override fun layoutResId(): Int = R.layout.activity_edit_account

    override fun initDataAndEvent() {
        // The entry is removed right after it is read, so opening this screen without
        // startForResult finds null and closes.
        accountBean = TransferCacheUtils.getTransferData(ChooseAccountActivity.INTENT_DATA) as AccountBean?
        TransferCacheUtils.removeTransferData(ChooseAccountActivity.INTENT_DATA)
        if (accountBean == null) {
            finish()
            return
        }
        et_account.setText("")
        et_name.setText("")
        btn_ensure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                eidtAccount()
            }

        })
    }

    // The request starts only when both trimmed inputs are non-empty; for example, "  " trims to
    // empty and shows a toast instead.
    private fun eidtAccount() {
        val account = et_account.text.trim().toString()
        if (TextUtils.isEmpty(account)) {
            ToastUtil.toastShort("支付宝帐号不能为空")
            return
        }
        val name = et_name.text.trim().toString()
        if (TextUtils.isEmpty(name)) {
            ToastUtil.toastShort("姓名不能为空")
            return
        }

        // accountBean cannot be null here, because initDataAndEvent finishes the screen when it is
        // missing; the id comes from the cached bean.
        val cmd = EditAccountCmd(accountBean!!.id, name, "1", account)

        showProgressDialog("")
        // resultData turns the response into an AccountBean, and observeOn moves both callbacks to
        // the main thread so the toasts and finish touch the UI there.
        AppDataManager.http.editAccount(cmd)
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object : Consumer<AccountBean> {
                            override fun accept(bean: AccountBean) {
                                ToastUtil.toastShort("编辑帐号成功")
                                // Only account and cashName are copied onto the existing bean, so
                                // its id and any other fields keep their earlier values.
                                accountBean!!.account = bean.account
                                accountBean!!.cashName = bean.cashName
                                // The intent carries no extras; the caller reads the edited bean
                                // from the cache entry set on the next line.
                                val intent = Intent()
                                TransferCacheUtils.putTransferData(ChooseAccountActivity.INTENT_DATA, accountBean)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }

                        },
                        object : ThrowableConsumer() {
                            // On failure the dialog is closed and the message is shown, and the
                            // screen stays open so the user can try again.
                            override fun accept(msg: String) {
                                dismissProgressDialog()
                                ToastUtil.toastShort(msg)
                            }

                        })
    }
}
