package com.jalvitra.welreno.bean

import com.welreno.ydlcommon.http.BaseCommand

/**
 * Asks for the signed-in user's profile; the user comes from the base fields.
 */
class UserInfoCmd : BaseCommand()
