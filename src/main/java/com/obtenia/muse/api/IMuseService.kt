package com.obtenia.muse.api

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The muse module's service: the H5 music list hands the sound it picked to the player.
 */
interface IMuseService : IProvider {
    fun switchSound(activity: Activity, type: Int, id: Long, index: Int,
                    mediaId: Int, title: String?, sectionTitle: String?,
                    sectionPhoto: String?, soundUrl: String?, mantraUrl: String?, songPosition: Int)
}
