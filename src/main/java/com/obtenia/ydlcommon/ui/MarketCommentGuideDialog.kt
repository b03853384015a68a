/*
 * Shows a centered dialog that asks the user to rate the app in the market or to send feedback,
 * and records in the default MMKV store when and how it was shown. onCreate stamps LAST_TIME_SHOW.
 * onViewCreated logs a page visit, sets IS_SHOW_DIALOG and wires three buttons, each of which
 * sends a click event and dismisses the dialog. The close button also sets IS_CLICK_CLOSE, the
 * market button opens the app's store page, and the complain button routes to the feedback screen
 * through ARouter. The show overload goes ahead only for a live activity, replaces any fragment
 * under the same tag, and falls back to showAllowingStateLoss when the normal show throws.
 */
package com.obtenia.ydlcommon.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mmkv.MMKV
import com.obtenia.ydlcommon.R
import com.obtenia.ydlcommon.base.BaseDialogFragment
import com.obtenia.ydlcommon.data.http.api.EventTracker
import app.AppHolder
import java.lang.reflect.Field

class MarketCommentGuideDialog : BaseDialogFragment() {

    private lateinit var close_dialog: TextView
    private lateinit var jump_market: TextView
    private lateinit var want_complain: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stamped when the fragment is created, so the time is stored even if no view is ever
        // built; it runs again and updates the stamp when the system recreates the fragment.
        val currentTimeMillis = System.currentTimeMillis()
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("LAST_TIME_SHOW", currentTimeMillis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventTracker.onEvent("page_visit",
            hashMapOf(
                "part" to "comment_popup_layer_page",
                "position" to "",
                "element" to ""
            )
        )
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("IS_SHOW_DIALOG", true)
        // The page visit and IS_SHOW_DIALOG are recorded before this check, so they are set even
        // when the early return skips wiring the buttons.
        if (context == null) {
            return
        }
        close_dialog = view.findViewById(R.id.close_dialog)
        jump_market = view.findViewById(R.id.jump_market)
        want_complain = view.findViewById(R.id.want_complain)
        close_dialog.setOnClickListener {
            EventTracker.onEvent("common_click",
                hashMapOf(
                    "part" to "comment_popup_layer_page",
                    "position" to "",
                    "element" to "close"
                )
            )

            val mmkv = MMKV.defaultMMKV()
            mmkv.encode("IS_CLICK_CLOSE", true)
            dismissAllowingStateLoss()
        }
        jump_market.setOnClickListener {
            EventTracker.onEvent("common_click",
                hashMapOf(
                    "part" to "comment_popup_layer_page",
                    "position" to "choice_area",
                    "content" to "给个好评",
                    "element" to "choice_item"
                )
            )
            val uri: Uri = Uri.parse("market://details?id=${AppHolder.getApp().packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                context?.let { it.startActivity(intent) }
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
            dismissAllowingStateLoss()
        }

        want_complain.setOnClickListener {
            EventTracker.onEvent("common_click",
                hashMapOf(
                    "part" to "comment_popup_layer_page",
                    "position" to "choice_area",
                    "content" to "我要吐槽",
                    "element" to "choice_item"
                )
            )
            // Navigates by route path; ARouter resolves the target screen at run time.
            ARouter.getInstance().build("/mine/FeedBackActivity").navigation()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Value passed to BaseDialogFragment, which decides how it is applied to the window.
     */
    override fun getWidth(): Int {
        return 800
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_platform_market_comment_guide
    }

    /**
     * 仅在activity存活时显示；若状态已保存导致显示失败，改用允许状态丢失的方式显示.
     */
    fun show(mActivity: AppCompatActivity, tag: String?) {
        if (ActivityUtils.isActivityAlive(mActivity)) {
            //判断activity是否存活
            if (!mActivity.isDestroyed) {

                val supportFragmentManager = mActivity.supportFragmentManager

                // A fragment already registered under the same tag is removed first, so two copies
                // are not stacked.
                val fragment = supportFragmentManager.findFragmentByTag(tag)

                if (fragment != null) {
                    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
                try {
                    // The normal show commits with a plain commit, which throws
                    // IllegalStateException once the activity's state has been saved.
                    super.show(supportFragmentManager, tag)
                } catch (e: IllegalStateException) {
                    showAllowingStateLoss(supportFragmentManager, tag)
                }
            }
        }
    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            // Sets the same private flags that DialogFragment.show sets internally, mDismissed to
            // false and mShownByMe to true, so the dialog treats itself as shown by this call and
            // a later dismiss works as usual. The fields are reached by name through reflection;
            // if a field is missing or cannot be accessed, the error is printed and the add below
            // still goes ahead.
            val dismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shown: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Does the same add as the normal show, but commits with state loss allowed so it does not
        // throw after state is saved; the added dialog can be lost if the activity is later
        // restored.
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
