package com.welreno.user.widget.utils

import android.app.Activity
import com.welreno.user.widget.PrivacyDialog

/**
 * Private constructor makes getInstance the only entry point.
 */
class PrivacyDialogUtils private constructor() {
    var dialog: PrivacyDialog? = null
    private var dialogActivity: Activity? = null

    // Creates the dialog once per Activity; later calls from the same Activity keep the existing one
    fun showPrivacyDialog(activity: Activity, title: String?, message: String?) {
        if (dialog == null || dialogActivity !== activity) {
            dialog = PrivacyDialog(activity, title, message)
            dialogActivity = activity
        }
    }

    companion object {
        fun getInstance(): PrivacyDialogUtils {
            return instanceLazy.value
        }

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls get one shared
         * instance.
         */
        private val instanceLazy = lazy<PrivacyDialogUtils> { PrivacyDialogUtils() }
    }
}
