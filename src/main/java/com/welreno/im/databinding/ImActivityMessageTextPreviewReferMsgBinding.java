/*
 * Binds the refer-message preview layout, a ConstraintLayout root holding a close button and a
 * content text. inflate inflates the layout without attaching it, adds it to parent if asked, then
 * hands the root to bind. bind looks up both children by id and wraps them with the root. It fails
 * at once with the resource name of the first child it cannot find, so a layout edit that drops or
 * renames either id shows up as soon as the view is bound.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImActivityMessageTextPreviewReferMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final TextView tvContent;

  private ImActivityMessageTextPreviewReferMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityMessageTextPreviewReferMsgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityMessageTextPreviewReferMsgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated view. With
    // true, LayoutInflater.inflate would return parent instead.
    View root = inflater.inflate(R.layout.im_activity_message_text_preview_refer_msg, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument inflate passes
      // null together with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityMessageTextPreviewReferMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so after a break id holds the view that was not
    // found and the message names it.
    missingId: {
      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new ImActivityMessageTextPreviewReferMsgBinding(
          (ConstraintLayout) rootView, ibClose, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
