/*
 * Holds the two ImageViews of consultant_expert_search_big_shot_two under a LinearLayout root.
 * Unlike the one- and three-image rows, it has no CardView fields. Creation goes through inflate
 * into bind, which resolves both IDs once and fails at once, naming the missing ID, if either is
 * absent.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantExpertSearchBigShotTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView consultantTwoImg1;

  @NonNull
  public final ImageView consultantTwoImg2;

  private ConsultantExpertSearchBigShotTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView consultantTwoImg1, @NonNull ImageView consultantTwoImg2) {
    this.rootView = rootView;
    this.consultantTwoImg1 = consultantTwoImg1;
    this.consultantTwoImg2 = consultantTwoImg2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantExpertSearchBigShotTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantExpertSearchBigShotTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. With attachToParent true, the row is added
    // through addView, so a null parent in that case fails at that call.
    View root = inflater.inflate(R.layout.consultant_expert_search_big_shot_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantExpertSearchBigShotTwoBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so that a missing view can be reported by name.
    int id;
    // The second lookup runs only if the first one succeeded. If consultant_two_img_1 is absent,
    // the message names it even when consultant_two_img_2 is also absent.
    missingId: {
      id = R.id.consultant_two_img_1;
      ImageView consultantTwoImg1 = ViewBindings.findChildViewById(rootView, id);
      if (consultantTwoImg1 == null) {
        break missingId;
      }

      id = R.id.consultant_two_img_2;
      ImageView consultantTwoImg2 = ViewBindings.findChildViewById(rootView, id);
      if (consultantTwoImg2 == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ConsultantExpertSearchBigShotTwoBinding((LinearLayout) rootView, consultantTwoImg1,
          consultantTwoImg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
