package bean

import yi.Topic

/**
 * One page of topics and how many there are in all.
 */
data class TopicListBean(
        val list: MutableList<Topic> = ArrayList(),
        val total: Int? = null
)
