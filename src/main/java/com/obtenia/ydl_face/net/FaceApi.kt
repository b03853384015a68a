/*
 * Retrofit POST endpoints for the face flow, each sending a string map as the body. initFace
 * returns JSON that carries certifyId, and resultFace returns a FaceCertifyResult. Both endpoints
 * send the same Domain-Name header.
 */
package com.obtenia.ydl_face.net

import bean.FaceCertifyResult

import com.alibaba.fastjson.JSONObject
import com.obtenia.ydlcommon.data.http.ApiResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FaceApi {

    /**
     * 获取人脸识别的CertifyId
     */
    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("doctorExamine/initFace")
    fun getFaceCertifyId(@Body body: Map<String, String>): Observable<ApiResponse<JSONObject>>

    /**
     * 获取人脸识别的结果
     */
    @Headers("Domain-Name:JAVA_BASE_URL")
    @POST("doctorExamine/resultFace")
    fun getFaceCertifyResult(@Body body: Map<String, String>): Observable<ApiResponse<FaceCertifyResult>>
}
