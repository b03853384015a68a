package com.jalvitra.welreno.bean

import com.welreno.ydlcommon.http.BaseCommand

/**
 * A withdrawal account to add (withdraw-account/add).
 */
class AddAccountCmd : BaseCommand()
