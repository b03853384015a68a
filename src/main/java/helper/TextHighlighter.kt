/*
 * Colours search result text: each occurrence of the keyword in a sentence gets its own span, and
 * a consultant's status text gets one colour for available and another for everything else.
 */
package helper

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * 搜索结果里的文字着色：句中的关键词、咨询师的接诊状态
 */
object TextHighlighter {
    private val KEYWORD_COLOR = Color.parseColor("#6EC8F9")
    private val STATUS_AVAILABLE_COLOR = Color.parseColor("#5DCEA8")
    private val STATUS_OTHER_COLOR = Color.parseColor("#ABABAB")

    /** 可预约的状态值 */
    const val STATUS_AVAILABLE = 1

    /** 句中每处关键词着色；关键词为空时原样返回 */
    @JvmStatic
    fun highlightKeyword(text: String, keyword: String?): CharSequence {
        if (keyword.isNullOrEmpty()) return text
        val spannable = SpannableString(text)
        var from = text.indexOf(keyword)
        while (from >= 0) {
            spannable.setSpan(ForegroundColorSpan(KEYWORD_COLOR), from, from + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The next search starts after the match, so matches never overlap: keyword "aa" in
            // "aaa" is coloured once, from 0 to 2. Matching is case-sensitive.
            from = text.indexOf(keyword, from + keyword.length)
        }
        return spannable
    }

    /** 接诊状态的颜色：可预约为绿色，其余（约满、休息）为灰色 */
    @JvmStatic
    fun setConsultStatus(context: Context, view: TextView, status: Int) {
        // Only status 1 counts as available; any other value, unknown ones included, gets the grey
        // colour. context is unused.
        view.setTextColor(if (status == STATUS_AVAILABLE) STATUS_AVAILABLE_COLOR else STATUS_OTHER_COLOR)
    }
}
