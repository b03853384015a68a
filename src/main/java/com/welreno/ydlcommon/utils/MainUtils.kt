package com.welreno.ydlcommon.utils

/**
 * Extras of an intent that asks the main screen for one of its tabs: ACTION_TAG set to
 * JUMP_MAIN_TAB_CHANGE, and the tab in MAIN_TAB_INDEX.
 */
object MainUtils {
    const val ACTION_TAG = "action_tag"
    const val JUMP_MAIN_TAB_CHANGE = 1
    const val MAIN_TAB_INDEX = "main_tab_index"
}
