/*
 * Binds the two text views of the phone-call system notice layout. Either inflate path hands the
 * new root to bind, which finds tv_click_msg and then tv_msg_receive. The binding is built only if
 * both exist; otherwise bind throws a NullPointerException naming the first one that is absent.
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

public final class ImUiMessagePhoneCallSystemNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClickMsg;

  @NonNull
  public final TextView tvMsgReceive;

  private ImUiMessagePhoneCallSystemNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvClickMsg, @NonNull TextView tvMsgReceive) {
    this.rootView = rootView;
    this.tvClickMsg = tvClickMsg;
    this.tvMsgReceive = tvMsgReceive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessagePhoneCallSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessagePhoneCallSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked. The parent is still passed to the
    // inflater so the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.im_ui_message_phone_call_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessagePhoneCallSystemNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for lookup failures. If tv_click_msg is missing, the
    // tv_msg_receive lookup is skipped and id still names tv_click_msg.
    missingId: {
      id = R.id.tv_click_msg;
      TextView tvClickMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvClickMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_receive;
      TextView tvMsgReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgReceive == null) {
        break missingId;
      }

      return new ImUiMessagePhoneCallSystemNoticeBinding((RelativeLayout) rootView, tvClickMsg,
          tvMsgReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
