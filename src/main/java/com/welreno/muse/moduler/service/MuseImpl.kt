/*
 * Exposes IMuseService under the ARouter path /muse/MuseImpl. Its init does nothing, and
 * switchSound passes every argument, in the same order, on to ChooseMusicActivity.
 */
package com.welreno.muse.moduler.service

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.muse.api.IMuseService
import com.welreno.muse.activity.ChooseMusicActivity

@Route(path = "/muse/MuseImpl")
class MuseImpl : IMuseService {
    override fun init(context: Context?) {
    }

    override fun switchSound(activity: Activity, type: Int, id: Long, index: Int,
                             mediaId: Int, title: String?, sectionTitle: String?,
                             sectionPhoto: String?, soundUrl: String?, mantraUrl: String?, songPosition: Int) {
        (activity as ChooseMusicActivity).switchSound(type, id, index, mediaId, title, sectionTitle, sectionPhoto, soundUrl, mantraUrl, songPosition)
    }
}
