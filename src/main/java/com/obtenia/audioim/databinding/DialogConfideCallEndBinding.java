/*
 * Wraps the dialog_confide_call_end layout, inflated here or passed in already inflated, and looks
 * up its five TextViews once so callers reach them as final fields. Both inflate overloads end in
 * bind. bind either returns an instance with every field set or throws, so a partly built binding
 * never exists. The root must be a ConstraintLayout, and getRoot returns it for use as the
 * dialog's content.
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

public final class DialogConfideCallEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinueConfide;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvMaxCoupon;

  private DialogConfideCallEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContactService, @NonNull TextView tvContent,
      @NonNull TextView tvContinueConfide, @NonNull TextView tvExit,
      @NonNull TextView tvMaxCoupon) {
    this.rootView = rootView;
    this.tvContactService = tvContactService;
    this.tvContent = tvContent;
    this.tvContinueConfide = tvContinueConfide;
    this.tvExit = tvExit;
    this.tvMaxCoupon = tvMaxCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfideCallEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfideCallEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confide_call_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfideCallEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent view. If tv_content is missing, the
    // exception names tv_content even when later ids are also absent.
    missingId: {
      id = R.id.tv_contact_service;
      TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_continue_confide;
      TextView tvContinueConfide = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueConfide == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_max_coupon;
      TextView tvMaxCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCoupon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new DialogConfideCallEndBinding((ConstraintLayout) rootView, tvContactService,
          tvContent, tvContinueConfide, tvExit, tvMaxCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
