package com.welreno.ydlcommon.h5

import com.welreno.ydlcommon.data.ShareData
import java.io.Serializable

/**
 * What the H5 screen loads and how: the url, a fixed title (else the page's), the share data and
 * menu, whether it came from the splash screen (back then opens the main screen), whether the
 * page handles back itself, whether the title follows the page, and whether the app's
 * parameters are added to the url.
 */
class H5Params @JvmOverloads constructor(
        var url: String,
        var title: String? = null,
        var shareData: ShareData? = null,
        var isShowMenu: Boolean = false,
        var isSplash: Boolean = false
) : Serializable {
    private var controlBack: Boolean = false
    var showUrlTitle: Boolean = false
    var suffix: Boolean = true

    fun isControlBack(): Boolean = controlBack

    fun setControlBack(controlBack: Boolean) {
        this.controlBack = controlBack
    }
}
