/*
 * Receives the bottom function words from ConsultantServiceImpl.getbottomWord on the main thread.
 */
package com.welreno.consultant

import model.BottomWordItem

/**
 * 底部功能词的回调
 */
interface BottomWordCallback {
    fun onBottomWord(list: List<BottomWordItem>)
}
