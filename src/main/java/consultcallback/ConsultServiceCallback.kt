/*
 * The service list's three actions reach its host through these callbacks; selection also passes
 * the booking status.
 */
package consultcallback

import consultservice.ConsultServiceItem

/**
 * 服务列表里的操作：提醒咨询师开放时间、选中一个服务（带上预约状态）、关闭
 */
interface ConsultServiceCallback {
    fun onRemindClick()

    fun onServiceSelected(serviceBean: ConsultServiceItem.ConsultServiceBean, consultStatus: Int)

    fun onCloseClick()
}
