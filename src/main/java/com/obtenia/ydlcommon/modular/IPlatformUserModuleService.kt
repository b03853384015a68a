/*
 * ARouter provider contract that exposes the platform's login session as a nullable user property.
 */
package com.obtenia.ydlcommon.modular

import com.alibaba.android.arouter.facade.template.IProvider
import com.welreno.user.api.bean.LoginSession as User

interface IPlatformUserModuleService : IProvider {
    /**
     * Get the user information
     */
    val user: User ?
}
