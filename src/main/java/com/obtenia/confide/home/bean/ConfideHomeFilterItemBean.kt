/*
 * One filter option; select starts false and can be toggled.
 */
package com.obtenia.confide.home.bean

class ConfideHomeFilterItemBean {

    var id: String? = null
    var name: String? = null
    var select = false

}
