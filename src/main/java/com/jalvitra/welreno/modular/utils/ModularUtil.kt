package com.jalvitra.welreno.modular.utils

import com.google.gson.Gson

/**
 * Copies an object that one module hands over into the type that another module reads, field by
 * field through its JSON form.
 */
object ModularUtil {
    private val gson = Gson()

    fun <T> convert(source: Any?, clazz: Class<T>): T = gson.fromJson(gson.toJson(source), clazz)
}
