/*
 * Pairs an image resource id and an action name with an optional ShareMoreAction; all three stay
 * mutable, and equality is by reference.
 */
package com.welreno.ydlcommon.share

import com.meituan.robust.ChangeQuickRedirect
import com.obtenia.ydlcommon.actions.share.ShareMoreAction

class ShareMoreBean(
        var imageResId: Int,
        var actionName: String,
        var shareMoreAction: ShareMoreAction?
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
