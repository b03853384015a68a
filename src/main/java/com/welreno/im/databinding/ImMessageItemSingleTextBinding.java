/*
 * Binds a layout whose root is a single TextView and exposes that view both as the root and as
 * tagsTV, so no child lookups are needed.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.im.R;

public final class ImMessageItemSingleTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tagsTV;

    private ImMessageItemSingleTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        // tagsTV and rootView are the same object, so a change made through either affects the one
        // view.
        this.tagsTV = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; a true attachToParent then needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.im_message_item_single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemSingleTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView throws ClassCastException.
        return new ImMessageItemSingleTextBinding((TextView) rootView);
    }
}
