/*
 * Chooses whether the quick confide panel starts a call or text.
 */
package com.obtenia.confide.home.fragment

/**
 * 一键接单支持，呼叫和文本类型
 */
enum class QuickConfideType {
    CALL, TEXT
}
