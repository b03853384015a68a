package com.welreno.ydlcommon.tool

/**
 * Hands objects from one screen to the next in memory, under a key both sides know, where the
 * object would be too large or not serializable for an Intent. The receiver removes the entry
 * after reading it.
 */
object TransferCacheUtils {

    private val cache = HashMap<String, Any?>()

    @JvmStatic
    fun putTransferData(key: String, data: Any?) {
        cache[key] = data
    }

    /**
     * Null when nothing is stored under [key].
     */
    @JvmStatic
    fun getTransferData(key: String): Any? = cache[key]

    @JvmStatic
    fun removeTransferData(key: String) {
        cache.remove(key)
    }
}
