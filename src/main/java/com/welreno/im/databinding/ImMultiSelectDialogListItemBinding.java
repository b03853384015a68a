/*
 * Binds one row of a multi-select dialog list: a RelativeLayout root holding an image view and a
 * text view. inflate creates the row and passes it to bind. bind looks up the image, uses the root
 * itself as the item view, then looks up the text, and throws naming the first missing id.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImMultiSelectDialogListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView selectDialogImageView;

    @NonNull
    public final RelativeLayout selectDialogItemView;

    @NonNull
    public final TextView selectDialogTextView;

    private ImMultiSelectDialogListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView selectDialogImageView, @NonNull RelativeLayout selectDialogItemView,
            @NonNull TextView selectDialogTextView) {
        this.rootView = rootView;
        this.selectDialogImageView = selectDialogImageView;
        // selectDialogItemView refers to the same object as rootView, since bind passes the root
        // for both.
        this.selectDialogItemView = selectDialogItemView;
        this.selectDialogTextView = selectDialogTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMultiSelectDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMultiSelectDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. The row is added to it
        // afterwards only if attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.im_multi_select_dialog_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMultiSelectDialogListItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned within each lookup call, so it holds the failed id when a break jumps
        // out; it is R.id.select_dialog_text_view when only the text is absent.
        missingId: {
            ImageView selectDialogImageView = ViewBindings.findChildViewById(rootView, id = R.id.select_dialog_image_view);
            if (selectDialogImageView == null) {
                break missingId;
            }

            // Taking the root as the item view needs no lookup and so never breaks; a root that is
            // not a RelativeLayout throws ClassCastException.
            RelativeLayout selectDialogItemView = (RelativeLayout) rootView;

            TextView selectDialogTextView = ViewBindings.findChildViewById(rootView, id = R.id.select_dialog_text_view);
            if (selectDialogTextView == null) {
                break missingId;
            }

            return new ImMultiSelectDialogListItemBinding((RelativeLayout) rootView,
                    selectDialogImageView, selectDialogItemView, selectDialogTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
