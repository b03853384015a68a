package rn

/**
 * Posted on the EventBus when the user deleted a post of his from its detail page.
 */
class DeleteEvent
