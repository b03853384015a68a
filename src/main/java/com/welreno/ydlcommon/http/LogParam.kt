package com.welreno.ydlcommon.http

import java.io.File

/** An error log file and what it is about, for the log upload. */
data class LogParam(val apiurl: String, val os_type: Int, val errorCode: Int, val errorMsg: String, val file: File)
