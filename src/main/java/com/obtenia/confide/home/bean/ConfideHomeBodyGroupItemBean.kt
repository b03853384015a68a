/*
 * Groups filter options under a key and title; data may be null.
 */
package com.obtenia.confide.home.bean

class ConfideHomeBodyGroupItemBean {

    var key: String? = null
    var title: String? = null
    var data: ArrayList<ConfideHomeFilterItemBean>? = null

}
