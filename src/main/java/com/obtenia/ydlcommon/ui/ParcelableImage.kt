package com.obtenia.ydlcommon.ui

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 选中的一张图片：本地文件路径（"default" 表示添加图片的占位格）
 */
@Parcelize
class ParcelableImage(var path: String? = null) : Parcelable
