/*
 * Gives typed access to the received-money message layout, whose root doubles as the
 * messageReceived field. inflate creates the tree, and bind resolves four descendants by ID in
 * order. The binding is built only if all four exist; otherwise bind throws a NullPointerException
 * naming the first missing ID.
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

public final class ImUiMessageReceivedMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so changes through either field affect the one root view.
   */
  @NonNull
  public final RelativeLayout messageReceived;

  @NonNull
  public final TextView packetTitle;

  @NonNull
  public final ImageView packteIm;

  /**
   * A nested RelativeLayout found by ID; unlike messageReceived, it is a descendant rather than
   * the root.
   */
  @NonNull
  public final RelativeLayout redPacketMain;

  @NonNull
  public final TextView textContent;

  private ImUiMessageReceivedMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageReceived, @NonNull TextView packetTitle,
      @NonNull ImageView packteIm, @NonNull RelativeLayout redPacketMain,
      @NonNull TextView textContent) {
    this.rootView = rootView;
    this.messageReceived = messageReceived;
    this.packetTitle = packetTitle;
    this.packteIm = packteIm;
    this.redPacketMain = redPacketMain;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageReceivedMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageReceivedMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_ui_message_received_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageReceivedMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException and no ID is ever checked.
      RelativeLayout messageReceived = (RelativeLayout) rootView;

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
      // If red_packet_main is missing, id already holds R.id.red_packet_main and text_content is
      // never searched, so the error names red_packet_main.
      RelativeLayout redPacketMain = ViewBindings.findChildViewById(rootView, id);
      if (redPacketMain == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      return new ImUiMessageReceivedMoneyBinding((RelativeLayout) rootView, messageReceived,
          packetTitle, packteIm, redPacketMain, textContent);
    }
    // The message is the fixed prefix followed by the full resource name; in the case above it
    // ends in id/red_packet_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
