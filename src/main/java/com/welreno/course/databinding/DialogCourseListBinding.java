/*
 * Binds the dialog_course_list layout: a ConstraintLayout root containing a RecyclerView and a
 * title TextView. inflate builds the tree from the layout resource, attaches it only when asked,
 * and hands it to bind. bind looks up both children by id and returns a binding only if both
 * exist; otherwise it throws with the name of the first missing id.
 */
package com.welreno.course.databinding;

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

import com.welreno.course.R;

public final class DialogCourseListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView tvTitle;

    private DialogCourseListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerList, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCourseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCourseListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Labelled block: a failed lookup breaks out with id still set to the failing id, while
        // success returns from inside the block.
        missingId: {
            // recycler_list is checked first. If both views were missing, only recycler_list would
            // be named in the exception.
            id = R.id.recycler_list;
            // findChildViewById returns null when no descendant has this id; a view of a different
            // class fails the cast at this assignment instead.
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both children are found, so a wrong
            // root type raises ClassCastException at this point.
            return new DialogCourseListBinding((ConstraintLayout) rootView, recyclerList,
                    tvTitle);
        }
        // Reached only through a break; getResourceName converts the failing numeric id into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
