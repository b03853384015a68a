/*
 * Binds the user_activity_mine layout, whose root FrameLayout is itself the flContainer field.
 * Because of this, bind performs no child lookup and cannot fail on a missing id. Both inflate
 * overloads inflate the layout and pass its root to bind, and getRoot returns that same root.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.user.R;

import java.util.Objects;

public final class UserActivityMineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flContainer;
    private UserActivityMineBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_activity_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityMineBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with the message rootView when given null, before the casts
        // below run.
        Objects.requireNonNull(rootView, "rootView");

        // The root itself serves as the container, so flContainer and getRoot return the same
        // object. A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout flContainer = (FrameLayout) rootView;
        return new UserActivityMineBinding((FrameLayout) rootView, flContainer);
    }
}
