package com.welreno.dynamic.bean

import android.os.Parcelable
import com.obtenia.ydlcommon.bean.ShareData
import kotlinx.android.parcel.Parcelize

/**
 * What an AI task's button does: share (client true: the app shares the mini program page, with
 * the user's id appended to its path).
 */
@Parcelize
data class ActionContentJsonObj(
        var client: Boolean = false,
        var share: ShareData? = null
) : Parcelable
