/*
 * Binds the consultant_item_consult_type layout, a LinearLayout root with two image views and two
 * text views, to typed fields. The inflate overloads expand the layout, optionally attach it, and
 * pass the root to bind. bind looks up ivCheckCircle, location_img, reLocation and
 * tvConsultTypeName in that order and builds the holder only when all four exist. The first
 * missing one is named in a NullPointerException.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantItemConsultTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckCircle;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView reLocation;

  @NonNull
  public final TextView tvConsultTypeName;

  private ConsultantItemConsultTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckCircle, @NonNull ImageView locationImg,
      @NonNull TextView reLocation, @NonNull TextView tvConsultTypeName) {
    this.rootView = rootView;
    this.ivCheckCircle = ivCheckCircle;
    this.locationImg = locationImg;
    this.reLocation = reLocation;
    this.tvConsultTypeName = tvConsultTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemConsultTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemConsultTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attachment is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.consultant_item_consult_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemConsultTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.ivCheckCircle;
      ImageView ivCheckCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCircle == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.reLocation;
      TextView reLocation = ViewBindings.findChildViewById(rootView, id);
      if (reLocation == null) {
        break missingId;
      }

      id = R.id.tvConsultTypeName;
      TextView tvConsultTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTypeName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast to LinearLayout comes last, so a
      // wrong root type surfaces as a ClassCastException rather than a missing-ID error.
      return new ConsultantItemConsultTypeBinding((LinearLayout) rootView, ivCheckCircle,
          locationImg, reLocation, tvConsultTypeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
