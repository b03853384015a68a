/*
 * Moves the live to the restored playing state with the restore function list rebuilder.
 */
package com.obtenia.m_live.chat

import com.obtenia.player.PlayState

internal class RestoreStateHandler(private val fragment: LiveChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.operateLiveState(fragment.requireActivity(), PlayState.PLAY_STATE_PLAYING_RESTORE, RestoreFunctionsUpdater(fragment))
    }

}
