/*
 * Narrows the requested permissions to those not yet held, shows a rationale dialog, and on its
 * positive button adds a view-less RequestFragment that asks the system and answers the
 * PermissionCallback. The request lives only in the fragment's fields, which setRequest fills
 * before the fragment is added; request is an alias of requestPermission.
 */
package com.obtenia.ydlcommon.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for runtime permissions. Held permissions answer onGranted at once; otherwise the user
 * first reads why (rationale), then the system asks. A refusal shows how to turn the permission
 * on in the settings (settingsHint) and answers onDenied.
 */
object PermissionHelper {
    private const val TAG = "PermissionHelper"

    @JvmStatic
    fun requestPermission(
        activity: Activity,
        rationale: String,
        settingsHint: String,
        callback: PermissionCallback,
        vararg permissions: String
    ) {
        // Only missing permissions are asked for; with none missing the callback is answered at
        // once, without a dialog.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback.onGranted()
            return
        }
        // Hosting RequestFragment needs a FragmentActivity's fragment manager, so any other
        // activity gets onDenied without being asked.
        if (activity !is FragmentActivity) {
            callback.onDenied()
            return
        }
        // The negative button and cancelling by back or outside touch both report onDenied; the
        // positive button dismisses without cancelling, so nothing is reported until the fragment
        // answers.
        AlertDialog.Builder(activity)
            .setMessage(rationale)
            .setPositiveButton("去授权") { _, _ ->
                val fragment = RequestFragment()
                fragment.setRequest(missing.toTypedArray(), settingsHint, callback)
                // commitNow adds the fragment synchronously, so its onCreate runs with the request
                // already set.
                activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
            }
            .setNegativeButton("取消") { _, _ -> callback.onDenied() }
            .setOnCancelListener { callback.onDenied() }
            .show()
    }

    @JvmStatic
    fun request(
        activity: Activity,
        rationale: String,
        settingsHint: String,
        callback: PermissionCallback,
        vararg permissions: String
    ) = requestPermission(activity, rationale, settingsHint, callback, *permissions)

    /** A view-less fragment that asks the system and hands the answer on. */
    class RequestFragment : Fragment() {
        private var permissions: Array<String> = emptyArray()
        private var settingsHint: String = ""
        private var callback: PermissionCallback? = null

        fun setRequest(permissions: Array<String>, settingsHint: String, callback: PermissionCallback) {
            this.permissions = permissions
            this.settingsHint = settingsHint
            this.callback = callback
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The fields are not saved in a Bundle, so a fragment the system recreates has no
            // callback and removes itself without asking.
            if (callback == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, 1)
        }

        @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An empty result array counts as a refusal, and one refused permission out of several
            // refuses them all.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            // The callback is cleared before it is answered, so a repeated result cannot answer
            // twice.
            val answer = callback
            callback = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (granted) {
                answer?.onGranted()
            } else {
                Toast.makeText(requireContext(), settingsHint, Toast.LENGTH_LONG).show()
                answer?.onDenied()
            }
        }
    }
}
