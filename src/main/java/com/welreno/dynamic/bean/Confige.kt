/*
 * Holds optional chat-screen settings, including audio region, keys and voice, as a Parcelable so
 * it can travel in a Bundle or Intent; every field defaults to null.
 */
package com.welreno.dynamic.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Confige(
        val intro: String? = null,
        val placeholder: String? = null,
        val insightLink: String? = null,
        val chatButtonRightIcon: String? = null,
        val hasAudio:Boolean?=null,//是否需要语音
        val region:String?=null,//语音区域
        val key1:String?=null,
        val key2:String? =null,
        val voiceName:String? =null//发音人

):Parcelable
