package com.obtenia.ydlcommon.utils

import java.util.Locale

/**
 * The system language, as pages and labels need it.
 */
object LanguageUtils {

    /** The system language tag, e.g. "zh-CN" or "en-US". */
    @JvmStatic
    fun getSystemLanguage(): String = Locale.getDefault().toLanguageTag()

    /** Labels written for Chinese run longer in other languages: they then get the compact text. */
    @JvmStatic
    fun isCompactTextMode(): Boolean = Locale.getDefault().language != Locale.CHINESE.language

    /** Pages shown in Chinese: the language the app's own look (e.g. the grey days) is set for. */
    @JvmStatic
    fun isEnabled(): Boolean = !isCompactTextMode()
}
