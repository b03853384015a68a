/*
 * Shows search suggestions with the typed keyword drawn in the theme color.
 * notifyDataAndSetSearchWord stores the keyword and then rebinds every row, because convert reads
 * mSearchWord on each bind.
 */
package com.welreno.consultant.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welreno.consultant.R
import bean.SearchSuggestBean

class SearchWordsAdapter(data: MutableList<SearchSuggestBean>) : BaseQuickAdapter<SearchSuggestBean, BaseViewHolder>(R.layout.consultant_item_search_words_old, data) {
    //显示关键字
    private var mSearchWord = ""

    //key 高亮
    private fun setWordsStyle(words: String, searchWord: String): SpannableString {
        val s = SpannableString(words)
        // Matching is case-sensitive and colors only the first match: in "anxiety relief" with
        // keyword "relief", the span covers indices 8 to 14.
        if (words.contains(searchWord)) {
            val startIndex = words.indexOf(searchWord)
            s.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.platform_main_theme)), startIndex, startIndex + searchWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return s
    }

    fun notifyDataAndSetSearchWord(searchWord: String) {
        mSearchWord = searchWord
        notifyDataSetChanged()
    }

    /**
     * The row text is rebuilt from suggest_content on every bind, so a new keyword appears only
     * after a rebind.
     */
    override fun convert(helper: BaseViewHolder, item: SearchSuggestBean) {
        helper.getView<TextView>(R.id.tv_search_words).text =
                setWordsStyle(item.suggest_content, mSearchWord)
    }


}
