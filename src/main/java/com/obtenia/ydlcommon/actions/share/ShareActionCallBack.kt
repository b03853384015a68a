/*
 * Receives the result of a share per platform: success, or failure with its cause.
 */
package com.obtenia.ydlcommon.actions.share

import com.umeng.socialize.bean.SHARE_MEDIA

interface ShareActionCallBack {

    fun onShareFailed(shareMedia: SHARE_MEDIA, throwable: Throwable)

    fun onShareSuccessed(shareMedia: SHARE_MEDIA)
}
