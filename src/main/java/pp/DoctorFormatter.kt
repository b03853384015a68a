/*
 * Parses doctor-list JSON with Gson into DoctorInfo objects.
 */
package pp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fu.DoctorInfo

/**
 * 把消息里 doctorList 的 JSON 文本解析成咨询师列表；文本为空时为空列表
 */
class DoctorFormatter {
    companion object {
        fun doctorFormat(json: String?): MutableList<DoctorInfo> {
            if (json.isNullOrEmpty()) return ArrayList()
            // The anonymous TypeToken keeps the list's element type at run time, so each element
            // is built as a DoctorInfo.
            return Gson().fromJson(json, object : TypeToken<MutableList<DoctorInfo>>() {}.type)
        }
    }
}
