/*
 * Adds a kit entry that opens FlutterProxySettingActivity when clicked. It reports a fixed
 * category of 1 and resource ids for its label and icon, and does nothing when the app
 * initialises.
 */
package com.jalvitra.welreno.functions.doraemon.kit

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import com.jalvitra.welreno.R
import com.jalvitra.welreno.functions.doraemon.toolsPage.FlutterProxySettingActivity
import com.didichuxing.doraemonkit.kit.IKit

class FlutterProxySettingKit : IKit {

    override fun onAppInit(context: Context) {

    }

    override fun getCategory() = 1

    override fun onClick(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK is added because the given Context need not be an Activity, and
        // starting an activity from a non-Activity context requires a new task.
        Intent(context, FlutterProxySettingActivity::class.java).let { intent ->
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getName(): Int = R.string.doraemon_flutter_proxy_title

    override fun getIcon(): Int = R.drawable.flutter_proxy_kit
}
