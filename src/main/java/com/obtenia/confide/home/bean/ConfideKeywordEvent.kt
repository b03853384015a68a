/*
 * Carries a single keyword string as a data class property that can be reassigned.
 */
package com.obtenia.confide.home.bean

data class ConfideKeywordEvent(var keyword:String) {

}
