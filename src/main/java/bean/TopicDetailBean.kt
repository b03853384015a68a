package bean

/**
 * The old topic detail page (ask/topic-old): the topic, who follows it, how to share it and the
 * trends pinned on top.
 */
class TopicDetailBean {
    @JvmField var topic: Topic? = null
    @JvmField var totalMembers: Int = 0
    @JvmField var members: MutableList<Member>? = null
    @JvmField var share: Share? = null
    @JvmField var top_data: MutableList<TopData>? = null

    class Topic {
        @JvmField var title: String? = null
        @JvmField var description: String? = null
        @JvmField var cover: String? = null
        @JvmField var visitCount: Int = 0
        @JvmField var postsCount: Int = 0
        /** "1" when the user follows the topic */
        @JvmField var isFocused: String? = null
    }

    class Member {
        @JvmField var uid: String? = null
        @JvmField var head: String? = null
    }

    class Share {
        @JvmField var title: String? = null
        @JvmField var shareUrl: String? = null
        @JvmField var desc: String? = null
        @JvmField var cover: String? = null
    }

    /** A trend pinned on top of the topic. */
    class TopData {
        @JvmField var id: String? = null
        @JvmField var title: String? = null
    }
}
