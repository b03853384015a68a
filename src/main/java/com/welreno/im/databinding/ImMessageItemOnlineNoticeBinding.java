/*
 * Wraps the online-notice message item layout so callers get typed references instead of repeated
 * lookups: inflate builds the view tree, and bind finds the three text views under its root and
 * builds the holder. The root ConstraintLayout also serves as the content container. If a child is
 * missing, bind throws a NullPointerException naming the first missing id.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImMessageItemOnlineNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout messageItemAvchatContent;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvSee;

    @NonNull
    public final TextView tvTitle;

    private ImMessageItemOnlineNoticeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout messageItemAvchatContent,
            @NonNull TextView tvContent, @NonNull TextView tvSee, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        // messageItemAvchatContent is the same object as rootView, because bind passes the root
        // for both arguments.
        this.messageItemAvchatContent = messageItemAvchatContent;
        this.tvContent = tvContent;
        this.tvSee = tvSee;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageItemOnlineNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageItemOnlineNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. Attachment happens next only when asked, and then parent
        // must not be null.
        View root = inflater.inflate(R.layout.im_message_item_online_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageItemOnlineNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so after a break id holds the id that
        // failed; a layout lacking tv_see leaves id equal to R.id.tv_see.
        missingId: {
            // The root itself is taken as the content container; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout messageItemAvchatContent = (ConstraintLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_see;
            TextView tvSee = ViewBindings.findChildViewById(rootView, id);
            if (tvSee == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ImMessageItemOnlineNoticeBinding((ConstraintLayout) rootView,
                    messageItemAvchatContent, tvContent, tvSee, tvTitle);
        }
        // getResourceName turns the recorded id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
