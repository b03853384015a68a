/*
 * Moves the live into the playing state, handing the view model the playing function list
 * rebuilder.
 */
package com.obtenia.m_live.chat

import com.obtenia.player.PlayState

internal class PlayingStateHandler(private val fragment: LiveChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.operateLiveState(fragment.requireActivity(), PlayState.PLAY_STATE_PLAYING, PlayingFunctionsUpdater(fragment))
    }

}
