package event

/**
 * The page asks to show (isShow 1) or hide (0) the confide button.
 */
data class ConfideButtonEvent(val isShow: Int)
