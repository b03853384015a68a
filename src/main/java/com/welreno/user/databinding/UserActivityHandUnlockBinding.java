/*
 * Binds the views of the user_activity_hand_unlock layout to typed final fields, so callers can
 * reach them without calling findViewById themselves. Both inflate overloads build the view tree
 * and hand its root to bind. bind looks up six child ids in a fixed order and builds an instance
 * only when every one is found; otherwise it throws an exception that names the first absent id.
 * Because the constructor is private, every instance comes from bind, so each field is non-null
 * once an instance exists. getRoot returns the root LinearLayout, for example to be set as screen
 * content.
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

import com.obtenia.ydlcommon.view.CircleImageView;
import com.obtenia.ydlcommon.view.TitleBar;
import com.obtenia.ydlcommon.view.shoushi.Lock9View;
import com.welreno.user.R;

public final class UserActivityHandUnlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CircleImageView headImg;
    @NonNull
    public final Lock9View lock9View;
    @NonNull
    public final TextView textForget;
    @NonNull
    public final TextView textLogin;
    @NonNull
    public final TextView textTip;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Private, so the only way to get an instance is through bind, which passes in views it has
     * already checked for null.
     */
    private UserActivityHandUnlockBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView headImg, @NonNull Lock9View lock9View, @NonNull TextView textForget, @NonNull TextView textLogin, @NonNull TextView textTip, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.headImg = headImg;
        this.lock9View = lock9View;
        this.textForget = textForget;
        this.textLogin = textLogin;
        this.textTip = textTip;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityHandUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityHandUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot stays false and the addView below does the attaching, so bind always
        // receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.user_activity_hand_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityHandUnlockBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error can name the missing view.
        int id;
        // Each step stores its id before searching. The first null result breaks out of the
        // labeled block with id still holding that id. For example, if head_img is found but
        // lock9View is absent, id equals R.id.lock9View and the message names lock9View. Ids after
        // a missing one are never checked.
        missingId: {
            id = R.id.head_img;
            // If the view under this id has another class, the implicit cast from the generic
            // lookup throws ClassCastException here instead of taking the missing-view path.
            CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
            if (headImg == null) {
                break missingId;
            }

            id = R.id.lock9View;
            Lock9View lock9View = ViewBindings.findChildViewById(rootView, id);
            if (lock9View == null) {
                break missingId;
            }

            id = R.id.text_forget;
            TextView textForget = ViewBindings.findChildViewById(rootView, id);
            if (textForget == null) {
                break missingId;
            }

            id = R.id.text_login;
            TextView textLogin = ViewBindings.findChildViewById(rootView, id);
            if (textLogin == null) {
                break missingId;
            }

            id = R.id.text_tip;
            TextView textTip = ViewBindings.findChildViewById(rootView, id);
            if (textTip == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all six views were found. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new UserActivityHandUnlockBinding((LinearLayout) rootView, headImg, lock9View,
                    textForget, textLogin, textTip, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
