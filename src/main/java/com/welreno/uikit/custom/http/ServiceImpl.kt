package com.welreno.uikit.custom.http

import consult.ConsultGuideBean
import consult.ConsultStatusData
import consult.DoctorBusyStatus
import consult.ExpertTimeSlot
import consult.FirstQuestion

import com.alibaba.fastjson.JSON
import com.welreno.im.http.ImRetrofitApi
import com.welreno.uikit.custom.http.response.XlAssessmentInfoBean
import com.obtenia.ydlcommon.data.http.ApiResponse

import chat.ChatViewConfig
import chat.DoctorChatStatus
import chat.ExpertBean
import chat.ConsultServiceItem
import chat.NewUserMessage
import chat.NewUserMessageBean
import chat.ServiceStatus
import chat.SourceDoctorBean

import exam.PreExamQuestionPaper

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

import com.obtenia.ydlnet.ApiFactory

/**
 * Use only through instance, since the constructor is private. Every method builds its API proxy
 * via ApiFactory.create and returns the Observable without subscribing.
 */
class ServiceImpl private constructor() {
    fun answerQuestion2(id:String, params: String): Observable<ApiResponse<String>> {
        // params must already be serialized JSON text. It is sent unchanged as a UTF-8 JSON body
        // and is not validated here.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params)
        return ApiFactory.create(ServiceApi::class.java).answerQuestion(id,body)
    }
    fun sendBatchCustomMessage(params: String): Observable<ApiResponse<Any>> {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params)
        // This call and sendLingxiAnswer go through ImRetrofitApi. All other calls here go through
        // ServiceApi.
        return ApiFactory.create(ImRetrofitApi::class.java).batchSendCustomizeMessage(body)
    }

    fun createExams(params: String): Observable<ApiResponse<String>> {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params)
        return ApiFactory.create(ServiceApi::class.java).createEexams(body)
    }

    fun getFirstQuestion2(): Observable<ApiResponse<FirstQuestion>> {
        // The request parameters end up nested as {"filter": {"type": 1}}. The type is fixed, so
        // callers cannot ask for another one.
        val filters = HashMap<String, Any>()
        filters.put("type", 1)
        val params = HashMap<String, Any>()
        params.put("filter", filters)
        return ApiFactory.create(ServiceApi::class.java).getFirstQuestion(params)
    }

    fun getNewUserMessages(bean:NewUserMessageBean): Observable<ApiResponse<List<NewUserMessage>>> {
        // The bean is serialized with fastjson, so the JSON field names follow fastjson's mapping
        // of the bean, not Kotlin property declarations.
        val orderStr = JSON.toJSONString(bean)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), orderStr)
        return ApiFactory.create(ServiceApi::class.java).getNewUserMes(body)
    }

    //获取导诊医生推荐专家列表
    fun getRecommendExperts(doctorUid: Long, catName: String, limit: Int): Observable<ApiResponse<ArrayList<ExpertBean>>> {
        return ApiFactory.create(ServiceApi::class.java).getRecommendExpertList(doctorUid, catName, limit)
    }

    fun getSourceDoctor2(userUid: String, assistantUid:String): Observable<ApiResponse<SourceDoctorBean>> {
        // The first argument is always 1 here. Only the two uids vary per call.
        return ApiFactory.create(ServiceApi::class.java).getSourceDoctor(1,userUid, assistantUid)
    }

    fun sendLingxiAnswer(params: String): Observable<ApiResponse<Any>> {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params)
        return ApiFactory.create(ImRetrofitApi::class.java).lingxiAnswerQuestion(body)
    }

    fun sendConsultGuide2(bean: ConsultGuideBean): Observable<ApiResponse<Boolean>> {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(bean))
        return ApiFactory.create(ServiceApi::class.java).sendConsultGuide(body)
    }

    fun getDoctorTags(doctorId: String): Observable<ApiResponse<Map<String, List<ExpertTimeSlot>>>> {
        return ApiFactory.create(ServiceApi::class.java).getDoctorTags(doctorId)
    }

    fun canViewConsult2(doctorId: String): Observable<ApiResponse<ConsultStatusData>> {
        return ApiFactory.create(ServiceApi::class.java).canViewConsult(doctorId)
    }

    //专家关注医生状态
    fun focusDoctor(doctorId: String, status: String): Observable<ApiResponse<Any>> {
        return ApiFactory.create(ServiceApi::class.java).focus(doctorId, status)
    }

    fun getChatViewConfig2(): Observable<ApiResponse<ChatViewConfig>> {
        return ApiFactory.create(ServiceApi::class.java).getChatViewConfig()
    }

    fun getDoctorChatStatus2(doctorUid: Long): Observable<ApiResponse<DoctorChatStatus>> {
        return ApiFactory.create(ServiceApi::class.java).getDoctorChatStatus(doctorUid)
    }

    fun getUserSource2(uid: String): Observable<ApiResponse<String>> {
        return ApiFactory.create(ServiceApi::class.java).getUserSource(uid)
    }

    fun getAssessmentData(mdtId: Int): Observable<ApiResponse<XlAssessmentInfoBean>> {
        return ApiFactory.create(ServiceApi::class.java).getXLAssessmentData(mdtId)
    }

    fun getPreExamQuestionPaper(): Observable<ApiResponse<PreExamQuestionPaper>> {
        return ApiFactory.create(ServiceApi::class.java).preExamQuestionPaper()
    }

    fun queryDoctorIsBusy2(doctorId: String): Observable<ApiResponse<DoctorBusyStatus>> {
        return ApiFactory.create(ServiceApi::class.java).queryDoctorIsBusy(doctorId)
    }

    fun queryServiceStatus2(doctorUid: Long): Observable<ApiResponse<ServiceStatus>> {
        return ApiFactory.create(ServiceApi::class.java).queryServiceStatus(doctorUid)
    }

    fun sendCommonQuestionCount2(id: String): Observable<ApiResponse<Any>> {
        return ApiFactory.create(ServiceApi::class.java).sendCommonQuestionCount(id)
    }

    fun getServiceList(doctorId: String): Observable<ApiResponse<List<ConsultServiceItem>>> {
        return ApiFactory.create(ServiceApi::class.java).serviceList(doctorId)
    }

    companion object {
        /**
         * `by lazy` is synchronized by default, so concurrent first calls still build exactly one
         * ServiceImpl.
         */
        val instance: ServiceImpl by lazy { ServiceImpl() }
    }
}
