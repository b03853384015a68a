/*
 * The channel id is sent with uid and accessToken captured from the session at construction.
 */
package com.welreno.user.http.request

/**
 * 上报推送渠道 id
 */
class ChannelIdParam(var channel_id: String) {
    var uid: String? = currentUid()
    var accessToken: String? = currentToken()
}
