/*
 * Switches MainActivity's tab on a new intent, but only when the intent's action tag marks a
 * main-tab change.
 */
package com.jalvitra.welreno.main

import android.content.Intent

import com.jalvitra.welreno.activity.MainActivity
import com.welreno.ydlcommon.utils.MainUtils

class MainOnNewIntent{
    companion object {
        fun onNewIntent(activity:MainActivity,intent:Intent){
            if(intent.getIntExtra(MainUtils.ACTION_TAG, -1) == MainUtils.JUMP_MAIN_TAB_CHANGE){
                activity.intent.putExtras(intent)
                // A missing index defaults to 0.
                val count = intent.getIntExtra(MainUtils.MAIN_TAB_INDEX, 0)
                activity.selectTab(count)
            }
        }
    }
}
