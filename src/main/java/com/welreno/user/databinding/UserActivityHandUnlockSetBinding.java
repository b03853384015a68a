/*
 * Binds the views of the user_activity_hand_unlock_set layout to typed final fields. Both inflate
 * overloads create the tree and then delegate to bind, so any binding passes the same checks. bind
 * looks up four child ids in order and either returns an instance whose fields are all non-null or
 * throws an exception that names the first id it could not find. getRoot returns the root
 * LinearLayout that the fields were found under.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.TitleBar;
import com.obtenia.ydlcommon.view.shoushi.Lock9View;
import com.obtenia.ydlcommon.view.shoushi.LockIndicator;
import com.welreno.user.R;

public final class UserActivityHandUnlockSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Lock9View lock9View;
    @NonNull
    public final TextView textTip;
    @NonNull
    public final LockIndicator tipBar;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Private, so instances exist only after bind has verified every view.
     */
    private UserActivityHandUnlockSetBinding(@NonNull LinearLayout rootView, @NonNull Lock9View lock9View, @NonNull TextView textTip, @NonNull LockIndicator tipBar, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.lock9View = lock9View;
        this.textTip = textTip;
        this.tipBar = tipBar;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityHandUnlockSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityHandUnlockSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens through the explicit addView,
        // so bind is given the inflated root itself.
        View root = inflater.inflate(R.layout.user_activity_hand_unlock_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityHandUnlockSetBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error can name the missing view.
        int id;
        // The lookup order lock9View, text_tip, tip_bar, title_bar decides which id the error
        // reports when several are absent: the earliest missing one wins, because the block is
        // left at the first null.
        missingId: {
            id = R.id.lock9View;
            Lock9View lock9View = ViewBindings.findChildViewById(rootView, id);
            if (lock9View == null) {
                break missingId;
            }

            id = R.id.text_tip;
            TextView textTip = ViewBindings.findChildViewById(rootView, id);
            if (textTip == null) {
                break missingId;
            }

            id = R.id.tip_bar;
            // A view under tip_bar that is not a LockIndicator fails the implicit cast with
            // ClassCastException rather than reaching the missing-id error.
            LockIndicator tipBar = ViewBindings.findChildViewById(rootView, id);
            if (tipBar == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Runs only when none of the four lookups returned null. It casts the root to
            // LinearLayout, which fails with ClassCastException for any other root type.
            return new UserActivityHandUnlockSetBinding((LinearLayout) rootView, lock9View, textTip,
                    tipBar, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
