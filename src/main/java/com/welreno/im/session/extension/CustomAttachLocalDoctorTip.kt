/*
 * Builds a local tip whose text comes only from its constructor values and never from JSON.
 * parseData ignores its input and packData always returns an empty object, so status, time and
 * msgType are not carried in the JSON body. getTip maps status and msgType to a fixed pair of
 * texts.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

class CustomAttachLocalDoctorTip(val status:Int, val time:String? = null, val msgType :Int = 1): CustomAttachment(11101) {
    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject?) {
    }

    // Tip text and action label for the given status; msgType 1 is a consultant, otherwise a listener
    fun getTip() :Pair<String, String>?{
        // Statuses 1 to 3 pick their text by msgType, statuses 4 to 6 ignore msgType, and any
        // other status yields null.
        return when (status) {
            1 -> {
                if (msgType == 1) {
                    Pair("咨询师当前服务中，可能无法及时回复", "给Ta留言")
                } else {
                    Pair("倾诉师当前在线", " 可立即倾诉")
                }

            }
            2 -> {
                if (msgType == 1) {
                    Pair("咨询师现在有空", "立即咨询")
                } else {
                    Pair("倾诉师暂时不在线，您可留言，上线后将第一时间回复您\n", "上线后提醒我")
                }
            }
            3 -> {
                if (msgType == 1) {
                    // For status 3 with msgType 1, a null or blank time returns null; otherwise
                    // the time is placed between the fixed prefix and suffix, so "10:30" appears
                    // inside the tip text.
                    time?.let {
                        if (it.trim().isNotEmpty()) {
                            Pair("咨询师最快今日" + time + "可约", "预约咨询")
                        } else {
                            null
                        }
                    }
                } else {
                    Pair("倾诉师正在服务中，无法及时回复，您可留言\n", "空闲时提醒我")
                }
            }
            4 -> {
                Pair("咨询师最近可约", "预约咨询")
            }
            5 -> {
                Pair("咨询师服务已约满", "提醒Ta开放新可约时间")
            }
            6 -> {
                Pair("咨询师当前离线，可能无法提供服务", "咨询顾问")
            }
            else -> {
                null
            }
        }

    }


}
