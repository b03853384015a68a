package tracker

import com.obtenia.ydlcommon.data.http.api.EventTracker
import java.util.UUID

/**
 * The page visit that the tracking events belong to: refresh starts a new visit (a new id) and
 * records it.
 */
object PageTracker {

    var pageId: String = UUID.randomUUID().toString()
        private set

    fun refresh() {
        pageId = UUID.randomUUID().toString()
        EventTracker.onEvent("page_view", mapOf("page_id" to pageId))
    }
}
