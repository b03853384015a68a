/*
 * Binds live_component_user_id, a layout whose root is itself a DynamicWatermarkView. There are no
 * child lookups. bind checks the root for null, casts it, and stores it both as the private root
 * and as the public waterMark field, so both refer to the same view.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtenia.m_live.R;
import com.obtenia.m_live.view.DynamicWatermarkView;

public final class LiveComponentUserIdBinding implements ViewBinding {
    @NonNull
    private final DynamicWatermarkView rootView;

    /**
     * The same object as rootView. It gives callers a typed handle without calling getRoot.
     */
    @NonNull
    public final DynamicWatermarkView waterMark;

    private LiveComponentUserIdBinding(@NonNull DynamicWatermarkView rootView,
            @NonNull DynamicWatermarkView waterMark) {
        this.rootView = rootView;
        this.waterMark = waterMark;
    }

    @Override
    @NonNull
    public DynamicWatermarkView getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveComponentUserIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveComponentUserIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters, but attachment is left to the explicit addView, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.live_component_user_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveComponentUserIdBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the layout's root is any other view type.
        DynamicWatermarkView waterMark = (DynamicWatermarkView) rootView;

        return new LiveComponentUserIdBinding((DynamicWatermarkView) rootView, waterMark);
    }
}
