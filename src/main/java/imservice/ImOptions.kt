package imservice

/**
 * IM 初始化选项：通知栏的图标与是否响铃、震动
 */
class ImOptions(val notificationIcon: Int = 0, val ring: Boolean = true, val vibrate: Boolean = true)
