package bean

import yi.Topic

/**
 * One page of topics and how many there are in all.
 */
data class TopicListBean(
        var list: MutableList<Topic>? = null,
        var total: Int? = null
)
