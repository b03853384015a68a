/*
 * Wraps the im_real_view_out layout, a LinearLayout root with two TextViews, in an object whose
 * public final fields give direct access to those children. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind. Both paths end in
 * bind, which resolves every child once and fails fast if any is absent.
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

public final class ImRealViewOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOutCommentDesc;

  @NonNull
  public final TextView tvOutContentBefore;

  private ImRealViewOutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOutCommentDesc,
      @NonNull TextView tvOutContentBefore) {
    this.rootView = rootView;
    this.tvOutCommentDesc = tvOutCommentDesc;
    this.tvOutContentBefore = tvOutContentBefore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, cast once when the object was built.
    return rootView;
  }

  @NonNull
  public static ImRealViewOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImRealViewOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because a true flag would make inflate
    // return the parent instead of this layout's root, which bind needs; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.im_real_view_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImRealViewOutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_out_comment_desc;
      TextView tvOutCommentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOutCommentDesc == null) {
        break missingId;
      }

      id = R.id.tv_out_content_before;
      TextView tvOutContentBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvOutContentBefore == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root really is a LinearLayout; otherwise a
      // ClassCastException escapes instead of the missing-view error.
      return new ImRealViewOutBinding((LinearLayout) rootView, tvOutCommentDesc,
          tvOutContentBefore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
