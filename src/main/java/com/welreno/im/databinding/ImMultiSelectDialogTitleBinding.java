/*
 * Binds the multi-select dialog title bar: a LinearLayout root holding an image button and a title
 * text view. inflate creates the views and passes them to bind, which finds the button and then
 * the text by id and builds the holder. A missing child throws a NullPointerException naming that
 * id. ImMultiSelectDialogDefaultLayoutBinding also calls bind on its included title view, so the
 * same checks apply there.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImMultiSelectDialogTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton multiSelectDialogTitleButton;

    @NonNull
    public final TextView multiSelectDialogTitleTextView;

    private ImMultiSelectDialogTitleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton multiSelectDialogTitleButton,
            @NonNull TextView multiSelectDialogTitleTextView) {
        this.rootView = rootView;
        this.multiSelectDialogTitleButton = multiSelectDialogTitleButton;
        this.multiSelectDialogTitleTextView = multiSelectDialogTitleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMultiSelectDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMultiSelectDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; a true attachToParent then adds the view and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.im_multi_select_dialog_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMultiSelectDialogTitleBinding bind(@NonNull View rootView) {
        int id;
        // The id written in each lookup is what the failure path reports; with the button present
        // and the text absent, id is R.id.multi_select_dialog_title_text_view.
        missingId: {
            ImageButton multiSelectDialogTitleButton = ViewBindings.findChildViewById(rootView, id = R.id.multi_select_dialog_title_button);
            if (multiSelectDialogTitleButton == null) {
                break missingId;
            }

            TextView multiSelectDialogTitleTextView = ViewBindings.findChildViewById(rootView, id = R.id.multi_select_dialog_title_text_view);
            if (multiSelectDialogTitleTextView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so an included title whose root is another type
            // throws ClassCastException.
            return new ImMultiSelectDialogTitleBinding((LinearLayout) rootView,
                    multiSelectDialogTitleButton, multiSelectDialogTitleTextView);
        }
        // This is reached only by a break; it converts the recorded id to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
