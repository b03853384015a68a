/*
 * Wraps the inflated item_view_live_chat_left layout, whose ConstraintLayout root holds an avatar,
 * name, tag and time texts and two FrameLayout containers. inflate creates the tree and passes its
 * root to bind. bind takes the root itself as clChatMsgParent, then finds six children by ID and
 * throws on the first one missing. The returned binding exposes every view as a public final
 * field.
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

public final class ItemViewLiveChatLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same ConstraintLayout as rootView, so this field and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout clChatMsgParent;

  /**
   * bind locates this FrameLayout and layoutContainer but adds nothing to either; any content is
   * up to the caller.
   */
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

  private ItemViewLiveChatLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatMsgParent,
      @NonNull FrameLayout flReferLayoutContainer, @NonNull CircleImageView ivAvatar,
      @NonNull FrameLayout layoutContainer, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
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
  public static ItemViewLiveChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLiveChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout rather than the parent. addView then attaches it,
    // and attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_view_live_chat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLiveChatLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Taken by cast, not by child lookup, because the lookup searches only views below the root.
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup
      // runs.
      ConstraintLayout clChatMsgParent = (ConstraintLayout) rootView;

      id = R.id.fl_refer_layoutContainer;
      FrameLayout flReferLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (flReferLayoutContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // If the view with this ID is a different class, this assignment throws ClassCastException
      // instead of breaking out to the missing-ID path.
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

      return new ItemViewLiveChatLeftBinding((ConstraintLayout) rootView, clChatMsgParent,
          flReferLayoutContainer, ivAvatar, layoutContainer, tvName, tvTag, tvTime);
    }
    // id holds the last ID tried, so if tvName and tvTime are both absent the message names only
    // tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
