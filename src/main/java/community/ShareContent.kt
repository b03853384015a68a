package community

/**
 * What a share sends: the text, the link, the title and where it comes from.
 */
data class ShareContent(
        var content: String? = null,
        var url: String? = null,
        var title: String? = null,
        var source: String? = null
)
