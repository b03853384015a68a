package com.jalvitra.welreno.fragment;

import android.app.Dialog;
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
     * 请求可能在对话框真正显示之前就回来了，此时不能再提交关闭
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
