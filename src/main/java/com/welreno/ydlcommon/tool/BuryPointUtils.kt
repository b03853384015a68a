/*
 * Collects a tracking point's properties and sends them through YdlBuryPointUtil.sendClick as one
 * text, the point's name followed by the map, e.g. "pay {id=3, from=home}".
 */
package com.welreno.ydlcommon.tool

import com.welreno.ydlcommon.YdlBuryPointUtil

/**
 * Tracking points with properties: createMap().put(key, value)...burryPoint(point).
 */
class BuryPointUtils private constructor() {

    fun createMap(): PointMap = PointMap()

    class PointMap {
        // The sent text lists properties in put order; a repeated key keeps its first place but
        // takes the new value.
        private val map = LinkedHashMap<String, Any?>()

        fun put(key: String, value: Any?): PointMap {
            map[key] = value
            return this
        }

        fun burryPoint(point: String) {
            YdlBuryPointUtil.sendClick("$point $map")
        }
    }

    companion object {
        private val instance = BuryPointUtils()

        @JvmStatic
        fun getInstance(): BuryPointUtils = instance
    }
}
