/*
 * Wraps the HTTP endpoints declared on ServiceApi and ImRetrofitApi so callers pass plain strings,
 * numbers or beans and get back an Observable of ApiWrapper. Methods that POST data wrap a JSON
 * string in an okhttp RequestBody. For bean inputs, that string is first produced with fastjson.
 * The other methods pass their arguments, or a small nested map, straight to the proxy. The only
 * shared state is the lazily built singleton; no method keeps data between calls, so they can be
 * called in any order.
 */
package com.welreno.uikit.custom.http

import consult.ConsultGuideBean
import doctorbean.ConsultPermission
import doctorbean.DoctorBusyStatus
import consult.ExpertTimeSlot
import doctorbean.QuickReplyResult

import com.alibaba.fastjson.JSON
import com.welreno.im.http.ImRetrofitApi
import com.welreno.uikit.custom.http.response.XlAssessmentInfoBean
import com.obtenia.ydlcommon.data.http.ApiWrapper

import chatbean.ChatViewConfig
import chatbean.ChatStatus
import chatbean.RecommendExpert
import consultservice.ConsultServiceItem
import chatbean.NewUserMessage
import chat.NewUserMessageBean
import chatbean.ServiceStatus
import chatbean.SourceDoctor

import exambean.PreExamQuestionPaper

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

import com.obtenia.ydlnet.ApiFactory

/**
 * Use only through instance, since the constructor is private. Every method builds its API proxy
 * via ApiFactory.create and returns the Observable without subscribing.
 */
class ServiceImpl private constructor() {
    /**
     * The params string goes out unchanged as the UTF-8 JSON body, so the caller must pass already
     * serialized JSON. The id travels as a separate argument of answerQuestion, not inside the
     * body.
     */
    fun answerQuestion2(id:String, params: String): Observable<ApiWrapper<String>> {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params)
        return ApiFactory.create(ServiceApi::class.java).answerQuestion(id,body)
    }
    /**
     * Unlike most methods here, this targets ImRetrofitApi, and the payload is typed Any, so
     * callers learn only success or failure from the wrapper.
     */
    fun sendBatchCustomMessage(params: String): Observable<ApiWrapper<Any>> {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params)
        return ApiFactory.create(ImRetrofitApi::class.java).batchSendCustomizeMessage(body)
    }

    fun createExams(params: String): Observable<ApiWrapper<String>> {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params)
        return ApiFactory.create(ServiceApi::class.java).createEexams(body)
    }

    /**
     * Builds the nested map {"filter": {"type": 1}}. The type value is fixed at 1, so every call
     * requests the same filter.
     */
    fun getFirstQuestion2(): Observable<ApiWrapper<QuickReplyResult>> {
        val filters = HashMap<String, Any>()
        filters.put("type", 1)
        val params = HashMap<String, Any>()
        params.put("filter", filters)
        return ApiFactory.create(ServiceApi::class.java).getFirstQuestion(params)
    }

    /**
     * The bean is serialized with fastjson's JSON.toJSONString, so the JSON keys are whatever
     * fastjson derives from NewUserMessageBean's properties.
     */
    fun getNewUserMessages(bean:NewUserMessageBean): Observable<ApiWrapper<List<NewUserMessage>>> {
        val orderStr = JSON.toJSONString(bean)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), orderStr)
        return ApiFactory.create(ServiceApi::class.java).getNewUserMes(body)
    }

    //获取导诊医生推荐专家列表
    fun getRecommendExperts(doctorUid: Long, catName: String, limit: Int): Observable<ApiWrapper<ArrayList<RecommendExpert>>> {
        return ApiFactory.create(ServiceApi::class.java).getRecommendExpertList(doctorUid, catName, limit)
    }

    fun getSourceDoctor2(userUid: String, assistantUid:String): Observable<ApiWrapper<SourceDoctor>> {
        // The first argument to getSourceDoctor is the constant 1 on every call; only the two uids
        // come from the caller.
        return ApiFactory.create(ServiceApi::class.java).getSourceDoctor(1,userUid, assistantUid)
    }

    fun sendLingxiAnswer(params: String): Observable<ApiWrapper<Any>> {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params)
        return ApiFactory.create(ImRetrofitApi::class.java).lingxiAnswerQuestion(body)
    }

    /**
     * Same path as getNewUserMessages: fastjson turns the bean into a JSON string, which is then
     * sent as a UTF-8 JSON body.
     */
    fun sendConsultGuide2(bean: ConsultGuideBean): Observable<ApiWrapper<Boolean>> {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(bean))
        return ApiFactory.create(ServiceApi::class.java).sendConsultGuide(body)
    }

    /**
     * Delegates to blockCalendar; the result maps each string key to a mutable list of
     * ExpertTimeSlot, so callers may edit the lists in place.
     */
    fun getDoctorTags(doctorId: String): Observable<ApiWrapper<Map<String, MutableList<ExpertTimeSlot>>>> {
        return ApiFactory.create(ServiceApi::class.java).blockCalendar(doctorId)
    }

    fun canViewConsult2(doctorId: String): Observable<ApiWrapper<ConsultPermission>> {
        return ApiFactory.create(ServiceApi::class.java).canViewConsult(doctorId)
    }

    //专家关注医生状态
    fun focusDoctor(doctorId: String, status: String): Observable<ApiWrapper<Any>> {
        return ApiFactory.create(ServiceApi::class.java).focus(doctorId, status)
    }

    fun getChatViewConfig2(): Observable<ApiWrapper<ChatViewConfig>> {
        return ApiFactory.create(ServiceApi::class.java).getChatViewConfig()
    }

    fun getDoctorChatStatus2(doctorUid: Long): Observable<ApiWrapper<ChatStatus>> {
        return ApiFactory.create(ServiceApi::class.java).getDoctorChatStatus(doctorUid)
    }

    fun getUserSource2(uid: String): Observable<ApiWrapper<String>> {
        return ApiFactory.create(ServiceApi::class.java).getUserSource(uid)
    }

    fun getAssessmentData(mdtId: Int): Observable<ApiWrapper<XlAssessmentInfoBean>> {
        return ApiFactory.create(ServiceApi::class.java).getXLAssessmentData(mdtId)
    }

    fun getPreExamQuestionPaper(): Observable<ApiWrapper<PreExamQuestionPaper>> {
        return ApiFactory.create(ServiceApi::class.java).preExamQuestionPaper()
    }

    fun queryDoctorIsBusy2(doctorId: String): Observable<ApiWrapper<DoctorBusyStatus>> {
        return ApiFactory.create(ServiceApi::class.java).queryDoctorIsBusy(doctorId)
    }

    fun queryServiceStatus2(doctorUid: Long): Observable<ApiWrapper<ServiceStatus>> {
        return ApiFactory.create(ServiceApi::class.java).queryServiceStatus(doctorUid)
    }

    fun sendCommonQuestionCount2(id: String): Observable<ApiWrapper<Any>> {
        return ApiFactory.create(ServiceApi::class.java).sendCommonQuestionCount(id)
    }

    fun getServiceList(doctorId: String): Observable<ApiWrapper<List<ConsultServiceItem>>> {
        return ApiFactory.create(ServiceApi::class.java).serviceList(doctorId)
    }

    companion object {
        /**
         * by lazy uses synchronized initialization by default, so the first access builds exactly
         * one ServiceImpl even when several threads race, and later reads reuse it.
         */
        val instance: ServiceImpl by lazy { ServiceImpl() }
    }
}
