package panelevents

/**
 * Asks the listener's bottom panel to show its buttons: bit 0x01 the call button, 0x02 the chat
 * button.
 */
class VisibilityEvent(val flags: Int)
