/*
 * Holds the root LinearLayout of the hot_search_result_in_item layout together with its iv_count
 * image and its tv_count and tv_name texts. The inflate methods build the tree and hand it to
 * bind, which finds the three children in order and builds the holder; bind can also wrap a tree
 * inflated elsewhere.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class HotSearchResultInItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCount;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    private HotSearchResultInItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCount,
            @NonNull TextView tvCount, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivCount = ivCount;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HotSearchResultInItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HotSearchResultInItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so this layout's top view comes back, and attaches by hand
        // only when asked; parent must then be non-null.
        View root = inflater.inflate(R.layout.hot_search_result_in_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HotSearchResultInItemBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // The lookups run iv_count, tv_count, tv_name; if only tv_name is absent, the first two
        // succeed and id is left on tv_name when the break fires.
        missingId: {
            id = R.id.iv_count;
            ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
            if (ivCount == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new HotSearchResultInItemBinding((LinearLayout) rootView, ivCount, tvCount,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
