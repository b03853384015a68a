/*
 * Binds the views of the user_activity_login layout to typed final fields under a RelativeLayout
 * root. Two of these fields share the DeleteEditTextView class and are told apart only by their
 * ids. Both inflate overloads funnel into bind. bind performs eight lookups in a fixed order and
 * either builds the instance with every field non-null or throws an exception that names the first
 * missing id. getRoot returns the RelativeLayout passed to bind.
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

import com.jalvitra.welreno.view.DeleteEditTextView;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class UserActivityLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final DeleteEditTextView detvPassword;
    @NonNull
    public final DeleteEditTextView detvPhone;
    @NonNull
    public final JumpTextView jtvCountry;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final RoundCornerButton rcbLogin;
    @NonNull
    public final TextView register;
    @NonNull
    public final TextView smsFastLogin;
    @NonNull
    public final TitleBar tbTitle;
    /**
     * Private, so every instance comes from bind after all eight views have been found.
     */
    private UserActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull DeleteEditTextView detvPassword, @NonNull DeleteEditTextView detvPhone, @NonNull JumpTextView jtvCountry, @NonNull LinearLayout llTop, @NonNull RoundCornerButton rcbLogin, @NonNull TextView register, @NonNull TextView smsFastLogin, @NonNull TitleBar tbTitle) {
        this.rootView = rootView;
        this.detvPassword = detvPassword;
        this.detvPhone = detvPhone;
        this.jtvCountry = jtvCountry;
        this.llTop = llTop;
        this.rcbLogin = rcbLogin;
        this.register = register;
        this.smsFastLogin = smsFastLogin;
        this.tbTitle = tbTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so the root carries no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only. Attaching is a separate addView, so bind
        // always sees the inflated RelativeLayout and not the parent.
        View root = inflater.inflate(R.layout.user_activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityLoginBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error can name the missing view.
        int id;
        // The lookups run detv_password, detv_phone, jtv_country, ll_top, rcb_login, register,
        // sms_fast_login, tb_title. The first one that returns null ends the block with id still
        // set to it. For example, if detv_password is missing, the message names detv_password
        // even when later ids are missing too.
        missingId: {
            id = R.id.detv_password;
            DeleteEditTextView detvPassword = ViewBindings.findChildViewById(rootView, id);
            if (detvPassword == null) {
                break missingId;
            }

            // Same class as detv_password but a different id, so each field receives its own view.
            // Swapping the two ids would swap the fields without any error.
            id = R.id.detv_phone;
            DeleteEditTextView detvPhone = ViewBindings.findChildViewById(rootView, id);
            if (detvPhone == null) {
                break missingId;
            }

            id = R.id.jtv_country;
            // A view under this id of another class throws ClassCastException at the implicit cast
            // instead of reaching the missing-id path.
            JumpTextView jtvCountry = ViewBindings.findChildViewById(rootView, id);
            if (jtvCountry == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.rcb_login;
            RoundCornerButton rcbLogin = ViewBindings.findChildViewById(rootView, id);
            if (rcbLogin == null) {
                break missingId;
            }

            id = R.id.register;
            TextView register = ViewBindings.findChildViewById(rootView, id);
            if (register == null) {
                break missingId;
            }

            id = R.id.sms_fast_login;
            TextView smsFastLogin = ViewBindings.findChildViewById(rootView, id);
            if (smsFastLogin == null) {
                break missingId;
            }

            id = R.id.tb_title;
            TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast requires the root to be a
            // RelativeLayout and throws ClassCastException otherwise.
            return new UserActivityLoginBinding((RelativeLayout) rootView, detvPassword, detvPhone,
                    jtvCountry, llTop, rcbLogin, register, smsFastLogin, tbTitle);
        }
        // Turns the recorded numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
