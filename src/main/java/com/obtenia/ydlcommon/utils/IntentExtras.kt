package com.obtenia.ydlcommon.utils

/**
 * Extras an intent to the main screen may carry: its type, and for the select-tab type the tab.
 */
class IntentExtras {
    companion object {
        val keyType = "intent_type"
        val keyTab = "intent_tab"
        val typeSelectTab = 1
    }
}
