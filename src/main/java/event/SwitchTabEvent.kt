package event

/**
 * Asks the community's voice page to show the tab at tabIndex.
 */
data class SwitchTabEvent(val tabIndex: Int)
