package com.welreno.fm.api.service

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The FM (radio) module's service: its pages, and the player (the programme playing, pause and
 * play again).
 */
interface IFMService : IProvider {

    /** The programme the player holds. */
    val fmId: Int

    val isPlaying: Boolean

    fun fmListIntent(activity: Activity): Intent

    fun fmDetailIntent(activity: Activity, fmId: Int): Intent

    fun replay()

    fun pause()
}
