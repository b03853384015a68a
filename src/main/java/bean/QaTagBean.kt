package bean

/**
 * One label of a question (its kind or topic); isHighlight labels are drawn in the accent colour.
 */
data class QaTagBean(
        var tagName: String? = null,
        var isHighlight: Boolean? = null
)
