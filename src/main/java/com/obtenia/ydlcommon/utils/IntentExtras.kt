package com.obtenia.ydlcommon.utils

import com.welreno.ydlcommon.utils.MainUtils

/**
 * Extras an intent to the main screen may carry: its type, and for the select-tab type the tab
 * (the keys that MainUtils names).
 */
class IntentExtras {
    companion object {
        val keyType = MainUtils.ACTION_TAG
        val keyTab = MainUtils.MAIN_TAB_INDEX
        val typeSelectTab = MainUtils.JUMP_MAIN_TAB_CHANGE
    }
}
