/*
 * Binds the im_ui_message_subscript_time layout to typed fields: a RelativeLayout root, a packet
 * title, an image, an inner RelativeLayout and a content text. Inflation runs through bind. bind
 * checks four children by ID in order and throws an exception naming the first one missing.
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

public final class ImUiMessageSubscriptTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * messageReceived is the root itself, so it and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout messageReceived;

  @NonNull
  public final TextView packetTitle;

  @NonNull
  public final ImageView packteIm;

  @NonNull
  public final RelativeLayout redPacketMain;

  @NonNull
  public final TextView textContent1;

  private ImUiMessageSubscriptTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageReceived, @NonNull TextView packetTitle,
      @NonNull ImageView packteIm, @NonNull RelativeLayout redPacketMain,
      @NonNull TextView textContent1) {
    this.rootView = rootView;
    this.messageReceived = messageReceived;
    this.packetTitle = packetTitle;
    this.packteIm = packteIm;
    this.redPacketMain = redPacketMain;
    this.textContent1 = textContent1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageSubscriptTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageSubscriptTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the optional addView below does it. A true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.im_ui_message_subscript_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageSubscriptTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field is assigned before any ID lookup and is never null-checked, because it is a
      // cast of the root. A root of another type fails here with ClassCastException before any
      // child is checked.
      RelativeLayout messageReceived = (RelativeLayout) rootView;

      // id is first set here. Every break in the block comes after an assignment, so the error
      // path always has an ID to name.
      id = R.id.packet_title;
      TextView packetTitle = ViewBindings.findChildViewById(rootView, id);
      if (packetTitle == null) {
        break missingId;
      }

      id = R.id.packte_im;
      ImageView packteIm = ViewBindings.findChildViewById(rootView, id);
      if (packteIm == null) {
        break missingId;
      }

      id = R.id.red_packet_main;
      RelativeLayout redPacketMain = ViewBindings.findChildViewById(rootView, id);
      if (redPacketMain == null) {
        break missingId;
      }

      id = R.id.text_content1;
      TextView textContent1 = ViewBindings.findChildViewById(rootView, id);
      if (textContent1 == null) {
        break missingId;
      }

      return new ImUiMessageSubscriptTimeBinding((RelativeLayout) rootView, messageReceived,
          packetTitle, packteIm, redPacketMain, textContent1);
    }
    // id is the ID whose lookup returned null. Its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
