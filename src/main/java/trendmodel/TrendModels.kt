package trendmodel

/*
 * Replies of the old trends (动态) endpoints that NetApiStore still declares. No screen of this
 * version reads them, so they hold no fields (but the follow result, which the old topic page reads).
 */

/** ask/detail-old: one trend. */
class TrendsDetail

/** sq-active/active-comments: a comment of a trend. */
class TrendComment

/** sq-active/reply-detail: one reply with its thread. */
class TrendReplyDetail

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
