/*
 * Opens image selection once permission is granted; a denial does nothing.
 */
package com.obtenia.m_live.chat

import com.obtenia.ydlcommon.utils.PermissionCallback

class ImagePermissionListener(private val fragment: LiveChatFragment): PermissionCallback {

    override fun onGranted() {
        fragment.selectImage()
    }

    override fun onDenied() {
    }
}
