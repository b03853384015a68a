/*
 * A single callback that the list's owner receives when a full refresh starts.
 */
package listener

/**
 * 列表要从头刷新（清掉排序与应答的条件）
 */
interface BjEventCallback {
    fun onRefreshStart()
}
