package yi

/**
 * One picture of a voice.
 */
data class Album(
        var url: String? = null,
        var width: Int? = null,
        var height: Int? = null
)
