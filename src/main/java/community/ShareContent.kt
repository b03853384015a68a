package community

/**
 * What a share sends: the title, the link and the text under the title.
 */
data class ShareContent(
        var shareTitle: String = "",
        var shareUrl: String = "",
        var shareContent: String = ""
)
