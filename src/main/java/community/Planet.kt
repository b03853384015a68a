package community

/**
 * A planet (a circle of the community) with its counts; followed is the viewer's own mark.
 */
data class Planet(
        var id: Int? = null,
        var name: String? = null,
        var intro: String? = null,
        var coverUrl: String? = null,
        var type: Int? = null,
        var followed: Boolean? = null,
        var totalViews: Int? = null,
        var totalAspirations: Int? = null,
        var totalQuestions: Int? = null,
        var totalPublisher: Int? = null,
        var isSelected: Boolean = false
)
