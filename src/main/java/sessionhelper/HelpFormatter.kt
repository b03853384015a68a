/*
 * Parses help-list JSON with Gson into sessionmodel.EventApi items, each holding a title.
 */
package sessionhelper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import sessionmodel.EventApi

/**
 * 把消息里 helps 的 JSON 文本解析成帮助列表；文本为空时返回 null
 */
object HelpFormatter {
    @JvmStatic
    fun helpsFormat(json: String?): MutableList<EventApi>? {
        if (json.isNullOrEmpty()) return null
        // The TypeToken keeps the list's element type at run time.
        return Gson().fromJson(json, object : TypeToken<MutableList<EventApi>>() {}.type)
    }
}
