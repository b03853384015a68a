package userbean

import java.io.Serializable

/**
 * 用户的本地设置
 */
class UserSetting : Serializable {
    /** 是否已弹过读取手机状态权限的说明 */
    var phoneStatusPermissionIsShow: Boolean = false
}
