/*
 * Turns visibility changes into onPause and onResume calls and owns one loading dialog.
 * onActivityCreated sets a flag that setUserVisibleHint waits for before forwarding, while
 * onHiddenChanged forwards at once. showProgressDialog creates the dialog lazily and shows it in
 * the child fragment manager. dismissProgressDialog closes it and drops the reference, and
 * onDetach calls it so no dialog outlives the attachment.
 */
package com.welreno.dynamic;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.ydlcommon.ui.LoadingDialogFragment;

public class BaseFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Becomes true after onActivityCreated and is never reset here; until then, setUserVisibleHint
     * only passes the hint to the superclass.
     */
    boolean isonActivityCreated;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1059, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1059, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onActivityCreated(savedInstanceState);
            isonActivityCreated = true;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1060, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1060, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            super.onHiddenChanged(hidden);
            // Showing or hiding through a fragment transaction leaves the lifecycle state
            // unchanged, so the fragment's own pause and resume code is called directly.
            if (hidden) {
                onPause();
            } else {
                onResume();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1061, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1061, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                // A hint sent before the flag is set does not trigger resume or pause, and it is
                // not replayed later.
                if (isonActivityCreated) {
                    onResume();
                }
            } else {
                if (isonActivityCreated) {
                    onPause();
                }
            }
        }
    }

    /**
     * Kept between calls so a dialog that is already added is not shown twice; only
     * dismissProgressDialog resets it to null.
     */
    protected LoadingDialogFragment loadingDialogFragment;

    public void showProgressDialog(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 1062, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 1062, new Class[]{String.class}, Void.TYPE);
        } else {
            // message takes effect only when a new dialog is built. For example, calling with
            // "Saving" while the dialog created with "Loading" is still held leaves "Loading" on
            // screen, and if that held dialog is no longer added, the same instance is shown
            // again.
            if (loadingDialogFragment == null) {
                loadingDialogFragment = LoadingDialogFragment.Companion.newInstance(message);
            } else if (loadingDialogFragment.isAdded()) {
                return;
            }

            loadingDialogFragment.show(getChildFragmentManager(), null);
        }
    }


    public void dismissProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1063, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1063, new Class[0], Void.TYPE);
        } else if (loadingDialogFragment != null && loadingDialogFragment.getFragmentManager() != null) {
            // A dialog whose show is still pending has its fragment manager but is not added yet.
            loadingDialogFragment.dismissAllowingStateLoss();
            // Clearing the reference makes the next showProgressDialog build a fresh dialog with
            // its own message.
            loadingDialogFragment = null;
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1064, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1064, new Class[0], Void.TYPE);
        } else {
            super.onDetach();
            dismissProgressDialog();
        }
    }


}
