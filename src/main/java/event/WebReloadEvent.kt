package event

/**
 * Asks an open web page (the listener detail page) to set up its web view again and reload.
 */
class WebReloadEvent
