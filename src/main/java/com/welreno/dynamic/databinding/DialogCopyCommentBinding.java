/*
 * Binds the dialog_copy_comment layout's tv_copy and tv_cancel TextViews to non-null fields.
 * inflate inflates the layout and delegates to bind, which resolves both ids in order. A missing
 * id produces a NullPointerException naming it; a non-LinearLayout root produces a
 * ClassCastException.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.dialog_copy_comment.
 */
public final class DialogCopyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so every instance is built by bind from views already checked for null.
   */
  private DialogCopyCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only sets layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.dialog_copy_comment, parent, false);
    // addView is called on parent unguarded, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById finds nothing. The very first id,
      // tv_copy, is then reported as missing.
      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Both views were found, so the root is cast and the binding is built.
      return new DialogCopyCommentBinding((LinearLayout) rootView, tvCopy, tvCancel);
    }
    // id still holds whichever lookup failed, and it is rendered as its resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
