package community

/**
 * Which button of an item was tapped (ClickState.isClickedType), and the links that shares of
 * voices, questions and topics point at (the item's id is appended).
 */
object ClickType {
    const val CLICK_FOLLOW = 1
    const val CLICK_COLLECT = 2
    const val CLICK_WARM = 3
    const val VOICE_QA = "http://m.course-app.example/community/detail?id="
    const val TOPIC_SHAREURL = "http://m.course-app.example/community/topic?id="
}
