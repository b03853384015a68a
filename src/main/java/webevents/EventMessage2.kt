package webevents

/**
 * Asks the web panel on screen to set up its web view again.
 */
class EventMessage2
