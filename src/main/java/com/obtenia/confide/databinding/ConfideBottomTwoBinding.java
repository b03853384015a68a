/*
 * Binds the bottom bar layout confide_bottom_two, a ConstraintLayout with a call block, a chat
 * block, price and service texts and an RxTextViewVerticalMore view. It can be inflated on its
 * own, or bound to an existing tree, as the detail screen's binding does for its included bar.
 * bind resolves each required child by id in a fixed order, reuses the root for layoutBottom, and
 * throws with the resource name of the first id not found.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;
import com.welreno.common.view.RxTextViewVerticalMore;

public final class ConfideBottomTwoBinding implements ViewBinding {
  /**
   * Private backing for getRoot; layoutBottom refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCall;

  /**
   * Not looked up by id: it is the root cast to ConstraintLayout, so it and getRoot() are one
   * view.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCall;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvDiscountPrice;

  /**
   * Found under its own id, tv_discount_price1, which is distinct from the one for
   * tvDiscountPrice.
   */
  @NonNull
  public final TextView tvDiscountPrice1;

  @NonNull
  public final TextView tvInService;

  @NonNull
  public final RxTextViewVerticalMore tvMarquee;

  @NonNull
  public final TextView tvPrivateChat;

  private ConfideBottomTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCall,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutCall,
      @NonNull LinearLayout layoutChat, @NonNull TextView tvCall,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvDiscountPrice1,
      @NonNull TextView tvInService, @NonNull RxTextViewVerticalMore tvMarquee,
      @NonNull TextView tvPrivateChat) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.layoutBottom = layoutBottom;
    this.layoutCall = layoutCall;
    this.layoutChat = layoutChat;
    this.tvCall = tvCall;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountPrice1 = tvDiscountPrice1;
    this.tvInService = tvInService;
    this.tvMarquee = tvMarquee;
    this.tvPrivateChat = tvPrivateChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideBottomTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideBottomTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.confide_bottom_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideBottomTwoBinding bind(@NonNull View rootView) {
    // Last id looked up; read only after a break, to name the missing view.
    int id;
    missingId: {
      // Searches only rootView's descendants, so the id must be on a child, not on the root.
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a
      // ConstraintLayout fails with a ClassCastException even if later children are also missing.
      ConstraintLayout layoutBottom = (ConstraintLayout) rootView;

      id = R.id.layoutCall;
      ConstraintLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layoutChat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_price1;
      TextView tvDiscountPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_in_service;
      TextView tvInService = ViewBindings.findChildViewById(rootView, id);
      if (tvInService == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      // The lookup is generic, so the cast to RxTextViewVerticalMore happens at this assignment.
      RxTextViewVerticalMore tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.tv_private_chat;
      TextView tvPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      return new ConfideBottomTwoBinding((ConstraintLayout) rootView, ivCall, layoutBottom,
          layoutCall, layoutChat, tvCall, tvDiscountPrice, tvDiscountPrice1, tvInService, tvMarquee,
          tvPrivateChat);
    }
    // For example, with tv_in_service missing but every earlier view present, id equals
    // R.id.tv_in_service and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
