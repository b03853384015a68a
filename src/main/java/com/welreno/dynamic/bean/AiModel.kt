package com.welreno.dynamic.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One AI chat partner: its name and pictures, the scene the chat service answers in, the lock
 * (lockNum shares unlock it) and its settings (configJsonObj) and colours (colorJsonObj). An entry
 * with jumpUrl is no model but a link (alias its name) to more to explore.
 */
@Parcelize
data class AiModel(
        var id: Int? = null,
        var modelName: String? = null,
        var modelDesc: String? = null,
        var scene: String? = null,
        var aiWelcomeContent: String? = null,
        var chatButtonContent: String? = null,
        var minPicture: String? = null,
        var maxPicture: String? = null,
        var backgroundPicture: String? = null,
        var lockNum: Int? = null,
        var alreadyUnlockNum: Int? = null,
        var alreadyUnlockFlag: Boolean? = null,
        var configJsonObj: Config? = null,
        var colorJsonObj: Colors? = null,
        var actionContentJsonObj: ActionContentJsonObj? = null,
        var jumpUrl: String? = null,
        var alias: String? = null
) : Parcelable {
    /** The chat page's texts and the speech service's settings. */
    @Parcelize
    data class Config(
            var intro: String? = null,
            var placeholder: String? = null,
            var hasAudio: Boolean? = null,
            var insightLink: String? = null,
            var chatButtonRightIcon: String? = null,
            var key1: String? = null,
            var key2: String? = null,
            var region: String? = null,
            var voiceName: String? = null
    ) : Parcelable

    @Parcelize
    data class Colors(var home: Home? = null) : Parcelable

    /** The AI home's text and button colours ("#RRGGBB"). */
    @Parcelize
    data class Home(var textRGB: String? = null, var btnBgRGB: String? = null) : Parcelable
}
