package refreshevent

/**
 * Asks the list page on screen to scroll back to its top and refresh (its tab tapped again).
 */
class ScrollTopRefreshEvent
