package com.welreno.ydlcommon.app

import android.annotation.SuppressLint
import android.app.Application

/**
 * The application context for the common module, which cannot name the app's Application class:
 * the running process's Application.
 */
object YdlCommonApp {

    private var app: Application? = null

    @SuppressLint("PrivateApi")
    fun getApp(): Application {
        return app ?: (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Application).also { app = it }
    }
}
