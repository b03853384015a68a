/*
 * Shows and edits a Flutter proxy IP stored through PrefUtils under one fixed key. On start it
 * shows the stored value, or placeholder text when the value is empty. The change button saves the
 * edit box text, reads it back and shows the result. The back button closes the screen.
 */
package com.jalvitra.welreno.functions.doraemon.toolsPage

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalvitra.welreno.R
import com.obtenia.burypointlib.BuryPointClickAgent
import com.obtenia.ydlcommon.base.BaseActivity
import com.obtenia.ydlcommon.utils.PrefUtils

/**
 * Flutter 代理 IP 设置界面
 */
class FlutterProxySettingActivity : BaseActivity() {
    /**
     * Holds whatever text the view shows, which may be a placeholder message rather than an IP.
     */
    var proxyIp = ""

    override fun layoutResId(): Int  = R.layout.flutter_proxy_setting

    override fun initDataAndEvent() {
        proxyIp = PrefUtils.getString(spKey) ?: ""
        proxyIp = if (TextUtils.isEmpty(proxyIp)) "还没有设置代理IP" else proxyIp
        val textView = findViewById<View>(R.id.flutter_proxy_ip) as TextView
        textView.text = proxyIp
        findViewById<TextView>(R.id.ip_change).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                BuryPointClickAgent.onClick(view)
                val key = getSpKey()
                val ipEdit = findViewById<EditText>(R.id.ip_edit)
                PrefUtils.putString(key, ipEdit.text.toString())
                // Reading back after the write means an empty edit box shows "设置失败" instead of a
                // blank.
                proxyIp = PrefUtils.getString(getSpKey()) ?: ""
                proxyIp = if (TextUtils.isEmpty(proxyIp)) "设置失败" else proxyIp
                textView.text = proxyIp
            }
        })

        findViewById<TextView>(R.id.ip_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                BuryPointClickAgent.onClick(view)
                finish()
            }
        })
    }

    companion object {
        /**
         * The same key serves both the initial read, which uses the field directly, and the save,
         * which goes through getSpKey.
         */
        private var spKey = "flutter_proxy_sp_ip"

        fun getSpKey(): String {
            return spKey
        }
    }
}
