/*
 * Shows a loading dialog with no title bar and an optional message. newInstance stores the message
 * in the arguments Bundle under ARG_MSG, onCreate reads it back into msg, and onViewCreated either
 * puts it in tvMsg or hides tvMsg when it is null or empty. show first removes this same instance
 * from the manager, so calling it twice does not add the fragment twice, and hide dismisses it
 * while allowing state loss. Each method first lets changeQuickRedirect run a replacement body.
 */
package com.welreno.ydlcommon.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.R
import kotlinx.android.synthetic.main.fragment_loading_dialog.view.*

class LoadingDialogFragment : DialogFragment() {

    // Set only in onCreate from the arguments; it stays null if the fragment was built without
    // newInstance, and tvMsg is then hidden.
    private var msg: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A redirect that accepts the call replaces the whole method, including the super call.
        if (PatchProxy.isSupport(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 12128, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 12128, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The message is read from the arguments rather than kept in a field set from outside,
            // so it survives when the system recreates the fragment.
            msg = arguments!!.getString(ARG_MSG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (PatchProxy.isSupport(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 12129, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)) {
            PatchProxy.accessDispatch(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 12129, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java) as View?
        } else {
            // Drops the dialog's title bar; this must happen before the dialog gets its content,
            // which DialogFragment sets after this view is returned.
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            inflater!!.inflate(R.layout.fragment_loading_dialog, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 12130, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, changeQuickRedirect, false, 12130, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // TextUtils.isEmpty treats null and empty alike, so newInstance(null) and newInstance("")
        // both give a dialog with no message line.
        if (!TextUtils.isEmpty(msg)) {
            view.tvMsg.text = msg
        } else {
            view.tvMsg.visibility = View.GONE
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(manager, tag), this, changeQuickRedirect, false, 12131, arrayOf<Class<*>>(FragmentManager::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(manager, tag), this, changeQuickRedirect, false, 12131, arrayOf<Class<*>>(FragmentManager::class.java, String::class.java), Void.TYPE)
            return
        }
        // Any exception from the remove transaction or super.show is only printed, so a failed
        // show leaves no dialog and does not crash the caller.
        try {
            // 先移除已添加的实例，避免重复添加
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun hide() {
        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 12132, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 12132, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Unlike dismiss, this does not throw when called after the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Bundle key that newInstance writes and onCreate reads; both must use the same key.
         */
        private var ARG_MSG = "arg_msg"

        fun newInstance(msg: String?): LoadingDialogFragment {
            return if (PatchProxy.isSupport(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 12127, arrayOf<Class<*>>(String::class.java), LoadingDialogFragment::class.java)) {
                PatchProxy.accessDispatch(arrayOf(msg), this, changeQuickRedirect, false, 12127, arrayOf<Class<*>>(String::class.java), LoadingDialogFragment::class.java) as LoadingDialogFragment
            } else {
                val fragment = LoadingDialogFragment()
                val args = Bundle()
                args.putString(ARG_MSG, msg)
                fragment.arguments = args
                fragment
            }
        }
    }
}
