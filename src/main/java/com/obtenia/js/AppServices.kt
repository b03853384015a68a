package com.obtenia.js

import com.obtenia.confide.api.IConfideService
import com.obtenia.ydlcommon.modular.ServiceLocator
import user.UserSettingsManager

/**
 * The services the JS bridge works with: the signed-in user, and the confide module that places
 * the calls a page asks for.
 */
object AppServices {
    fun userManager(): UserSettingsManager = UserSettingsManager

    fun jsManager(): IConfideService = ServiceLocator.get(IConfideService::class.java)
}
