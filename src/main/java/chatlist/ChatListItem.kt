package chatlist

/**
 * 私聊列表的一行。isThreeItem 为 true 时是分隔标签行，不带会话数据
 */
class ChatListItem {
    var isThreeItem: Boolean = false
    var toUid: Long = 0
    var toName: String = ""
    var head: String = ""
    var utype: Int = 0
    var doctorTitle: String = ""
    var orderStatus: Int = 0
    var listenOrderStatus: Int = 0
    var orderCount: Int = 0
    var listenOrderCount: Int = 0
    var timeStr: String = ""
    var time: Long = 0
    var content: String = ""
    var noReadAtContent: String? = null
    var is_top: Int = 0
    var unReadNum: Int = 0
}
