/*
 * A dialog that shows the offered version in its title, reports through one listener which of two
 * buttons was tapped, then closes itself. The listener is a plain field set by setListener, not a
 * fragment argument, so it must be set on this instance before a tap; an instance the system
 * recreates has none and only closes.
 */
package com.jalvitra.welreno.fragment;

import android.view.View;
import android.widget.TextView;

import com.chengxuanzhang.lib.base.BaseDialogFragment;
import com.jalvitra.welreno.R;
import com.welreno.ydlcommon.data.VersionData;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * Offers the newer version: "以后再说" or "立即更新"; the listener hears which, then the dialog
 * closes.
 */
@EFragment(R.layout.fragment_dialog_update)
public class UpdateDialogFragment extends BaseDialogFragment {

    public interface UpdateSelectListener {
        void select(boolean update);
    }

    @ViewById(R.id.tv_update_title)
    TextView tv_update_title;

    @FragmentArg
    VersionData version;

    private UpdateSelectListener listener;

    public void setListener(UpdateSelectListener listener) {
        this.listener = listener;
    }

    @AfterViews
    void init() {
        // A missing version gives an empty string to the format, so the title still shows, just
        // without a version number.
        tv_update_title.setText(getString(R.string.old_update_title, version == null ? "" : version.ver));
    }

    @Click({R.id.tv_update_later, R.id.tv_update_now})
    void click(View view) {
        // The flag is true only for the update-now button; with no listener the tap still closes
        // the dialog.
        if (listener != null) listener.select(view.getId() == R.id.tv_update_now);
        dismiss();
    }
}
