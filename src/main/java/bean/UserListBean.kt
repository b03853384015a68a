package bean

import com.obtenia.ydlcommon.bean.community.CommunityMember

/**
 * One page of members and how many there are in all.
 */
data class UserListBean(
        var list: MutableList<CommunityMember>? = null,
        var total: Int? = null
)
