package com.jalvitra.welreno

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

/**
 * A simple [DialogFragment] subclass.
 * Activities that contain this fragment must implement the
 * [AlertDialogFragment.OnAlertDialogFragmentInteractionListener] interface
 * to handle interaction events.
 * Use the [AlertDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 * <p/>
 * providoe a title and a message
 */
public class AlertDialogFragment : DialogFragment() {
    private var title: String? = null;
    private var message: String? = null;
    private var mListener: OnAlertDialogFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Arguments are kept across recreation, so title and message come back after a
            // rotation without saving the fields.
            title = arguments!!.getString(ARG_PARAM1)
            message = arguments!!.getString(ARG_PARAM2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the dialog's content is set; the default title bar is removed so the
        // layout's tvTitle is the only heading.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_alert_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        val tvTile = view.findViewById(R.id.tvTitle) as TextView
        tvTile.text = title
        val tvMessage = view.findViewById(R.id.tvMessage) as TextView
        tvMessage.text = message
        val btnConfirm = view.findViewById(R.id.btnConfirm) as Button
        btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // mListener is null only after onDetach, so a late click just dismisses.
                if (mListener != null) {
                    mListener!!.onConfirmClicked();
                }
                // Allowing state loss avoids an IllegalStateException when the click lands after
                // onSaveInstanceState.
                dismissAllowingStateLoss();
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null manager does nothing, and a failing commit is only logged. State loss is allowed, so
     * the dialog may not come back after recreation.
     */
    public fun showAllowingStateLose(manager: FragmentManager?, tag: String?): Unit {
        try {
            var transaction: FragmentTransaction? = manager?.beginTransaction()
            transaction?.add(this, tag);
            transaction?.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {
            ignored.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnAlertDialogFragmentInteractionListener) {
            mListener = context
        } else {
            // Every host must implement the listener; otherwise attaching fails at once.
            throw RuntimeException(context.toString() + " must implement OnAlertDialogFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the detached fragment does not keep the activity alive.
        mListener = null
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnAlertDialogFragmentInteractionListener {
        public fun onConfirmClicked()
    }

    companion object {
        private var ARG_PARAM1 = "param1"
        private var ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.

         * @param title
         * *
         * @param message
         * *
         * @return A new instance of fragment AlertDialogFragment.
         */
        fun newInstance(title: String, message: String): AlertDialogFragment {
            // Create instances here so title and message go through arguments and survive
            // recreation.
            val fragment = AlertDialogFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, title)
            args.putString(ARG_PARAM2, message)
            fragment.arguments = args
            return fragment
        }
    }
}
