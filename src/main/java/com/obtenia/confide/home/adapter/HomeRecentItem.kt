package com.obtenia.confide.home.adapter

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

/**
 * One listener card bound by the recent-confide and video rows: name, online state (1 free,
 * 2 offline, 3 in a call), head picture and video cover, and the ids a tap on it confides with.
 */
class HomeRecentItem {
    val name = ObservableField<String>()
    val state = ObservableInt()
    val coverUrl = ObservableField<String>()
    val videoCoverUrl = ObservableField<String>()
    var doctorId: String? = null
    var confideId: String? = null
    var uid: String? = null
}
