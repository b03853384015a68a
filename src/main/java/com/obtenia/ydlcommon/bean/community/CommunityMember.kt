package com.obtenia.ydlcommon.bean.community

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A member of the community as the server describes him to the viewer: loginUser is the viewer
 * himself, followed and blacked are the viewer's own marks.
 */
@Parcelize
data class CommunityMember(
        var uid: Int? = null,
        var nickName: String? = null,
        var avatar: String? = null,
        var gender: Int? = null,
        var intro: String? = null,
        var ipAddress: String? = null,
        var tags: List<String>? = null,
        var expert: Boolean? = null,
        var doctorId: Int? = null,
        var showChat: Boolean? = null,
        var loginUser: Boolean? = null,
        var followed: Boolean? = null,
        var blacked: Boolean? = null,
        var totalLikes: Int? = null,
        var totalHelps: Int? = null,
        var totalFollowed: Int? = null,
        var totalFriends: Int? = null,
        var totalViews: Int? = null,
        var routeUrl: String? = null
) : Parcelable
