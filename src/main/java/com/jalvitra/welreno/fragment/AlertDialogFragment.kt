/*
 * Shows a dialog with a title, a message and one confirm button, and tells its host when the
 * button is confirmed. newInstance puts the two strings in the arguments bundle, onCreate reads
 * them back into fields, and onViewCreated writes them into the inflated layout's text views.
 * onAttach requires the host Context to implement the listener interface and keeps it until
 * onDetach clears it. As a result, a confirm click reaches the host only while the fragment is
 * attached, and the dialog then dismisses itself. Each method first asks PatchProxy whether a
 * patch handles the call, and if so returns at once instead of running its own body.
 */
package com.jalvitra.welreno.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import com.jalvitra.welreno.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.obtenia.burypointlib.TrackingHelper

/**
 * Use the [AlertDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AlertDialogFragment : DialogFragment() {

    /**
     * Filled from the arguments in onCreate; stays null when there are no arguments or a key is
     * absent.
     */
    private var title: String? = null
    private var message: String? = null

    /**
     * Holds the attached host cast in onAttach; it is null again after onDetach, which is why the
     * click handler uses a safe call.
     */
    private var listener: OnAlertDialogFragmentInteractionListener? = null

    /**
     * Adds the fragment through a plain transaction and commits even after the host has saved its
     * state. A null manager does nothing, and an IllegalStateException from the transaction is
     * printed and swallowed.
     */
    fun showAllowingStateLoss(manager: FragmentManager?, tag: String?) {
        // If the patch dispatcher reports that it handled this call, the original body is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(manager, tag), this, changeQuickRedirect, false, 208, arrayOf<Class<*>>(FragmentManager::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        try {
            manager?.beginTransaction()?.run {
                add(this@AlertDialogFragment, tag)
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace();
        }
    }

    override fun onAttach(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 209, arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onAttach(context)
        // Attaching to a context that is not a listener fails at once with a RuntimeException, so
        // every host must implement the interface.
        if (context is OnAlertDialogFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnAlertDialogFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 204, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // The keys match those written by newInstance; a fragment built with the plain constructor
        // keeps a null title and message.
        arguments?.let {
            title = it.getString(ARG_PARAM_1)
            message = it.getString(ARG_PARAM_2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // For methods that return a value, the patched result is cast to the declared type and
        // returned in place of the normal one.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 205, arrayOf<Class<*>>(Bundle::class.java), Dialog::class.java)
        if (result.isSupported) {
            return result.result as Dialog
        }
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature works only before the window content is set, so it is called here, before
        // the fragment's view is placed in the dialog; the layout supplies its own title text
        // view.
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 206, arrayOf<Class<*>>(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)
        if (result.isSupported) {
            return result.result as View?
        }
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_alert_dialog, container, false)
    }

    override fun onDetach() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 210, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onDetach()
        // Dropping the reference stops a detached fragment from calling back into a host it no
        // longer belongs to.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 207, arrayOf<Class<*>>(View::class.java, Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // A null title or message simply leaves the matching text view empty.
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<TextView>(R.id.tvMessage).text = message
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)
        btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The anonymous listener has no changeQuickRedirect of its own, so this reads the
                // companion's field.
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 214, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                // The click is recorded for tracking before the host is told and the dialog is
                // dismissed.
                TrackingHelper.onClick(v);
                listener?.onConfirm()
                // Dismissal also tolerates state loss, matching the way showAllowingStateLoss adds
                // the dialog.
                dismissAllowingStateLoss()
            }
        })
    }

    interface OnAlertDialogFragmentInteractionListener {
        fun onConfirm()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * These are the bundle keys shared by newInstance and onCreate.
         */
        private var ARG_PARAM_1 = "param1"
        private var ARG_PARAM_2 = "param2"
        /**
         * Passing the strings through the arguments bundle lets them survive when the system
         * re-creates the fragment.
         */
        fun newInstance(title: String, message: String): AlertDialogFragment {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(title, message), this, changeQuickRedirect, false, 213, arrayOf<Class<*>>(String::class.java, String::class.java), AlertDialogFragment::class.java)
            if (result.isSupported) {
                return result.result as AlertDialogFragment
            }
            val fragment = AlertDialogFragment()
            val args = Bundle()
            args.putString(ARG_PARAM_1, title)
            args.putString(ARG_PARAM_2, message)
            fragment.arguments = args
            return fragment
        }
    }
}
