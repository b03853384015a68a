/*
 * Wraps the five child views of the im_ui_p2p_send_test layout, whose root must be a
 * RelativeLayout, in typed final fields. Inflation always ends in bind, which looks up each id in
 * order. It either builds the instance or throws, naming the first id not found.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiP2pSendTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView space;

  @NonNull
  public final ImageView testIv;

  @NonNull
  public final TextView testTitle;

  @NonNull
  public final TextView tvFlag;

  /**
   * Private; bind is the only caller and supplies non-null views.
   */
  private ImUiP2pSendTestBinding(@NonNull RelativeLayout rootView, @NonNull TextView check,
      @NonNull TextView space, @NonNull ImageView testIv, @NonNull TextView testTitle,
      @NonNull TextView tvFlag) {
    this.rootView = rootView;
    this.check = check;
    this.space = space;
    this.testIv = testIv;
    this.testTitle = testTitle;
    this.tvFlag = tvFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiP2pSendTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiP2pSendTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.im_ui_p2p_send_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiP2pSendTestBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the throw after a break reports the one that failed,
    // for example test_iv when the image is absent.
    int id;
    missingId: {
      id = R.id.check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.test_iv;
      ImageView testIv = ViewBindings.findChildViewById(rootView, id);
      if (testIv == null) {
        break missingId;
      }

      id = R.id.test_title;
      TextView testTitle = ViewBindings.findChildViewById(rootView, id);
      if (testTitle == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ImUiP2pSendTestBinding((RelativeLayout) rootView, check, space, testIv, testTitle,
          tvFlag);
    }
    // getResourceName returns package:type/entry, turning the numeric id into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
