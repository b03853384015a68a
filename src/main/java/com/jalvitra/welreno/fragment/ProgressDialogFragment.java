/*
 * A progress dialog that a tap outside cannot close; show and dismiss are guarded so that repeated
 * shows add one instance and an early dismiss does nothing.
 */
package com.jalvitra.welreno.fragment;

import android.app.Dialog;
import android.app.FragmentManager;
import android.os.Bundle;

import com.chengxuanzhang.lib.base.BaseDialogFragment;
import com.jalvitra.welreno.R;

import org.androidannotations.annotations.EFragment;

/**
 * 请求进行中的转圈对话框，请求回来后由页面关掉
 */
@EFragment(R.layout.fragment_dialog_progress)
public class ProgressDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 连续的请求（注册后接着登录）会再次 show，已显示时不再添加
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // isAdded covers this instance, and the tag lookup covers another instance already shown
        // under the same tag; either one returns early.
        if (isAdded() || manager.findFragmentByTag(tag) != null) return;
        super.show(manager, tag);
    }

    /**
     * 请求可能在对话框真正显示之前就回来了，此时不能再提交关闭
     */
    @Override
    public void dismiss() {
        // A null manager means the fragment is not attached, so nothing is dismissed;
        // dismissAllowingStateLoss also lets the close go through after the host has saved its
        // state.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
