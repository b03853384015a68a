/*
 * Builds the callback that refills the bottom function list from the paused preset, with coupon
 * second when enabled and course recommendation last.
 */
package com.obtenia.m_live.chat

internal val PausedFunctionsUpdater = fun(fragment: LiveChatFragment): () -> Unit {
    return {
        fragment.inputFunction.clear()
        fragment.inputFunction.addAll(LiveChatFragment.paused)
        if (fragment.viewModel.enableCoupon()) {
            fragment.inputFunction.add(1, FunctionType.COUPON)
        }
        fragment.inputFunction.add(FunctionType.COURSE_RECOMMEND)
        fragment.bottomAdapter.setNewData(fragment.inputFunction)
    }
}
