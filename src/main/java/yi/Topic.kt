package yi

import community.Planet

/**
 * A topic inside a planet, with its counts; followed is the viewer's own mark.
 */
data class Topic(
        var id: Int? = null,
        var name: String? = null,
        var intro: String? = null,
        var coverUrl: String? = null,
        var planetId: Int? = null,
        var planet: Planet? = null,
        var followed: Boolean? = null,
        var totalContents: Int? = null,
        var totalViews: Int? = null,
        var totalAspirations: Int? = null,
        var totalQuestions: Int? = null
)
