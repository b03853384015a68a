/*
 * Response describing an audit of a user profile change: the field, its before and after values,
 * the reviewer, the status and whether a change happened in the last seven days. Read-only aliases
 * expose these values under the names the avatar page uses.
 */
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
):BaseResponse<Any>() {
    /** 头像页按这些名字读：审核状态、失败原因、新头像地址、七天内是否已改过 */
    val status: Int get() = auditStatus
    val reason: String? get() = auditReason
    val newAvatarUrl: String? get() = modifyAfter
    val isLimited: Boolean get() = last7Day
}
