/*
 * Holds the root ConstraintLayout of the item_expert_filter layout with a RecyclerView and three
 * texts found under it. The inflate methods build the tree and pass it to bind, which looks the
 * four children up in order and builds the holder; bind can also wrap a tree inflated elsewhere.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ItemExpertFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvFilterTag;

    @NonNull
    public final TextView tvFilterMore;

    @NonNull
    public final TextView tvFilterName;

    @NonNull
    public final TextView tvSelectMode;

    /**
     * Private, so each holder comes from bind, which has checked every field for null first.
     */
    private ItemExpertFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvFilterTag, @NonNull TextView tvFilterMore,
            @NonNull TextView tvFilterName, @NonNull TextView tvSelectMode) {
        this.rootView = rootView;
        this.rvFilterTag = rvFilterTag;
        this.tvFilterMore = tvFilterMore;
        this.tvFilterName = tvFilterName;
        this.tvSelectMode = tvSelectMode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExpertFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExpertFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so this layout's top view is returned; the addView below does the
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_expert_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExpertFilterBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // Order is rv_filter_tag, tv_filter_more, tv_filter_name, tv_select_mode; with only
        // tv_select_mode absent, three lookups pass and id ends on tv_select_mode.
        missingId: {
            id = R.id.rv_filter_tag;
            RecyclerView rvFilterTag = ViewBindings.findChildViewById(rootView, id);
            if (rvFilterTag == null) {
                break missingId;
            }

            id = R.id.tv_filter_more;
            TextView tvFilterMore = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterMore == null) {
                break missingId;
            }

            id = R.id.tv_filter_name;
            TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterName == null) {
                break missingId;
            }

            id = R.id.tv_select_mode;
            TextView tvSelectMode = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectMode == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException only once every child is found.
            return new ItemExpertFilterBinding((ConstraintLayout) rootView, rvFilterTag,
                    tvFilterMore, tvFilterName, tvSelectMode);
        }
        // Only reached by a break, with id naming the first missing child in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
