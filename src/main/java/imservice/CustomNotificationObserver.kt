package imservice

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.CustomNotification

/**
 * 自定义系统通知的观察者
 */
interface CustomNotificationObserver : Observer<CustomNotification>
