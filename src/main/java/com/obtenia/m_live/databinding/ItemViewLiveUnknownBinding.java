/*
 * Binds item_view_live_unknown, a layout whose root is a single Space with no children, so the
 * binding carries only that root. The inflate overloads inflate it and call bind, which checks for
 * null and casts. There are no ids to look up and no missing-view error.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtenia.m_live.R;

public final class ItemViewLiveUnknownBinding implements ViewBinding {
    @NonNull
    private final Space rootView;

    private ItemViewLiveUnknownBinding(@NonNull Space rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewLiveUnknownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewLiveUnknownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_live_unknown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewLiveUnknownBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only thing that rejects a null root.
        // It fails with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a Space.
        return new ItemViewLiveUnknownBinding((Space) rootView);
    }
}
