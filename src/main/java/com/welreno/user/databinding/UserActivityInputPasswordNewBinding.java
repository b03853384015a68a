/*
 * Binds the nine views of the user_activity_input_password_new layout to typed final fields under
 * a ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind,
 * which is also the entry point for a tree that already exists. bind checks each id in turn and
 * either constructs the binding with every field non-null or throws an exception that names the
 * first missing id. getRoot returns the same ConstraintLayout that bind received.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.user.R;

public final class UserActivityInputPasswordNewBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the given root to that class, so getRoot can
     * return it without a further cast.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final EditText etInputPassword;
    @NonNull
    public final TextView forgetPasswordHint;
    @NonNull
    public final ImageView imgRegBack;
    @NonNull
    public final ImageView ivVisibility;
    @NonNull
    public final TextView loginPassword;
    @NonNull
    public final TextView tvForget;
    @NonNull
    public final TextView tvMsmLogin;
    @NonNull
    public final TextView tvPasswordOrSetTitle;
    @NonNull
    public final View viewLin;
    /**
     * Private, so instances are made only by bind, after all nine views have been checked.
     */
    private UserActivityInputPasswordNewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInputPassword, @NonNull TextView forgetPasswordHint, @NonNull ImageView imgRegBack, @NonNull ImageView ivVisibility, @NonNull TextView loginPassword, @NonNull TextView tvForget, @NonNull TextView tvMsmLogin, @NonNull TextView tvPasswordOrSetTitle, @NonNull View viewLin) {
        this.rootView = rootView;
        this.etInputPassword = etInputPassword;
        this.forgetPasswordHint = forgetPasswordHint;
        this.imgRegBack = imgRegBack;
        this.ivVisibility = ivVisibility;
        this.loginPassword = loginPassword;
        this.tvForget = tvForget;
        this.tvMsmLogin = tvMsmLogin;
        this.tvPasswordOrSetTitle = tvPasswordOrSetTitle;
        this.viewLin = viewLin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityInputPasswordNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with false means the root has no container layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityInputPasswordNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. attachToRoot is false and attachment is done
        // by addView when asked, which keeps the return value of inflate equal to the layout's
        // root for bind.
        View root = inflater.inflate(R.layout.user_activity_input_password_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityInputPasswordNewBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error can name the missing view.
        int id;
        // Nine lookups run in a fixed sequence, each writing id first. When one returns null,
        // control jumps past the return with id holding that view's id. For example, if
        // et_input_password through iv_visibility are found but login_password is absent, id is
        // R.id.login_password and the message names it.
        missingId: {
            id = R.id.et_input_password;
            // The generic lookup's result is cast at this assignment, so a view of another class
            // under this id throws ClassCastException here.
            EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
            if (etInputPassword == null) {
                break missingId;
            }

            id = R.id.forget_password_hint;
            TextView forgetPasswordHint = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordHint == null) {
                break missingId;
            }

            id = R.id.img_reg_back;
            ImageView imgRegBack = ViewBindings.findChildViewById(rootView, id);
            if (imgRegBack == null) {
                break missingId;
            }

            id = R.id.iv_visibility;
            ImageView ivVisibility = ViewBindings.findChildViewById(rootView, id);
            if (ivVisibility == null) {
                break missingId;
            }

            id = R.id.login_password;
            TextView loginPassword = ViewBindings.findChildViewById(rootView, id);
            if (loginPassword == null) {
                break missingId;
            }

            id = R.id.tv_forget;
            TextView tvForget = ViewBindings.findChildViewById(rootView, id);
            if (tvForget == null) {
                break missingId;
            }

            id = R.id.tv_msm_login;
            TextView tvMsmLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvMsmLogin == null) {
                break missingId;
            }

            id = R.id.tv_password_orSet_title;
            TextView tvPasswordOrSetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordOrSetTitle == null) {
                break missingId;
            }

            // Declared as plain View, so any widget carrying this id passes the lookup with no
            // narrowing cast.
            id = R.id.view_lin;
            View viewLin = ViewBindings.findChildViewById(rootView, id);
            if (viewLin == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The root must be a ConstraintLayout,
            // or this cast throws ClassCastException.
            return new UserActivityInputPasswordNewBinding((ConstraintLayout) rootView, etInputPassword,
                    forgetPasswordHint, imgRegBack, ivVisibility, loginPassword, tvForget, tvMsmLogin,
                    tvPasswordOrSetTitle, viewLin);
        }
        // Resolves the numeric id stored by the last lookup into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
