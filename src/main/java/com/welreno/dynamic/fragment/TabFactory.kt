package com.welreno.dynamic.fragment

import androidx.fragment.app.Fragment
import com.obtenia.ydlcommon.view.like.ArticleRl

/**
 * One top tab of the community page: its title, its analytics names and the fragment it shows.
 * tag names the child fragment, so each tab's fragment is created once.
 */
interface TabFactory {
    val title: String
    val tag: String

    /** Sent as "content" of the tab click event; empty sends nothing. */
    val analyticsContent: String

    /** Sent as "part" of the publish and avatar click events; empty sends nothing. */
    val analyticsPart: String

    /** The tabs need nothing fetched first, so they are always ready. */
    fun isReady(): Boolean = true

    fun load() {}

    fun createFragment(articleRl: ArticleRl): Fragment
}
