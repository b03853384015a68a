package cache

import entity.CommunityDataBean

/**
 * The community's settings once fetched, kept for the rest of the process.
 */
object CommunityDataCache {
    var mData: CommunityDataBean? = null
}
