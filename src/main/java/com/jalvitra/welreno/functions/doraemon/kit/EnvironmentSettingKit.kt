/*
 * Adds a kit entry that opens EnvironmentSettingActivity when clicked. It reports a fixed category
 * of 1 and resource ids for its label and icon, and does nothing when the app initialises.
 */
package com.jalvitra.welreno.functions.doraemon.kit

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import com.jalvitra.welreno.R
import com.jalvitra.welreno.functions.doraemon.toolsPage.EnvironmentSettingActivity
import com.didichuxing.doraemonkit.kit.IKit

class EnvironmentSettingKit : IKit {

    override fun onAppInit(context: Context) {

    }

    override fun getCategory() = 1

    override fun onClick(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK is added because the given Context need not be an Activity, and
        // starting an activity from a non-Activity context requires a new task.
        Intent(context, EnvironmentSettingActivity::class.java).let { intent ->
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getName(): Int = R.string.doraemon_environment_update

    override fun getIcon(): Int = R.drawable.niu_kit
}
