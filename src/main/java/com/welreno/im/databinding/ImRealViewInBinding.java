/*
 * Binds the im_real_view_in layout: a LinearLayout root with two TextViews. Both inflate overloads
 * end in bind, which requires both views and throws with the name of the first one missing. A
 * binding is created only when both were found.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImRealViewInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInCommentDesc;

  @NonNull
  public final TextView tvInContentBefore;

  private ImRealViewInBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInCommentDesc,
      @NonNull TextView tvInContentBefore) {
    this.rootView = rootView;
    this.tvInCommentDesc = tvInCommentDesc;
    this.tvInContentBefore = tvInContentBefore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImRealViewInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImRealViewInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attachToRoot false returns the layout root.
    View root = inflater.inflate(R.layout.im_real_view_in, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImRealViewInBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // If neither TextView exists, this lookup fails first and tv_in_comment_desc is reported.
      id = R.id.tv_in_comment_desc;
      TextView tvInCommentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInCommentDesc == null) {
        break missingId;
      }

      id = R.id.tv_in_content_before;
      TextView tvInContentBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvInContentBefore == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ImRealViewInBinding((LinearLayout) rootView, tvInCommentDesc, tvInContentBefore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
