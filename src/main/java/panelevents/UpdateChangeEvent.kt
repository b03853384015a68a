package panelevents

/**
 * Switches the listener's bottom panel to another listener (doctorId "0" hides the chat button).
 */
class UpdateChangeEvent(val doctorId: String, val title: String, val uid: String, val expertUrl: String)
