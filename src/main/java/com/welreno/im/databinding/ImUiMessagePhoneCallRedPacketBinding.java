/*
 * Holds typed references to the seven child views of the phone-call red-packet message layout.
 * inflate creates the layout and passes its root to bind, which looks up each child in a fixed
 * order. The binding exists only when all seven are present; otherwise the first missing ID is
 * reported in a NullPointerException. The root must be a RelativeLayout and is reachable only
 * through getRoot, not as a bound child.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessagePhoneCallRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Bound to the child whose ID is view and typed only as View, so callers need a cast to use any
   * widget-specific method.
   */
  @NonNull
  public final View view;

  private ImUiMessagePhoneCallRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBackground, @NonNull TextView tvComment, @NonNull TextView tvMoney,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull View view) {
    this.rootView = rootView;
    this.rlBackground = rlBackground;
    this.tvComment = tvComment;
    this.tvMoney = tvMoney;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessagePhoneCallRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent-derived
    // layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessagePhoneCallRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_ui_message_phone_call_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessagePhoneCallRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error. If tv_money and tv_tips are both absent, id still holds
    // R.id.tv_money when the break happens, so that is the name reported.
    missingId: {
      id = R.id.rl_background;
      // The assignment target fixes the type: a child with this ID of another View type throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ImUiMessagePhoneCallRedPacketBinding((RelativeLayout) rootView, rlBackground,
          tvComment, tvMoney, tvTips, tvTitle, tvType, view);
    }
    // Runs after any break. getResourceName turns the stored int into the package:type/name string
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
