/*
 * Retrofit endpoints used by the chat and consultation UI: doctor status, questionnaires, service
 * products, schedules and chat configuration. Each method only builds an RxJava Observable of
 * ApiWrapper, and the HTTP call runs when that Observable is subscribed. Paths are relative, so
 * they resolve against the Retrofit base URL, and every method sends a Domain-Name header set to
 * JAVA_BASE_URL. In the questionnaire calls, preExamQuestionPaper takes no arguments, createEexams
 * returns a String, and answerQuestion needs an exam id substituted into its path.
 */
package com.welreno.uikit.custom.http

import consult.ExpertTimeSlot
import doctorbean.ConsultPermission
import doctorbean.DoctorBusyStatus
import doctorbean.QuickReplyResult
import com.obtenia.ydlcommon.data.http.ApiWrapper
import com.welreno.uikit.custom.http.response.XlAssessmentInfoBean
import chatbean.ChatStatus
import chatbean.ChatViewConfig
import chatbean.NewUserMessage
import chatbean.RecommendExpert
import consultservice.ConsultServiceItem
import chatbean.ServiceStatus
import chatbean.SourceDoctor
import exambean.PreExamQuestionPaper
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Most methods wrap typed beans, but sendCommonQuestionCount and focus use Any. For those two,
 * callers can only inspect the wrapper and get no typed payload.
 */
interface ServiceApi {
    //发送开场语
    @POST("lingxi/doctor/send-consult-guide")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun sendConsultGuide(@Body body: RequestBody): Observable<ApiWrapper<Boolean>>

    //获取问卷题目
    @GET("cms/exam/api/v1/exams/lingxi/pre-exam-question-paper")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun preExamQuestionPaper(): Observable<ApiWrapper<PreExamQuestionPaper>>

    //发送问卷试卷
    @POST("cms/exam/api/v1/exams")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun createEexams(@Body body: RequestBody): Observable<ApiWrapper<String>>

    //向灵犀回答问卷问题
    @POST("cms/exam/api/v1/exams/{id}/lingxi/answer-question")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun answerQuestion(@Path("id") id: String, @Body body: RequestBody): Observable<ApiWrapper<String>>

    //发送常见问题点击统计
    @GET("phrase/count")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun sendCommonQuestionCount(@Query("id") id: String): Observable<ApiWrapper<Any>>

    //灵犀问卷，查询医生的空闲状态
    @GET("counselor/doctor/v1/doctor/isBusy")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun queryDoctorIsBusy(@Query("id") doctorId: String): Observable<ApiWrapper<DoctorBusyStatus>>

    //是否可以查看咨询记录
    @GET("consult/expert-page/canViewConsult")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun canViewConsult(@Query("doctorId") doctorId: String): Observable<ApiWrapper<ConsultPermission>>

    //关注/取消关注
    @GET("consult/expert-page/toggle-follow")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun focus(@Query("doctorId") doctorId: String, @Query("status") status: String): Observable<ApiWrapper<Any>>

    //查看服务产品列表
    @GET("consult/expert-page/nproducts")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun serviceList(@Query("doctorId") doctorId: String): Observable<ApiWrapper<List<ConsultServiceItem>>>

    //查询医生的上班状态
    @GET("counselor/capacity/query-service-status/{doctorUid}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun queryServiceStatus(@Path("doctorUid") doctorUid: Long): Observable<ApiWrapper<ServiceStatus>>

    //获取新用户消息接口
    @POST("user/getNewUserMes")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getNewUserMes(@Body body: RequestBody): Observable<ApiWrapper<List<NewUserMessage>>>

    //获取用户渠道
    @GET("user/getExChannel")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getUserSource(@Query("uid") uid: String): Observable<ApiWrapper<String>>

    //获取用户来源医生
    @GET("chat/get-source-doctor")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getSourceDoctor(@Query("scene") scene: Int, @Query("userUid") userUid: String
                        , @Query("assistantUid") assistantUid: String): Observable<ApiWrapper<SourceDoctor>>

    /**
     * The path has a fixed v1 segment. mdtId goes out as an Int query parameter, and the result is
     * parsed as XlAssessmentInfoBean.
     */
    @GET("consult/prediagnose/v1/consult-room/query")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getXLAssessmentData(@Query("mdtId") mdtId: Int): Observable<ApiWrapper<XlAssessmentInfoBean>>

    /**
     * Adds a second header, X-App-Id: crm_cloud, next to Domain-Name. The Map body is turned into
     * the request body by the Retrofit converter, whereas the other POSTs here take a ready-built
     * RequestBody.
     */
    @Headers("Domain-Name:JAVA_BASE_URL", "X-App-Id: crm_cloud")
    @POST("dmp/v1/clouddata/schemas/lingxi_quick_replies/query")
    fun getFirstQuestion(@Body map: Map<String, Any>): Observable<ApiWrapper<QuickReplyResult>>

    //医生主页推荐接口
    @GET("doctor/recommendSimilarListeners")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getRecommendExpertList(@Query("doctorUid") doctorUid: Long, @Query("catName") catName: String, @Query("limit") limit: Int): Observable<ApiWrapper<ArrayList<RecommendExpert>>>

    /**
     * Kotlin default arguments let Kotlin callers omit status and type, which are then sent as 1
     * and 2. Java callers see only the abstract method and must pass both. The response maps
     * String keys to mutable lists of ExpertTimeSlot.
     */
    @GET("counselor/schedule/block-calendar")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun blockCalendar(
        @Query("doctorId") doctorId: String,
        @Query("status") status: String = "1",
        @Query("type") type: String = "2"
    ): Observable<ApiWrapper<Map<String, MutableList<ExpertTimeSlot>>>>

    //查询当前的聊天状态
    @GET("chat/status")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getDoctorChatStatus(@Query("doctorUid") doctorUid: Long): Observable<ApiWrapper<ChatStatus>>

    /**
     * Like preExamQuestionPaper, it takes no parameters, so every request targets the same URL and
     * yields a ChatViewConfig.
     */
    @GET("systemconfig/get-chat-view-config")
    @Headers("Domain-Name:JAVA_BASE_URL")
    fun getChatViewConfig(): Observable<ApiWrapper<ChatViewConfig>>
}
