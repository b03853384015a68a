/*
 * Binds the views of the user_activity_me_privacy layout to typed final fields under a
 * LinearLayout root, including two MyToggleButton fields, shoushi and zhiwen. The inflate
 * overloads create the tree and call bind. bind checks five ids in order and returns an instance
 * only when all of them exist; otherwise it throws an exception that names the first missing id.
 * getRoot exposes the root that the fields were looked up under.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.MyToggleButton;
import com.welreno.user.R;

public final class UserActivityMePrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView fingerTip;
    @NonNull
    public final LinearLayout linUpdate;
    @NonNull
    public final RelativeLayout relaFinger;
    @NonNull
    public final MyToggleButton shoushi;
    @NonNull
    public final MyToggleButton zhiwen;
    /**
     * Private, so bind is the only producer of instances and every field it passes is already
     * known to be non-null.
     */
    private UserActivityMePrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView fingerTip, @NonNull LinearLayout linUpdate, @NonNull RelativeLayout relaFinger, @NonNull MyToggleButton shoushi, @NonNull MyToggleButton zhiwen) {
        this.rootView = rootView;
        this.fingerTip = fingerTip;
        this.linUpdate = linUpdate;
        this.relaFinger = relaFinger;
        this.shoushi = shoushi;
        this.zhiwen = zhiwen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityMePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root starts without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityMePrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root. Attachment is done by
        // addView when requested, so bind is handed the layout's root.
        View root = inflater.inflate(R.layout.user_activity_me_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityMePrivacyBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error can name the missing view.
        int id;
        // Each lookup writes id before searching, and the first null exits the block with that id
        // kept. For example, if finger_tip, lin_update and rela_finger are present but shoushi is
        // not, the message names shoushi and zhiwen is never looked up.
        missingId: {
            id = R.id.finger_tip;
            TextView fingerTip = ViewBindings.findChildViewById(rootView, id);
            if (fingerTip == null) {
                break missingId;
            }

            id = R.id.lin_update;
            LinearLayout linUpdate = ViewBindings.findChildViewById(rootView, id);
            if (linUpdate == null) {
                break missingId;
            }

            id = R.id.rela_finger;
            RelativeLayout relaFinger = ViewBindings.findChildViewById(rootView, id);
            if (relaFinger == null) {
                break missingId;
            }

            // shoushi and zhiwen share the MyToggleButton class, so only their ids decide which
            // field gets which view. A view of another class under either id throws
            // ClassCastException at the implicit cast.
            id = R.id.shoushi;
            MyToggleButton shoushi = ViewBindings.findChildViewById(rootView, id);
            if (shoushi == null) {
                break missingId;
            }

            id = R.id.zhiwen;
            MyToggleButton zhiwen = ViewBindings.findChildViewById(rootView, id);
            if (zhiwen == null) {
                break missingId;
            }

            // Runs only when all five views were found. It throws ClassCastException if the root
            // is not a LinearLayout.
            return new UserActivityMePrivacyBinding((LinearLayout) rootView, fingerTip, linUpdate,
                    relaFinger, shoushi, zhiwen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
