package com.welreno.user.http.request

import com.obtenia.ydlcommon.data.http.BaseResponse

data class UserModifyAuditRespDto(
        val auditReason: String?,
        val auditStatus: Int,
        val auditTime: String?,
        val auditor: String?,
        val auditorId: String?,
        val createTime: String?,
        val id: Int,
        val last7Day: Boolean,
        val modifyAfter: String?,
        val modifyBefore: String?,
        val modifyField: String?
):BaseResponse<Any>()
