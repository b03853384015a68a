/*
 * Binds the red-packet message layout, whose root is also exposed as messageRedPacket alongside
 * three looked-up descendants. inflate builds the tree and calls bind. bind casts the root, then
 * finds packet_title, packte_im and red_packet_main in that order, throwing a NullPointerException
 * naming the first one missing. Its lookups match those of the received-money binding, except that
 * text_content is not required here.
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

public final class ImUiMessageRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind takes it by cast rather than by search, so it can never be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout messageRedPacket;

  @NonNull
  public final TextView packetTitle;

  @NonNull
  public final ImageView packteIm;

  @NonNull
  public final RelativeLayout redPacketMain;

  private ImUiMessageRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageRedPacket, @NonNull TextView packetTitle,
      @NonNull ImageView packteIm, @NonNull RelativeLayout redPacketMain) {
    this.rootView = rootView;
    this.messageRedPacket = messageRedPacket;
    this.packetTitle = packetTitle;
    this.packteIm = packteIm;
    this.redPacketMain = redPacketMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added to it by hand when
    // attachToParent is true. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.im_ui_message_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageRedPacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any ID is
      // checked.
      RelativeLayout messageRedPacket = (RelativeLayout) rootView;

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

      return new ImUiMessageRedPacketBinding((RelativeLayout) rootView, messageRedPacket,
          packetTitle, packteIm, redPacketMain);
    }
    // Reached only by a break, with id naming the failed lookup; for example R.id.packte_im when
    // packet_title exists but the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
