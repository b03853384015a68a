/*
 * Sends each picked media item through the chat input panel, one file per item, to the target the
 * panel resolves.
 */
package com.obtenia.m_live.chat

import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.ArrayList

class MediaResultListener(private val fragment: LiveChatFragment) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(list: ArrayList<LocalMedia>) {
        if (list.isEmpty()) return
        for (i in list.indices) {
            // When availablePath names an existing file it is sent as is; otherwise it is parsed
            // as a URI and converted to a file path.
            fragment.inputPanel.sendFile(
                if (FileUtils.isFile(list[i].availablePath))
                    list[i].availablePath
                else
                    UriUtils.uri2File(Uri.parse(list[i].availablePath)).path,
                fragment.inputPanel.resolveTarget()
            )
        }
    }

    override fun onCancel() {}
}
