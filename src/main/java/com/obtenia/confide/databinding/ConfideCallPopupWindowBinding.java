/*
 * Binds the popup layout confide_call_popup_window: a LinearLayout root holding five LinearLayout
 * rows. inflate builds the tree and calls bind, which requires all five row ids among the root's
 * descendants and throws naming the first missing one, so a returned binding has every field set.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideCallPopupWindowBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns this LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFreeCall;

  @NonNull
  public final LinearLayout llJumpFeedBack;

  @NonNull
  public final LinearLayout llJumpHome;

  @NonNull
  public final LinearLayout llJumpMessage;

  @NonNull
  public final LinearLayout llJumpOnlineService;

  private ConfideCallPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFreeCall, @NonNull LinearLayout llJumpFeedBack,
      @NonNull LinearLayout llJumpHome, @NonNull LinearLayout llJumpMessage,
      @NonNull LinearLayout llJumpOnlineService) {
    this.rootView = rootView;
    this.llFreeCall = llFreeCall;
    this.llJumpFeedBack = llJumpFeedBack;
    this.llJumpHome = llJumpHome;
    this.llJumpMessage = llJumpMessage;
    this.llJumpOnlineService = llJumpOnlineService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideCallPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideCallPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the root is added to parent only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.confide_call_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideCallPopupWindowBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path reports the id that failed.
    int id;
    missingId: {
      // Rows are checked in this order; the first absent one ends the search, and later ids are
      // never looked up.
      id = R.id.ll_free_call;
      LinearLayout llFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (llFreeCall == null) {
        break missingId;
      }

      id = R.id.ll_jump_feed_back;
      LinearLayout llJumpFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llJumpFeedBack == null) {
        break missingId;
      }

      id = R.id.ll_jump_home;
      LinearLayout llJumpHome = ViewBindings.findChildViewById(rootView, id);
      if (llJumpHome == null) {
        break missingId;
      }

      id = R.id.ll_jump_message;
      LinearLayout llJumpMessage = ViewBindings.findChildViewById(rootView, id);
      if (llJumpMessage == null) {
        break missingId;
      }

      id = R.id.ll_jump_online_service;
      LinearLayout llJumpOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (llJumpOnlineService == null) {
        break missingId;
      }

      // The root cast is unchecked; a root of another class throws a ClassCastException here.
      return new ConfideCallPopupWindowBinding((LinearLayout) rootView, llFreeCall, llJumpFeedBack,
          llJumpHome, llJumpMessage, llJumpOnlineService);
    }
    // getResourceName turns the int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
