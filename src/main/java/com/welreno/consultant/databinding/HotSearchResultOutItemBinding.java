/*
 * Holds the root ConstraintLayout of the hot_search_result_out_item layout with a RecyclerView,
 * two images and a text found under it. The inflate methods build the tree and pass it to bind,
 * which looks the four children up in order and builds the holder; bind can also wrap a tree
 * inflated elsewhere. The holder keeps references only and sets no adapter or content on any view.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class HotSearchResultOutItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView hotSearchInRecy;

    @NonNull
    public final ImageView hotSearchTopbg;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final TextView tvInTitle;

    private HotSearchResultOutItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView hotSearchInRecy, @NonNull ImageView hotSearchTopbg,
            @NonNull ImageView ivTitle, @NonNull TextView tvInTitle) {
        this.rootView = rootView;
        this.hotSearchInRecy = hotSearchInRecy;
        this.hotSearchTopbg = hotSearchTopbg;
        this.ivTitle = ivTitle;
        this.tvInTitle = tvInTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HotSearchResultOutItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotSearchResultOutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps inflate returning this layout's top view rather than the
        // parent; the addView below honours the flag and needs a non-null parent.
        View root = inflater.inflate(R.layout.hot_search_result_out_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotSearchResultOutItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // id is written before every lookup so that, on a break, it names the first child that was
        // not found.
        missingId: {
            id = R.id.hot_search_in_recy;
            RecyclerView hotSearchInRecy = ViewBindings.findChildViewById(rootView, id);
            if (hotSearchInRecy == null) {
                break missingId;
            }

            id = R.id.hot_search_topbg;
            ImageView hotSearchTopbg = ViewBindings.findChildViewById(rootView, id);
            if (hotSearchTopbg == null) {
                break missingId;
            }

            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.tv_in_title;
            TextView tvInTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInTitle == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens last, so a root of another type throws
            // ClassCastException only after all four children were found.
            return new HotSearchResultOutItemBinding((ConstraintLayout) rootView, hotSearchInRecy,
                    hotSearchTopbg, ivTitle, tvInTitle);
        }
        // For a missing hot_search_in_recy the message ends in that id's resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
