package banner

/**
 * One banner: its picture, where a tap leads, the booth it is shown in and how a tap opens it.
 */
data class BannerData(
        var url: String? = null,
        var jump_url: String? = null,
        var title: String? = null,
        var pic_title: String? = null,
        var booth_id: Int? = null,
        var id: String = "",
        // "popup" shows the picture named by extras["image_url"] instead of opening jump_url
        var page_type: String? = null,
        var extras: Map<String, String>? = null,
        // the user must be signed in before the tap is followed
        var force_login: Boolean? = null
)
