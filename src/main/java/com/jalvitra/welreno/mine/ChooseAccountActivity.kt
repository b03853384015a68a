package com.jalvitra.welreno.mine

import android.app.Activity
import android.content.Intent
import android.widget.AdapterView
import android.widget.ListView

import com.jalvitra.welreno.R
import com.jalvitra.welreno.mine.adapter.AccountListAdapter
import com.jalvitra.welreno.mine.bean.AccountBean
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.tool.TransferCacheUtils

/**
 * Lists the withdrawal accounts; tapping one makes it the default and hands the whole list back
 * to the withdraw screen, a long press edits the account.
 */
class ChooseAccountActivity : BaseActivity(), AccountListAdapter.OnChooseItemListener {

    companion object {
        /** The list (and an edited account) travel through the transfer cache under this key. */
        const val INTENT_DATA = WithDrawActivity.INTENT_ACCOUNT_DATA
        private const val EDIT_ACCOUNT_REQUEST_CODE = 1104

        fun startForResult(activity: Activity, list: MutableList<AccountBean>, code: Int) {
            TransferCacheUtils.putTransferData(INTENT_DATA, list)
            activity.startActivityForResult(Intent(activity, ChooseAccountActivity::class.java), code)
        }
    }

    private lateinit var adapter: AccountListAdapter
    private var editing: AccountBean? = null

    override fun layoutResId(): Int = R.layout.activity_choose_account

    override fun initDataAndEvent() {
        @Suppress("UNCHECKED_CAST")
        val list = TransferCacheUtils.getTransferData(INTENT_DATA) as MutableList<AccountBean>?
        TransferCacheUtils.removeTransferData(INTENT_DATA)
        adapter = AccountListAdapter(this, this)
        adapter.setList(list)
        val listView = findViewById<ListView>(R.id.lv_account)
        listView.adapter = adapter
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ -> adapter.checkChoose(position) }
        listView.onItemLongClickListener = AdapterView.OnItemLongClickListener { _, _, position, _ ->
            editing = adapter.data[position]
            EditAccountActivity.startForResult(this, editing!!, EDIT_ACCOUNT_REQUEST_CODE)
            true
        }
    }

    override fun onChooseItemClick(list: MutableList<AccountBean>) {
        runOnUiThread {
            TransferCacheUtils.putTransferData(INTENT_DATA, list)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EDIT_ACCOUNT_REQUEST_CODE) {
            // the edit screen changed the bean in place; it only hands it back through the cache
            TransferCacheUtils.removeTransferData(INTENT_DATA)
            adapter.notifyDataSetChanged()
        }
    }
}
