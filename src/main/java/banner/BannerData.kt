package banner

/**
 * One banner: its picture, where a tap leads and the booth it is shown in.
 */
data class BannerData(
        var url: String? = null,
        var jump_url: String? = null,
        var title: String? = null,
        var pic_title: String? = null,
        var booth_id: Int? = null
)
