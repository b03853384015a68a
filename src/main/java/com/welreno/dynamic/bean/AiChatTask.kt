/*
 * Describes one AI chat task; being Parcelable lets it sit inside AiAboutUserInfo.taskList.
 */
package com.welreno.dynamic.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * actionContentJsonObj and completeStatusFlag have no defaults, so every constructor call must
 * supply both.
 */
@Parcelize
data class AiChatTask(
        val actionContentJsonObj: ActionContentJsonObj?,
        val completeProgress: Int? = null,
        val completeStatusFlag: Boolean,
        val conditionTargetNum: Int? = null,
        val taskDesc: String? = null,
        val taskId: Int? = null,
        val taskName: String? = null,
        val taskBtnText: String? = null
) : Parcelable
