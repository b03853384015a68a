/*
 * Single click handler carried by a ShareMoreBean for an extra share-board entry.
 */
package com.obtenia.ydlcommon.actions.share

interface ShareMoreAction {
    fun onClick()
}
