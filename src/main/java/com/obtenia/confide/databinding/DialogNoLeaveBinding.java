/*
 * Holds typed references to the three required child views of the dialog_no_leave layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind looks up each view by id and throws as soon as one is missing. Callers then use
 * getRoot as the dialog content and the public fields to reach the image and the two text views.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class DialogNoLeaveBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvGiveUp;

    @NonNull
    public final TextView tvGoUse;

    private DialogNoLeaveBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivTitle, @NonNull TextView tvGiveUp, @NonNull TextView tvGoUse) {
        this.rootView = rootView;
        this.ivTitle = ivTitle;
        this.tvGiveUp = tvGiveUp;
        this.tvGoUse = tvGoUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params from the parent are not applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoLeaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand, so bind gets the layout's
        // own root rather than the parent. If attachToParent is true and parent is null, addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_no_leave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoLeaveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_title;
            // The lookup searches below rootView, so a view with this id anywhere in its subtree
            // is found.
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tv_give_up;
            TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
            if (tvGiveUp == null) {
                break missingId;
            }

            id = R.id.tv_go_use;
            TextView tvGoUse = ViewBindings.findChildViewById(rootView, id);
            if (tvGoUse == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout, so binding another kind of
            // view throws ClassCastException, but only after all three lookups succeed.
            return new DialogNoLeaveBinding((ConstraintLayout) rootView, ivTitle, tvGiveUp,
                    tvGoUse);
        }
        // id still holds the failed lookup's id, and getResourceName turns it into a readable
        // package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
