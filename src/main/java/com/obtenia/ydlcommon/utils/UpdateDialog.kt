package com.obtenia.ydlcommon.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.welreno.ydlcommon.data.VersionData

/**
 * Offers the newer version that the back end named; "更新" opens the app's store page. A forced
 * update cannot be put off.
 */
class UpdateDialog(private val context: Context) {
    private var data: VersionData? = null
    private var force = false

    fun setData(data: VersionData?): UpdateDialog {
        this.data = data
        return this
    }

    fun setForce(force: Boolean): UpdateDialog {
        this.force = force
        return this
    }

    fun show() {
        val builder = AlertDialog.Builder(context)
                .setTitle("发现新版本 ${data?.ver ?: ""}")
                .setPositiveButton("更新") { _, _ ->
                    openStore()
                }
                .setCancelable(!force)
        if (!force) builder.setNegativeButton("以后再说", null)
        val dialog = builder.show()
        if (force) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { openStore() }
    }

    private fun openStore() {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        try {
            context.startActivity(market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // no app on the device handles the store link
        }
    }
}
