package trendmodel

/*
 * Replies of the old trends (动态) endpoints that NetApiStore still declares. No screen of this
 * version reads them, so they hold no fields (but the follow result, which the old topic page reads,
 * and the reply detail of the old reply page).
 */

/** ask/detail-old: one trend. */
class TrendsDetail

/** sq-active/active-comments: a comment of a trend. */
class TrendComment

/** sq-active/reply-detail: one reply of a trend, the trend it is on and the replies under it. */
class TrendReplyDetail {
    @JvmField var trend: Trend? = null
    @JvmField var reply: Reply? = null
    @JvmField var replies: List<Reply> = emptyList()

    /** The trend: who posted it (expert 1 for a counsellor; sex 1 man, 2 woman), its text and counts. */
    class Trend {
        @JvmField var user_id: String = ""
        @JvmField var name: String = ""
        @JvmField var sex: Int = 0
        @JvmField var expert: Int = 0
        @JvmField var time: String = ""
        @JvmField var content: String = ""
        @JvmField var reply_num: Int = 0
    }

    /** A reply: who wrote it, when, its text, its likes and whether the user liked it (is_zan 1). */
    class Reply {
        @JvmField var id: Int = 0
        @JvmField var user_id: String = ""
        @JvmField var name: String = ""
        @JvmField var sex: Int = 0
        @JvmField var time: String = ""
        @JvmField var content: String = ""
        @JvmField var zan_num: Int = 0
        @JvmField var is_zan: Int = 0
    }
}

/** sq-active/reply: the posted comment or reply. */
class CommitReplyResult

/** sq-active/publish: the published trend. */
class PublishTrendResult

/** sq-active/person: a member's page. */
class MemberInfo

/** sq-active/focus: the follow result. */
class FocusResult {
    /** 1 followed, 0 no longer followed */
    @JvmField var status: Int = 0
}

/** consult/get-expert and doctor/personalChat: the expert to chat with. */
class ExpertInfo
