package com.obtenia.ydlcommon.data.http.api

import com.google.gson.Gson

/**
 * JSON to and from objects with one shared Gson.
 */
class JsonUtils {
    companion object {
        private val gson = Gson()

        @JvmStatic
        fun toJson(value: Any?): String = gson.toJson(value)

        @JvmStatic
        fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)
    }
}
