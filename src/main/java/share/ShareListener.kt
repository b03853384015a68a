package share

/**
 * Hears how a share sheet that the community module opened ends: the viewer's follow and block
 * marks on the poster afterwards, and whether the item must be redrawn (it was deleted).
 */
interface ShareListener {
    fun onShareResult(followed: Boolean, blacked: Boolean, isRefresh: Boolean)
}
