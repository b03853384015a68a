package model

/**
 * One choice of who may see a post; visible marks the chosen one.
 */
data class VisibleRangeItem(
        var item: String = "",
        var visible: Boolean = false
)
