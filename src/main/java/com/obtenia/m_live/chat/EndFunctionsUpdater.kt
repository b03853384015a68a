/*
 * Builds the callback that refills the bottom function list from the stop preset, with coupon
 * second when enabled and course recommendation last.
 */
package com.obtenia.m_live.chat

internal val EndFunctionsUpdater = fun(fragment: LiveChatFragment): () -> Unit {
    return {
        fragment.inputFunction.clear()
        fragment.inputFunction.addAll(LiveChatFragment.stop)
        if (fragment.viewModel.enableCoupon()) {
            fragment.inputFunction.add(1, FunctionType.COUPON)
        }
        fragment.inputFunction.add(FunctionType.COURSE_RECOMMEND)
        fragment.bottomAdapter.setNewData(fragment.inputFunction)
    }
}
