package wi

/**
 * The assistant's mini program: the WeChat id to open and the source code its page is opened with.
 */
class MiniInfo(val appletId: String? = null, val ffrom: String? = null)
