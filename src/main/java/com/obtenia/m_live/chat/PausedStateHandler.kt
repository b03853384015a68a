/*
 * Asks the view model to set the live to paused, passing the paused function list rebuilder.
 */
package com.obtenia.m_live.chat

import com.obtenia.player.PlayState

internal class PausedStateHandler(private val fragment: LiveChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.operateLiveState(fragment.requireActivity(), PlayState.PLAY_STATE_PLAYING_PAUSED, PausedFunctionsUpdater(fragment))
    }

}
