package sessionmodel

/**
 * “你可能想了解”消息里的一项帮助
 */
class EventApi(var title: String? = null)
