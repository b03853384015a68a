/*
 * Describes the 心声 tab: title, fragment tag, analytics names, and a new VoiceFragment.
 */
package com.welreno.dynamic.fragment.voice

import androidx.fragment.app.Fragment
import com.obtenia.ydlcommon.view.like.ArticleRl
import com.welreno.dynamic.fragment.TabFactory

/**
 * The 心声 tab: voices by planet, in VoiceFragment.
 */
object VoiceTabFactory : TabFactory {
    override val title = "心声"
    override val tag = "voice"
    override val analyticsContent = "心声"
    override val analyticsPart = "aspiration"

    /**
     * articleRl is not passed on here; VoiceFragment is built without it.
     */
    override fun createFragment(articleRl: ArticleRl): Fragment = VoiceFragment()
}
