package com.obtenia.ydlcommon.modular

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * Hands out the modules' services. Each module registers its service as an ARouter provider
 * (`@Route` on a class implementing the service interface), so a service is looked up by its
 * interface through ARouter.
 */
object ServiceLocator {

    @JvmStatic
    val instance: ServiceLocator
        get() = this

    /**
     * Get the service registered for [clazz]
     */
    @JvmStatic
    fun <T> getService(clazz: Class<T>): T =
        ARouter.getInstance().navigation(clazz)
            ?: throw IllegalStateException("no provider registered for ${clazz.name}")

    @JvmStatic
    fun <T> get(clazz: Class<T>): T = getService(clazz)

    @JvmStatic
    fun <T> provide(clazz: Class<T>): T = getService(clazz)

    /**
     * Open the page routed at [path], handing [params] on as its extras
     */
    @JvmStatic
    fun navigate(context: Context?, path: String, vararg params: Pair<String, Any?>) {
        val bundle = Bundle()
        for ((key, value) in params) {
            when (value) {
                null -> Unit
                is String -> bundle.putString(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        ARouter.getInstance().build(path).with(bundle).navigation(context)
    }
}
