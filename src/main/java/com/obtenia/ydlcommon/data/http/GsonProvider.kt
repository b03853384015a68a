/*
 * Shared Gson, built once on first use, that writes indented JSON without HTML-escaping characters
 * such as <.
 */
package com.obtenia.ydlcommon.data.http

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {
    private val g: Gson by lazy { GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create() }
    val gson: Gson get() = g
}
