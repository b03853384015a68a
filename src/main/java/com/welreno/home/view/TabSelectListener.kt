/*
 * Tracks an analytics event with the selected item's buried value, and marks tab state by
 * rebuilding the tab text as a SpannableString. Selected tabs get a bold StyleSpan and unselected
 * tabs a normal one over the whole trimmed text.
 */
package com.welreno.home.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.google.android.material.tabs.TabLayout
import com.obtenia.ydlcommon.utils.Analytics
import com.welreno.home.model.bean.MuseBean as MeditationResponse

class TabSelectListener(private val bean: MeditationResponse?) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // The tab position indexes the bean's list directly. A null tab, bean, list, item or
        // buried value falls back to an empty string.
        Analytics.track("ydl_user_main_page|main_meditation_subject_click",
                tab?.let { bean?.mditationListResponse?.get(it.position)?.buried ?: "" } ?: ""
        )
        val string = tab?.text.toString().trim()
        val spannableString = SpannableString(string)
        val boldSpan = StyleSpan(Typeface.BOLD)
        // The span covers every character of the trimmed text, and building from a plain string
        // drops any earlier spans.
        spannableString.setSpan(boldSpan, 0, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        tab?.text = spannableString
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val string = tab?.text.toString().trim()
        val spannableString = SpannableString(string)
        // A NORMAL StyleSpan replaces the bold styling applied on selection.
        val boldSpan = StyleSpan(Typeface.NORMAL)
        spannableString.setSpan(boldSpan, 0, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        tab?.text = spannableString
    }
}
