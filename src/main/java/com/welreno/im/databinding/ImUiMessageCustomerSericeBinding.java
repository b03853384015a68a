/*
 * Binds the customer-service card layout: a LinearLayout root containing an image view and a name
 * text view. The inflate overloads build the root and hand it to bind. bind finds the image, casts
 * the root into customerServiceCardBg, then finds the name text, throwing for the first child
 * missing. Because of that cast, customerServiceCardBg and rootView are the same object.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessageCustomerSericeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatMessageImg;

  /**
   * Not looked up by id: bind assigns the root itself here, so any change made through this field
   * changes the card root.
   */
  @NonNull
  public final LinearLayout customerServiceCardBg;

  @NonNull
  public final TextView kefuCardName;

  private ImUiMessageCustomerSericeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatMessageImg, @NonNull LinearLayout customerServiceCardBg,
      @NonNull TextView kefuCardName) {
    this.rootView = rootView;
    this.chatMessageImg = chatMessageImg;
    this.customerServiceCardBg = customerServiceCardBg;
    this.kefuCardName = kefuCardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomerSericeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomerSericeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params; the addView below is the only attach
    // step and throws a NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_ui_message_customer_serice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomerSericeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The image is checked before the root is cast, so a missing image raises the
      // NullPointerException even when the root is not a LinearLayout.
      id = R.id.chat_message_img;
      ImageView chatMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageImg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the image
      // lookup but before kefu_card_name is checked.
      LinearLayout customerServiceCardBg = (LinearLayout) rootView;

      id = R.id.kefu_card_name;
      TextView kefuCardName = ViewBindings.findChildViewById(rootView, id);
      if (kefuCardName == null) {
        break missingId;
      }

      return new ImUiMessageCustomerSericeBinding((LinearLayout) rootView, chatMessageImg,
          customerServiceCardBg, kefuCardName);
    }
    // The id of the first failed lookup, chat_message_img or kefu_card_name, is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
