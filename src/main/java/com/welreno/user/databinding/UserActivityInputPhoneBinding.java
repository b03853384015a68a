/*
 * Binds the views of the user_activity_input_phone layout to typed final fields. These include
 * custom widgets from other packages and a nested LinearLayout. The inflate overloads produce the
 * tree and delegate to bind, which finds six ids in order. bind returns an instance only when all
 * of them exist; otherwise it throws an exception naming the first absent one. The root
 * LinearLayout is kept privately and exposed only through getRoot.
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

import com.jalvitra.welreno.view.DeleteEditTextView;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.welreno.user.R;

public final class UserActivityInputPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final DeleteEditTextView detvPhone;
    @NonNull
    public final JumpTextView jtvCountry;
    @NonNull
    public final LinearLayout llProtocol;
    @NonNull
    public final RoundCornerButton rcbNext;
    @NonNull
    public final TextView tvFreePacketHint;
    @NonNull
    public final TextView tvProtocol;
    /**
     * Private, so callers obtain instances only through bind or inflate. Every argument has
     * already passed a null check there.
     */
    private UserActivityInputPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull DeleteEditTextView detvPhone, @NonNull JumpTextView jtvCountry,
            @NonNull LinearLayout llProtocol, @NonNull RoundCornerButton rcbNext,
            @NonNull TextView tvFreePacketHint, @NonNull TextView tvProtocol) {
        this.rootView = rootView;
        this.detvPhone = detvPhone;
        this.jtvCountry = jtvCountry;
        this.llProtocol = llProtocol;
        this.rcbNext = rcbNext;
        this.tvFreePacketHint = tvFreePacketHint;
        this.tvProtocol = tvProtocol;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the returned view as
        // the layout root in both cases, which bind relies on for its cast.
        View root = inflater.inflate(R.layout.user_activity_input_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityInputPhoneBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error can name the missing view.
        int id;
        // Each id is recorded before its lookup. The first null leaves the block with that id
        // still set. For example, if detv_phone and jtv_country exist but ll_protocol does not,
        // the error names ll_protocol and the remaining three ids are not checked.
        missingId: {
            id = R.id.detv_phone;
            // A view under detv_phone of another class fails the implicit cast from the generic
            // lookup with ClassCastException.
            DeleteEditTextView detvPhone = ViewBindings.findChildViewById(rootView, id);
            if (detvPhone == null) {
                break missingId;
            }

            id = R.id.jtv_country;
            JumpTextView jtvCountry = ViewBindings.findChildViewById(rootView, id);
            if (jtvCountry == null) {
                break missingId;
            }

            // ll_protocol is a LinearLayout nested inside the root LinearLayout. Searching by id
            // keeps the two apart.
            id = R.id.ll_protocol;
            LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
            if (llProtocol == null) {
                break missingId;
            }

            id = R.id.rcb_next;
            RoundCornerButton rcbNext = ViewBindings.findChildViewById(rootView, id);
            if (rcbNext == null) {
                break missingId;
            }

            id = R.id.tv_free_packet_hint;
            TextView tvFreePacketHint = ViewBindings.findChildViewById(rootView, id);
            if (tvFreePacketHint == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            // Runs only when all six views are present. It throws ClassCastException if the root
            // is not a LinearLayout.
            return new UserActivityInputPhoneBinding((LinearLayout) rootView, detvPhone, jtvCountry,
                    llProtocol, rcbNext, tvFreePacketHint, tvProtocol);
        }
        // The resource name of the recorded id becomes the suffix of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
