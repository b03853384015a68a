package com.welreno.dynamic.fragment.qa

import androidx.fragment.app.Fragment
import com.obtenia.ydlcommon.view.like.ArticleRl
import com.welreno.dynamic.fragment.TabFactory

/**
 * The 问答 tab: questions and answers, in QAFragment, which plays the like animation on the
 * page's ArticleRl.
 */
object QaTabFactory : TabFactory {
    override val title = "问答"
    override val tag = "qa"
    override val analyticsContent = "问答"
    override val analyticsPart = "q_a"

    override fun createFragment(articleRl: ArticleRl): Fragment = QAFragment().apply { mArticleRl = articleRl }
}
