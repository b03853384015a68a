/*
 * Binds the dialog_publish_comment layout to typed fields: an EditText, a TextView, two ImageViews
 * and an EmojiPickerView. inflate produces the view tree and hands its root to bind. bind checks
 * the five ids in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first id that was not found. Callers then read the
 * public final fields; the root stays private and is reached through getRoot.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welreno.dynamic.R;
import com.welreno.dynamic.common.emoji.EmojiPickerView;

/**
 * Views of R.layout.dialog_publish_comment.
 */
public final class DialogPublishCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final ImageView ivZoom;

  /**
   * Bound by its exact class from the app's emoji package. The generic lookup casts on assignment,
   * so the view under R.id.emoji_pv must be an EmojiPickerView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final EmojiPickerView emojiPv;

  @NonNull
  public final ImageView ivEmoji;

  /**
   * Private constructor used only by bind. The argument order must track the field list, because
   * et, tvPublish and the two ImageViews differ only by position within their types.
   */
  private DialogPublishCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText et, @NonNull TextView tvPublish, @NonNull ImageView ivZoom, @NonNull EmojiPickerView emojiPv, @NonNull ImageView ivEmoji) {
    this.rootView = rootView;
    this.et = et;
    this.tvPublish = tvPublish;
    this.ivZoom = ivZoom;
    this.emojiPv = emojiPv;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root. The parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_publish_comment, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is et, tv_publish, iv_zoom, emoji_pv, iv_emoji. When several views are
      // absent, only the earliest in this order is reported.
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.iv_zoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.emoji_pv;
      EmojiPickerView emojiPv = ViewBindings.findChildViewById(rootView, id);
      if (emojiPv == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // All five views exist here. The root must be a LinearLayout for the cast to succeed.
      return new DialogPublishCommentBinding((LinearLayout) rootView, et, tvPublish, ivZoom, emojiPv, ivEmoji);
    }
    // Converts the failing int id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
