/*
 * Copies a share-dialog result onto one feed row: the follow and block flags update the voice, and
 * a delete removes the row at the position captured when the dialog opened.
 */
package com.welreno.dynamic.fragment.voice

import bean.VoiceDetailBean
import callback.ActionCallback
import com.welreno.dynamic.fragment.voice.VoiceTabFragment.VoiceTabAdapter
import entity.ClickState

class VoiceStateListener(private val voice: VoiceDetailBean, private val adapter: VoiceTabAdapter, private val position: Int) : ActionCallback {
    override fun stateIsSuccess(bean: ClickState) {
        voice.followed = bean.followed
        voice.poster?.blacked = bean.blockState
        if (bean.deleteState) {
            adapter.mVoiceList.removeAt(position)
            adapter.mLoadMore?.notifyItemRemoved(position)
        }
    }
}
