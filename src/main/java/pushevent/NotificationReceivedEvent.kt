package pushevent

/**
 * Posted when a push notification has arrived.
 */
class NotificationReceivedEvent
