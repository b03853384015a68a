/*
 * Wraps the course_view_course_play_item layout, a LinearLayout root with no child views bound by
 * id, so the binding holds only the root. inflate builds the tree, attaches it when asked, and
 * passes it to bind, which checks for null and casts.
 */
package com.welreno.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.course.R;

public final class CourseViewCoursePlayItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CourseViewCoursePlayItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseViewCoursePlayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseViewCoursePlayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.course_view_course_play_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseViewCoursePlayItemBinding bind(@NonNull View rootView) {
        // A null rootView would pass the cast below unchanged and produce a binding whose getRoot
        // returns null; this check stops that from happening.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout raises ClassCastException here.
        return new CourseViewCoursePlayItemBinding((LinearLayout) rootView);
    }
}
