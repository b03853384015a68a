/*
 * Two separate callbacks, one for each kind of tap on the booking calendar; neither carries the
 * tapped slot.
 */
package listener

/**
 * 预约日历的点击：点了一个可约的时间段，或点了“请咨询师开放时间”的提示
 */
interface CalendarClickListener {
    fun itemReducibleClick()

    fun openScriptTime()
}
