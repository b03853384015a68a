package bean

import com.obtenia.ydlcommon.bean.community.CommunityMember
import community.Planet
import xi.AdBannerBean
import yi.Album
import yi.Topic

/**
 * A voice (心声) with its poster, planet and topic, its counts and the viewer's own marks.
 * adBean carries the banners shown above the first row of a list.
 */
data class VoiceDetailBean(
        var id: Int? = null,
        var content: String? = null,
        var anonymous: Boolean? = null,
        var albums: MutableList<Album>? = null,
        var poster: CommunityMember? = null,
        var planet: Planet? = null,
        var topic: Topic? = null,
        var visibleRange: Int? = null,
        var createTime: Long? = null,
        var createTimeDesc: String? = null,
        var ipAddress: String? = null,
        var totalLikes: Int? = null,
        var totalViews: Int? = null,
        var totalComments: Int? = null,
        var totalFavorites: Int? = null,
        var liked: Boolean? = null,
        var collected: Boolean? = null,
        var followed: Boolean? = null,
        var isClick: Boolean = false,
        var adBean: AdBannerBean? = null
)
