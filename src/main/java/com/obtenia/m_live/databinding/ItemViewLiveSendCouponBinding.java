/*
 * Binds the coupon item layout item_view_live_send_coupon: a ConstraintLayout root holding a send
 * text, a guideline, and text views for coupon name, time, description, price and unit. The
 * inflate overloads inflate the layout and delegate to bind, which looks up all seven children by
 * id in field order. A binding is built only when every lookup succeeds. The first missing id
 * stops the search and produces a NullPointerException that names it. The found views are kept in
 * public final fields for the caller to fill in.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;

public final class ItemViewLiveSendCouponBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a TextView, so the layout's view with id btnSend must be a TextView or a
     * subclass for the assignment from the generic lookup to succeed.
     */
    @NonNull
    public final TextView btnSend;

    /**
     * A Guideline is a ConstraintLayout positioning helper. bind still treats it as a required
     * child and fails if it is absent.
     */
    @NonNull
    public final Guideline line;

    @NonNull
    public final TextView tvCouponName;

    @NonNull
    public final TextView tvCouponTime;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvUnit;

    private ItemViewLiveSendCouponBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnSend, @NonNull Guideline line, @NonNull TextView tvCouponName,
            @NonNull TextView tvCouponTime, @NonNull TextView tvDesc, @NonNull TextView tvPrice,
            @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.line = line;
        this.tvCouponName = tvCouponName;
        this.tvCouponTime = tvCouponTime;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewLiveSendCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root receives no layout parameters derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewLiveSendCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Attachment happens below through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_view_live_send_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewLiveSendCouponBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so when a break leaves this block, id identifies the
        // view that was not found. For example, a layout that has the first four ids but lacks
        // tvDesc fails with tvDesc's resource name.
        missingId: {
            id = R.id.btnSend;
            TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.line;
            Guideline line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvCouponName;
            TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponName == null) {
                break missingId;
            }

            id = R.id.tvCouponTime;
            TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTime == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvUnit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // Reached only after all seven lookups have returned non-null views.
            return new ItemViewLiveSendCouponBinding((ConstraintLayout) rootView, btnSend, line,
                    tvCouponName, tvCouponTime, tvDesc, tvPrice, tvUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
