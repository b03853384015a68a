/*
 * Binds the chat-message item layout item_view_live_chat_right to typed references: its avatar,
 * its name, tag and time texts, two frame containers and the root ConstraintLayout. Callers either
 * inflate the layout through one of the inflate overloads, which both end in bind, or pass an
 * already-inflated view to bind directly. bind resolves each child by resource id and builds the
 * binding only when all of them are present. Otherwise it throws, naming the first id it could not
 * find. The resulting object only holds the found views and exposes the root through getRoot.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;
import com.obtenia.ydlcommon.view.CircleImageView;

public final class ItemViewLiveChatRightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clChatMsgParent;

    @NonNull
    public final FrameLayout flReferLayoutContainer;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final FrameLayout layoutContainer;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTime;

    private ItemViewLiveChatRightBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clChatMsgParent,
            @NonNull FrameLayout flReferLayoutContainer, @NonNull CircleImageView ivAvatar,
            @NonNull FrameLayout layoutContainer, @NonNull TextView tvName,
            @NonNull TextView tvTag, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clChatMsgParent = clChatMsgParent;
        this.flReferLayoutContainer = flReferLayoutContainer;
        this.ivAvatar = ivAvatar;
        this.layoutContainer = layoutContainer;
        this.tvName = tvName;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewLiveChatRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewLiveChatRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only so that layout parameters for it are generated
        // on the root. Attaching is done separately below, so the returned view stays the layout's
        // own root rather than the parent. When attachToParent is true, parent must be non-null,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.item_view_live_chat_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewLiveChatRightBinding bind(@NonNull View rootView) {
        // Each lookup first records the id it is searching for, so after a break this variable
        // still holds the missing id and the error message can name that view.
        int id;
        missingId: {
            // The root is reused for this field instead of being searched for. The cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout clChatMsgParent = (ConstraintLayout) rootView;

            id = R.id.fl_refer_layoutContainer;
            // findChildViewById returns null when no view under the root has this id. Each null
            // jumps out of the labeled block and skips the remaining lookups.
            FrameLayout flReferLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (flReferLayoutContainer == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.layoutContainer;
            FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemViewLiveChatRightBinding((ConstraintLayout) rootView, clChatMsgParent,
                    flReferLayoutContainer, ivAvatar, layoutContainer, tvName, tvTag, tvTime);
        }
        // This is reached only through a break. For example, if fl_refer_layoutContainer and
        // ivAvatar are found but layoutContainer is not, id equals R.id.layoutContainer and the
        // message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
