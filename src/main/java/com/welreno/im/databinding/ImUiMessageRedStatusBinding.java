/*
 * Binds the im_ui_message_red_status layout to typed fields: a RelativeLayout root, a receive
 * image and a receive text. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by ID and stops at the first one that is missing. bind can also wrap a
 * view the caller has already inflated. The object holds only these view references and keeps no
 * other state.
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

public final class ImUiMessageRedStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView messageReceiveIv;

  @NonNull
  public final TextView messageReceiveTv;

  private ImUiMessageRedStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView messageReceiveIv, @NonNull TextView messageReceiveTv) {
    this.rootView = rootView;
    this.messageReceiveIv = messageReceiveIv;
    this.messageReceiveTv = messageReceiveTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageRedStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageRedStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the explicit addView below does that step
    // instead. Passing parent still lets the inflater make matching layout params. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.im_ui_message_red_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageRedStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // so the code after the block can name that view in its message.
    missingId: {
      id = R.id.message_receive_iv;
      ImageView messageReceiveIv = ViewBindings.findChildViewById(rootView, id);
      if (messageReceiveIv == null) {
        break missingId;
      }

      id = R.id.message_receive_tv;
      TextView messageReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (messageReceiveTv == null) {
        break missingId;
      }

      return new ImUiMessageRedStatusBinding((RelativeLayout) rootView, messageReceiveIv,
          messageReceiveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
