package entity

/**
 * The state of one community item that an action (follow, block, collect, like, delete) works on:
 * the row it belongs to and the viewer's flags. The action sets the flag it changed and hands the
 * bean back, so the caller redraws the row from it.
 */
data class ClickState(
        var position: Int = -1,
        var followed: Boolean = false,
        var blockState: Boolean = false,
        var isTop: Boolean = false,
        var collected: Boolean = false,
        var isLiked: Boolean = false,
        /** which button was tapped (community.ClickType) */
        var isClickedType: Int = 0,
        var deleteState: Boolean = false
)
