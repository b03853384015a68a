package messageevent

/**
 * Asks the message tab to show one of its pages (1 interactions, 2 system messages).
 */
class MessageTabEvent(val tab: Int)
