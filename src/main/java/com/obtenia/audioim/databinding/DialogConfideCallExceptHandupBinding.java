/*
 * Binds the dialog_confide_call_except_handup layout and exposes its three TextViews as final
 * fields, on an object whose root is a ConstraintLayout. The inflate overloads delegate to bind,
 * which either finds every view or throws, so callers never see a null field.
 */
package com.obtenia.audioim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.audioim.R;

public final class DialogConfideCallExceptHandupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAutoCall;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvExit;

  private DialogConfideCallExceptHandupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAutoCall, @NonNull TextView tvContactService, @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.tvAutoCall = tvAutoCall;
    this.tvContactService = tvContactService;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfideCallExceptHandupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfideCallExceptHandupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so passing true with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.dialog_confide_call_except_handup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfideCallExceptHandupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Checks tv_auto_call, then tv_contact_service, then tv_exit. The id of the first missing one
    // is turned into its resource name for the exception message.
    missingId: {
      id = R.id.tv_auto_call;
      TextView tvAutoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCall == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout for
      // this cast to pass.
      return new DialogConfideCallExceptHandupBinding((ConstraintLayout) rootView, tvAutoCall,
          tvContactService, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
