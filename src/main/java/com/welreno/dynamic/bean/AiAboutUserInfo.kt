/*
 * Bundles a user's AI chat allowance, task list and member profile into one Parcelable value; only
 * allCanChatTime is mutable.
 */
package com.welreno.dynamic.bean

import android.os.Parcelable
import com.obtenia.ydlcommon.bean.community.CommunityMember
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AiAboutUserInfo(
        var allCanChatTime: Int? = null,
        val allChatTime: Int? = 0,
        val freeEDCanChatTimeDesc: String? = null,
        val taskList: ArrayList<AiChatTask>? = null,
        val uid: Int? = null,
        val user: CommunityMember? = null
) : Parcelable
