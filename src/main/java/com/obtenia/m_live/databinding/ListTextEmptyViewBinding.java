/*
 * Binds list_text_empty_view, a ConstraintLayout with an image view and a content text, to typed
 * fields. Both inflate overloads end in bind. bind finds iv_pic and then tv_content under the root
 * and builds the binding, or throws naming the first of those ids that is missing.
 */
package com.obtenia.m_live.databinding;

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

import com.obtenia.m_live.R;

public final class ListTextEmptyViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvContent;

    private ListTextEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListTextEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching, so the root has no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListTextEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters. Attaching happens through addView below,
        // which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_text_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListTextEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the most recent lookup, so the message built after the block names
        // the view that failed. If both views are missing, it names iv_pic.
        missingId: {
            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is cast rather than searched for, and it must be a ConstraintLayout.
            return new ListTextEmptyViewBinding((ConstraintLayout) rootView, ivPic, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
