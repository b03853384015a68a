/*
 * Runs tasks on one shared background thread, one at a time in submission order, and runs actions
 * on the main thread.
 */
package com.obtenia.ydlcommon.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * 后台线程与主线程上的任务
 */
object ThreadUtils {

    interface ThreadTask {
        fun doOnThread()
    }

    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnThread(task: ThreadTask) {
        executor.execute { task.doOnThread() }
    }

    @JvmStatic
    fun runOnUiThread(action: () -> Unit) {
        // On the main thread the action runs inline at once; elsewhere it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }
}
