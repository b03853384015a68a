package yi

/**
 * One picture of a voice: small is the thumbnail (and preview cover), big the full picture.
 */
data class Album(
        var small: String? = null,
        var big: String? = null
)
