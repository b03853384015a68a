/*
 * Asks the view model to move the live to the end state, passing the end-state function list
 * rebuilder.
 */
package com.obtenia.m_live.chat

import com.obtenia.player.PlayState

internal class EndStateHandler(private val fragment: LiveChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.operateLiveState(fragment.requireActivity(), PlayState.PLAY_STATE_END, EndFunctionsUpdater(fragment))
    }

}
