/*
 * A process-wide single holder of an enabled flag, false until set, reached through getInstance.
 */
package com.welreno.avchatkit

/**
 * 群音视频通话的开关：群聊定制建好时打开
 */
class TeamAVChatProfile private constructor() {

    var isEnabled: Boolean = false

    companion object {
        private val instance = TeamAVChatProfile()

        @JvmStatic
        fun getInstance(): TeamAVChatProfile = instance
    }
}
