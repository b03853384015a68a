package bean

import java.io.Serializable

/**
 * Play detail of a meditation column (or of a pure-music list): the column's ids and its media.
 */
data class MeditationDetail(
        val mediaId: Long? = null,
        val minProgramId: String? = null,
        val cateId: Int? = null,
        val tagId: String? = null,
        val mark: Int? = null,
        val playDetailUrl: String? = null,
        val mediaList: List<MediaItem>? = null
) : Serializable {

    /**
     * One media item. status 1 means collected; broadcastTime is the second to resume from.
     */
    data class MediaItem(
            val mediaId: Long? = null,
            val title: String = "",
            val desc: String? = null,
            val coverImageUrl: String = "",
            val mediaUrl: String = "",
            val broadcastTime: Int = 0,
            val businessType: Int = 0,
            val status: Int = 0,
            val buried: String? = null,
            val videoId: String? = null,
            val duration: Long? = null,
            val meditationType: Int? = null,
            val columnId: Long? = null
    ) : Serializable
}
