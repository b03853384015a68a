/*
 * Exposes a TopicHttp through a getter that calls TopicHttpImpl.getInstance() on each access.
 */
package com.welreno.dynamic.topic.http

object TopicDataManager {

    val http: TopicHttp
        get() = TopicHttpImpl.getInstance()
}
