/*
 * The bank card counterpart of the Alipay page: it adds a bank field and sends type "3" with the
 * bank name as a fourth argument, reusing addAccount for the shared checks, the request and
 * closing the screen.
 */
package com.jalvitra.welreno.mine.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment

import com.jalvitra.welreno.R
import com.jalvitra.welreno.bean.AddAccountCmd
import com.jalvitra.welreno.mine.fragment.AddAliAccountFragment.Companion.addAccount
import com.welreno.common.tools.ToastUtil

/**
 * The bank card page of the add-account screen: card number, holder's name and bank.
 */
class AddBankAccountFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_add_bank_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val account = view.findViewById<EditText>(R.id.et_account)
        val name = view.findViewById<EditText>(R.id.et_name)
        val bank = view.findViewById<EditText>(R.id.et_bank)
        view.findViewById<View>(R.id.btn_ensure).setOnClickListener {
            // The bank is checked here before addAccount runs its own checks, so with all fields
            // empty the bank message shows first.
            if (TextUtils.isEmpty(bank.text.trim())) {
                ToastUtil.toastShort("开户银行不能为空")
            } else {
                // Argument order is name, type, account, bank: the Alipay page's order with the
                // bank appended.
                addAccount(AddAccountCmd(name.text.trim().toString(), "3", account.text.trim().toString(), bank.text.trim().toString()))
            }
        }
    }
}
