/*
 * Binds the progress overlay layout: a LinearLayout root that also serves as the cover, a
 * ProgressBar and a text view. inflate creates the layout detached and passes the new root to
 * bind. bind looks up the bar, takes the root as the cover, and then looks up the text. An
 * instance exists only if both lookups succeed and the root is a LinearLayout.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

/**
 * 进度条布局
 */
public final class ImNimMessageItemThumbProgressBarTextBinding implements ViewBinding {
  @NonNull
  public final ProgressBar messageItemThumbProgressBar;

  /**
   * This is the root LinearLayout itself, the same instance that getRoot returns, not a separate
   * child.
   */
  @NonNull
  public final LinearLayout messageItemThumbProgressCover;

  @NonNull
  public final TextView messageItemThumbProgressText;

  @NonNull
  private final LinearLayout rootView;

  private ImNimMessageItemThumbProgressBarTextBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar messageItemThumbProgressBar,
      @NonNull LinearLayout messageItemThumbProgressCover,
      @NonNull TextView messageItemThumbProgressText) {
    this.rootView = rootView;
    this.messageItemThumbProgressBar = messageItemThumbProgressBar;
    this.messageItemThumbProgressCover = messageItemThumbProgressCover;
    this.messageItemThumbProgressText = messageItemThumbProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimMessageItemThumbProgressBarTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimMessageItemThumbProgressBarTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, reaches bind. parent only
    // supplies LayoutParams for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.im_nim_message_item_thumb_progress_bar_text, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimMessageItemThumbProgressBarTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.message_item_thumb_progress_bar;
      ProgressBar messageItemThumbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbProgressBar == null) {
        break missingId;
      }

      // The cover is the root cast to LinearLayout. The cast comes after the bar lookup, so a
      // missing bar is reported by ID before a root of the wrong type raises ClassCastException.
      LinearLayout messageItemThumbProgressCover = (LinearLayout) rootView;

      id = R.id.message_item_thumb_progress_text;
      TextView messageItemThumbProgressText = ViewBindings.findChildViewById(rootView, id);
      if (messageItemThumbProgressText == null) {
        break missingId;
      }

      // rootView and messageItemThumbProgressCover receive the same view, so changing the cover's
      // visibility or background changes the whole layout.
      return new ImNimMessageItemThumbProgressBarTextBinding((LinearLayout) rootView,
          messageItemThumbProgressBar, messageItemThumbProgressCover, messageItemThumbProgressText);
    }
    // id holds the bar ID if the first lookup failed, or the text ID if the second did. The cover
    // cast sets no id because it cannot break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
