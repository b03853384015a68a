/*
 * Binds R.layout.live_dialog_share, whose root is a FrameLayout rather than a ConstraintLayout.
 * bind walks nine ids in declaration order: seven LinearLayouts (ll_bitmap, ll_friends, ll_layout,
 * ll_link, ll_qq, ll_qqzone, ll_weixin), then the tv_bitmap and tv_cancel_share text views. It
 * fails on the first one absent with a NullPointerException naming it. Both inflate overloads
 * delegate to bind, so a returned binding always holds all nine views.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as FrameLayout to match the cast
   * in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBitmap;

  @NonNull
  public final LinearLayout llFriends;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llQqzone;

  @NonNull
  public final LinearLayout llWeixin;

  @NonNull
  public final TextView tvBitmap;

  @NonNull
  public final TextView tvCancelShare;

  /**
   * Private, and bind is its only caller, after every argument has passed its null check.
   */
  private DialogShareBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llBitmap,
      @NonNull LinearLayout llFriends, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llLink, @NonNull LinearLayout llQq, @NonNull LinearLayout llQqzone,
      @NonNull LinearLayout llWeixin, @NonNull TextView tvBitmap,
      @NonNull TextView tvCancelShare) {
    this.rootView = rootView;
    this.llBitmap = llBitmap;
    this.llFriends = llFriends;
    this.llLayout = llLayout;
    this.llLink = llLink;
    this.llQq = llQq;
    this.llQqzone = llQqzone;
    this.llWeixin = llWeixin;
    this.tvBitmap = tvBitmap;
    this.tvCancelShare = tvCancelShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attach, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name, so edits to this binding must track
    // live_dialog_share. Attach is forced off and handled below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.live_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Example: if ll_link is missing, the three earlier lookups succeed, id becomes R.id.ll_link,
    // and its lookup returns null. The break then skips the five remaining ids.
    missingId: {
      id = R.id.ll_bitmap;
      LinearLayout llBitmap = ViewBindings.findChildViewById(rootView, id);
      if (llBitmap == null) {
        break missingId;
      }

      id = R.id.ll_friends;
      LinearLayout llFriends = ViewBindings.findChildViewById(rootView, id);
      if (llFriends == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = ViewBindings.findChildViewById(rootView, id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_qqzone;
      LinearLayout llQqzone = ViewBindings.findChildViewById(rootView, id);
      if (llQqzone == null) {
        break missingId;
      }

      id = R.id.ll_weixin;
      LinearLayout llWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llWeixin == null) {
        break missingId;
      }

      id = R.id.tv_bitmap;
      TextView tvBitmap = ViewBindings.findChildViewById(rootView, id);
      if (tvBitmap == null) {
        break missingId;
      }

      id = R.id.tv_cancel_share;
      TextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      // Casts to FrameLayout, so a root of any other type throws ClassCastException here even when
      // all nine children exist.
      return new DialogShareBinding((FrameLayout) rootView, llBitmap, llFriends, llLayout, llLink,
          llQq, llQqzone, llWeixin, tvBitmap, tvCancelShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
