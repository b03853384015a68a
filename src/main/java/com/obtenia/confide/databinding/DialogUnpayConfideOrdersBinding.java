/*
 * Holds typed references to the six required views of the dialog_unpay_confide_orders layout: an
 * avatar image and five text views, under a ConstraintLayout root. The avatar uses RoundImageView
 * from the shared ydlcommon widgets package, so that class must be the one declared in the layout.
 * The inflate overloads inflate the layout and pass the root to bind. bind resolves each view by
 * id and either returns a complete binding or throws with the first missing id.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;
import com.obtenia.ydlcommon.view.widgets.RoundImageView;

public final class DialogUnpayConfideOrdersBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as RoundImageView rather than ImageView; a plain ImageView under iv_avatar would
     * fail the cast in bind.
     */
    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCountDownTime;

    @NonNull
    public final TextView tvGiveUp;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPay;

    private DialogUnpayConfideOrdersBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView ivAvatar, @NonNull TextView tvContent,
            @NonNull TextView tvCountDownTime, @NonNull TextView tvGiveUp,
            @NonNull TextView tvName, @NonNull TextView tvPay) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvCountDownTime = tvCountDownTime;
        this.tvGiveUp = tvGiveUp;
        this.tvName = tvName;
        this.tvPay = tvPay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUnpayConfideOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnpayConfideOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned root the layout's own view; the manual
        // addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_unpay_confide_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUnpayConfideOrdersBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checks run in this order, so iv_avatar is reported ahead of any later missing view.
            id = R.id.iv_avatar;
            RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_count_down_time;
            TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTime == null) {
                break missingId;
            }

            // tv_give_up is also the id name used by the dialog_no_leave layout; ids are looked up
            // within this root only, so the two layouts do not interfere.
            id = R.id.tv_give_up;
            TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
            if (tvGiveUp == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pay;
            TextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point; the root cast requires the layout root to
            // be a ConstraintLayout.
            return new DialogUnpayConfideOrdersBinding((ConstraintLayout) rootView, ivAvatar,
                    tvContent, tvCountDownTime, tvGiveUp, tvName, tvPay);
        }
        // Names the failing id, for example ending in tv_pay when only the pay button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
