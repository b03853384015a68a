/*
 * A fragment page with account and name fields whose confirm button builds an add-account command
 * with type "1" and hands it to addAccount. addAccount, an extension on Fragment in the companion
 * so the bank page can call it too, checks that account and name are not empty, sends the request,
 * and on the main thread either closes the host activity with RESULT_OK or toasts the error
 * message.
 */
package com.jalvitra.welreno.mine.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment

import com.jalvitra.welreno.R
import com.jalvitra.welreno.bean.AddAccountCmd
import com.jalvitra.welreno.data.AppDataManager
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.jalvitra.welreno.mine.bean.AccountBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * The Alipay page of the add-account screen: account and holder's name; once the server has
 * added it, the screen closes with RESULT_OK.
 */
class AddAliAccountFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_add_ali_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val account = view.findViewById<EditText>(R.id.et_account)
        val name = view.findViewById<EditText>(R.id.et_name)
        view.findViewById<View>(R.id.btn_ensure).setOnClickListener {
            // Both fields are trimmed before the empty check, so input of only spaces counts as
            // empty.
            addAccount(AddAccountCmd(name.text.trim().toString(), "1", account.text.trim().toString()))
        }
    }

    companion object {
        /** Checks the form and adds the account; shared by the Alipay and bank card pages. */
        fun Fragment.addAccount(cmd: AddAccountCmd) {
            // The account is checked before the name, so with both empty only the account message
            // shows.
            if (TextUtils.isEmpty(cmd.account)) {
                ToastUtil.toastShort("帐号不能为空")
                return
            }
            if (TextUtils.isEmpty(cmd.cash_name)) {
                ToastUtil.toastShort("姓名不能为空")
                return
            }
            // The subscription is not kept, so leaving the screen does not cancel the request; the
            // activity calls use activity?. and are skipped once the fragment has no activity.
            AppDataManager.http.addAccount(cmd)
                    .compose(RxUtils.resultData())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<AccountBean> {
                        ToastUtil.toastShort("添加帐号成功")
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    }, object : ThrowableConsumer() {
                        override fun accept(msg: String) {
                            ToastUtil.toastShort(msg)
                        }
                    })
        }
    }
}
