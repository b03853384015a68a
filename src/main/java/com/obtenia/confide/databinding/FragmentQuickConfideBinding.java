/*
 * Holds typed references to the seven required views of the fragment_quick_confide layout, which
 * has a ConstraintLayout root. These are three LinearLayout rows and four text views. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks each view up by id, builds
 * the binding only if all seven are present, and otherwise throws naming the first missing one. A
 * fragment can use getRoot as its content view and the fields to wire clicks and text.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class FragmentQuickConfideBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as LinearLayout, as are llFree and llProtect, so the layout must use that class or a
     * subclass under each of these ids.
     */
    @NonNull
    public final LinearLayout llAnonymous;

    @NonNull
    public final LinearLayout llFree;

    @NonNull
    public final LinearLayout llProtect;

    /**
     * One of the four text views, stored by the class the layout declares and reached only through
     * these fields.
     */
    @NonNull
    public final TextView tvConfidePrivacy;

    @NonNull
    public final TextView tvMoreService;

    @NonNull
    public final TextView tvStartConfide;

    @NonNull
    public final TextView tvTip;

    private FragmentQuickConfideBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llAnonymous, @NonNull LinearLayout llFree,
            @NonNull LinearLayout llProtect, @NonNull TextView tvConfidePrivacy,
            @NonNull TextView tvMoreService, @NonNull TextView tvStartConfide,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.llAnonymous = llAnonymous;
        this.llFree = llFree;
        this.llProtect = llProtect;
        this.tvConfidePrivacy = tvConfidePrivacy;
        this.tvMoreService = tvMoreService;
        this.tvStartConfide = tvStartConfide;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuickConfideBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, so the caller adds the root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuickConfideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always receives this layout's root; when
        // attachToParent is true the root is added to parent here, which throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_quick_confide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuickConfideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order of these checks decides which id the error reports; a layout missing both
            // ll_anonymous and tv_tip reports ll_anonymous.
            id = R.id.ll_anonymous;
            LinearLayout llAnonymous = ViewBindings.findChildViewById(rootView, id);
            if (llAnonymous == null) {
                break missingId;
            }

            id = R.id.ll_free;
            LinearLayout llFree = ViewBindings.findChildViewById(rootView, id);
            if (llFree == null) {
                break missingId;
            }

            id = R.id.ll_protect;
            LinearLayout llProtect = ViewBindings.findChildViewById(rootView, id);
            if (llProtect == null) {
                break missingId;
            }

            id = R.id.tv_confide_privacy;
            TextView tvConfidePrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvConfidePrivacy == null) {
                break missingId;
            }

            // A view under this id that is not a TextView makes this assignment throw
            // ClassCastException instead of reaching the missing-view path.
            id = R.id.tv_more_service;
            TextView tvMoreService = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreService == null) {
                break missingId;
            }

            id = R.id.tv_start_confide;
            TextView tvStartConfide = ViewBindings.findChildViewById(rootView, id);
            if (tvStartConfide == null) {
                break missingId;
            }

            // This is the last lookup, so every earlier view is already known to be present when
            // tv_tip is checked.
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if bind is called on a view that is not a
            // ConstraintLayout.
            return new FragmentQuickConfideBinding((ConstraintLayout) rootView, llAnonymous, llFree,
                    llProtect, tvConfidePrivacy, tvMoreService, tvStartConfide, tvTip);
        }
        // Converts the last id tried, the one that came back null, into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
