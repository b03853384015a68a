/*
 * Wraps the JSON body of a doctor introduction card with attachment type 101. parseData keeps the
 * received object, and every getter reads one or two keys from it on demand, so nothing is parsed
 * up front. Until parseData runs, data is null and the getters return null, an empty string, an
 * empty list or zeros, depending on their return type. packData hands back the same stored object,
 * or a new empty one if nothing was parsed.
 */
package com.welreno.im.session.extension

import com.alibaba.fastjson.JSONObject

class CustomAttachDoctorIntroCard : CustomAttachment (101) {

    /**
     * Held as received and re-read by each getter, so later changes to this object show up in
     * every getter and in packData.
     */
    private var data: JSONObject? = null

    fun getCity(): String {
        return data?.getString("city") ?: ""
    }

    /**
     * fastjson's getIntValue yields 0 for a missing key, so this is null only when data is null;
     * for example, a body with no "confidedId" gives 0, not null. The other Int?, Long? and
     * Boolean? getters here behave the same way, with false for booleans.
     */
    fun getConfidedId(): Int? {
        return data?.getIntValue("confidedId")
    }

    fun getConsultService(): Boolean? {
        return data?.getBooleanValue("consultService")
    }

    fun getDoctorAvatar(): String? {
        return data?.getString("head")
    }

    fun getDoctorId(): String? {
        return data?.getString("doctorId")
    }

    fun getDoctorUid(): Long? {
        return data?.getLongValue("doctorUid")
    }

    fun getListenConnectRate(): String? {
        return data?.getString("listenConnectRate")
    }

    fun getListenDesc(): String? {
        return data?.getString("listenDesc")
    }

    fun getListenService(): Boolean? {
        return data?.getBooleanValue("listenService")
    }

    fun getListenServiceNum(): Int? {
        return data?.getIntValue("listenServiceNum")
    }

    fun getListenTheoryServiceLesson(): Int? {
        return data?.getIntValue("listenTheoryServiceLesson")
    }

    fun getName(): String {
        return data?.getString("name") ?: ""
    }

    fun getRepurchaseCustomers(): Int? {
        return data?.getIntValue("repurchaseCustomers")
    }

    fun getScore(): String? {
        return data?.getString("score")
    }

    /**
     * Each array element becomes its toString text, and a missing array or no data gives an empty
     * list; the other list getters follow this pattern with their own key.
     */
    fun getDomain(): List<String> {
        return data?.let {
            it.getJSONArray("goodAtDirection")?.map { it.toString() } ?: listOf()
        } ?: listOf()
    }

    fun getFaction(): List<String> {
        return data?.let {
            it.getJSONArray("consultFaction")?.map { it.toString() } ?: listOf()
        } ?: listOf()
    }

    fun getJobTitles(): List<String> {
        return data?.let {
            it.getJSONArray("jobTitles")?.map { it.toString() } ?: listOf()
        } ?: listOf()
    }

    fun getListenSpecialTags(): List<String> {
        return data?.let {
            it.getJSONArray("listenSpecialTags")?.map { it.toString() } ?: listOf()
        } ?: listOf()
    }

    /**
     * The order is fixed: index 0 is workYears, 1 is helpLong and 2 is evaluateNum; for example,
     * only "helpLong": 12 present gives [0, 12, 0].
     */
    fun getNum(): IntArray {
        return intArrayOf(
                data?.getIntValue("workYears") ?: 0,
                data?.getIntValue("helpLong") ?: 0,
                data?.getIntValue("evaluateNum") ?: 0
        )
    }

    fun getPeople(): List<String> {
        return data?.let {
            it.getJSONArray("goodAtPeople")?.map { it.toString() } ?: listOf()
        } ?: listOf()
    }

    /**
     * Collects up to two entries, school then education, and drops null or empty values; for
     * example, school "X" with an empty education gives ["X"].
     */
    fun getSchool(): List<String> {
        if (this.data == null) return listOf()
        val result = mutableListOf<String>()
        data?.getString("school")?.let {
            if (it.isNotEmpty()) result.add(it)
        }
        data?.getString("education")?.let {
            if (it.isNotEmpty()) result.add(it)
        }
        return result
    }

    fun getStyle(): List<String> {
        return data?.let {
            it.getJSONArray("consultStyle")?.map { it.toString() } ?: listOf()
        } ?: listOf()
    }

    fun getTitles(): List<String> {
        return data?.let {
            it.getJSONArray("qualifications")?.map { it.toString() } ?: listOf()
        } ?: listOf()
    }

    fun getWay(): List<String> {
        return data?.let {
            it.getJSONArray("productSpecs")?.map { it.toString() } ?: listOf()
        } ?: listOf()
    }

    override fun parseData(data: JSONObject) {
        this.data = data
    }

    override fun packData(): JSONObject {
        return this.data ?: JSONObject()
    }
}
