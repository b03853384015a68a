/*
 * Holds the root of the fragment_expert_list layout and its viewDim_filter child so callers skip
 * their own lookups. The inflate methods build the view tree and pass it to bind, which checks
 * that child and builds the holder; bind also works alone on a tree inflated elsewhere.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class FragmentExpertListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Same object as the root, cast in bind; no separate child is looked up for it.
     */
    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final View viewDimFilter;

    private FragmentExpertListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout container, @NonNull View viewDimFilter) {
        this.rootView = rootView;
        this.container = container;
        this.viewDimFilter = viewDimFilter;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExpertListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentExpertListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout's own top view is returned, then adds it by hand;
        // parent must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_expert_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExpertListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        missingId: {
            // The root cast comes first, so a root that is not a CoordinatorLayout throws
            // ClassCastException before the child lookup runs.
            CoordinatorLayout container = (CoordinatorLayout) rootView;
            id = R.id.viewDim_filter;
            View viewDimFilter = ViewBindings.findChildViewById(rootView, id);
            if (viewDimFilter == null) {
                break missingId;
            }

            return new FragmentExpertListBinding((CoordinatorLayout) rootView, container, viewDimFilter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
