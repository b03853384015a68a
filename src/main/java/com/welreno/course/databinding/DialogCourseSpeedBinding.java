/*
 * Binds the dialog_course_speed layout: a LinearLayout root containing a RecyclerView and a cancel
 * TextView. inflate builds the tree from the layout resource, attaches it only when asked, and
 * passes it to bind. bind finds both children by id and returns a binding only when both are
 * present; otherwise it throws with the name of the first missing id.
 */
package com.welreno.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.course.R;

public final class DialogCourseSpeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView tvCancel;

    private DialogCourseSpeedBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerList, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCourseSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCourseSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params; a non-null parent is required when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_course_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCourseSpeedBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Labelled block: any failed lookup jumps past the return with id naming the view that
        // failed; success returns from inside the block.
        missingId: {
            // The same recycler_list id is also looked up by the course list dialog binding;
            // lookups are limited to each root's own tree, so both layouts can reuse it.
            id = R.id.recycler_list;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            // Checked after recycler_list, so if both views are missing the exception names
            // recycler_list.
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after both lookups succeed; a root of another
            // type raises ClassCastException here.
            return new DialogCourseSpeedBinding((LinearLayout) rootView, recyclerList, tvCancel);
        }
        // Only reachable through a break; the numeric id is turned into its resource name so the
        // exception says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
