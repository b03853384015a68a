/*
 * Shows its title argument and two choice views, which share one click handler that tells them
 * apart by view id.
 */
package com.jalvitra.welreno.fragment;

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
 * 选性别：男回调 1，女回调 0，选了就关闭
 */
@EFragment(R.layout.fragment_dialog_choose_sex)
public class ChooseSexDialogFragment extends BaseDialogFragment {

    public interface SelectListener {
        void select(int sex);
    }

    @FragmentArg
    String title;

    @ViewById
    TextView tv_title;

    /**
     * Held as a plain field, not an argument, so a dialog the system recreates has no listener,
     * and a tap then only closes it.
     */
    private SelectListener listener;

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @AfterViews
    void init() {
        tv_title.setText(title);
    }

    @Click({R.id.tv_male, R.id.tv_female})
    void click(View view) {
        dismiss();
        if (listener != null) {
            // Any view other than tv_male reports 0.
            listener.select(view.getId() == R.id.tv_male ? 1 : 0);
        }
    }
}
