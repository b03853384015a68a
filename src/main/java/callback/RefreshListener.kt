package callback

/**
 * 列表项通知宿主页：返回时是否要刷新由宿主决定
 */
interface RefreshListener {
    fun onRefresh()
}
