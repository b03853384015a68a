/*
 * Shows a title and button texts from its arguments and reports which button was tapped through
 * one handler that checks the view id. The listener is optional.
 */
package com.jalvitra.welreno.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chengxuanzhang.lib.base.BaseDialogFragment;
import com.jalvitra.welreno.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 提示对话框：标题和一到两个按钮，左边按钮回调 0，右边按钮回调 1，点了就关闭；没有 rightString 时只有左边按钮
 */
@EFragment(R.layout.fragment_dialog_confirm)
public class ConfirmDialogFragment extends BaseDialogFragment {

    public interface SelectListener {
        void select(int select);
    }

    @FragmentArg
    String title;
    @FragmentArg
    String leftString;
    @FragmentArg
    String rightString;

    @ViewById
    TextView tv_title;
    @ViewById
    TextView tv_left;
    @ViewById
    TextView tv_right;

    /**
     * A plain field, not an argument, so it is lost when the system recreates the dialog, and taps
     * then only close it.
     */
    private SelectListener listener;

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @AfterViews
    void init() {
        tv_title.setText(title);
        tv_left.setText(leftString);
        // A null or empty rightString hides the right button, e.g. a plain notice that has only
        // the left one.
        if (TextUtils.isEmpty(rightString)) {
            tv_right.setVisibility(View.GONE);
        } else {
            tv_right.setText(rightString);
        }
    }

    @Click({R.id.tv_left, R.id.tv_right})
    void click(View view) {
        // Closes before reporting, so the listener's work runs after dismiss has been asked for.
        dismiss();
        if (listener != null) {
            listener.select(view.getId() == R.id.tv_right ? 1 : 0);
        }
    }
}
