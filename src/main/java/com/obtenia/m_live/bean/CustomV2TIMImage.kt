package com.obtenia.m_live.bean

/**
 * Holds one image URL, null by default, for BodyBean's images.
 */
class CustomV2TIMImage(var url: String? = null)
