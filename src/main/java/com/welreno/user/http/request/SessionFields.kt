/*
 * Read the session through UserSettingsManager; both return null when getUserSession returns null.
 */
package com.welreno.user.http.request

import user.UserSettingsManager

/**
 * 当前登录用户的 uid 与 accessToken，需要登录态的请求参数带上它们
 */
internal fun currentUid(): String? = UserSettingsManager.getUserSession()?.uid

internal fun currentToken(): String? = UserSettingsManager.getUserSession()?.accessToken
