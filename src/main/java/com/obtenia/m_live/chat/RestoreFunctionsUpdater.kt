/*
 * Builds the restore callback: it refills the bottom function list from the started preset, with
 * coupon second when enabled and course recommendation last.
 */
package com.obtenia.m_live.chat

internal val RestoreFunctionsUpdater = fun(fragment: LiveChatFragment): () -> Unit {
    return {
        fragment.inputFunction.clear()
        fragment.inputFunction.addAll(LiveChatFragment.started)
        if (fragment.viewModel.enableCoupon()) {
            fragment.inputFunction.add(1, FunctionType.COUPON)
        }
        fragment.inputFunction.add(FunctionType.COURSE_RECOMMEND)
        fragment.bottomAdapter.setNewData(fragment.inputFunction)
    }
}
