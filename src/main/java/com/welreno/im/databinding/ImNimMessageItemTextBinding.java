/*
 * Binds the text message layout: a LinearLayout root, the message body and a reference-message
 * line. The inflate overloads create the layout detached and then call bind. bind exposes the root
 * twice, as rootView and as llMsgParent, and looks up the two text views by ID, throwing if either
 * is absent.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

/**
 * 文本消息
 */
public final class ImNimMessageItemTextBinding implements ViewBinding {
  /**
   * This is the root LinearLayout itself, not a separate child; bind assigns it from the same cast
   * as rootView.
   */
  @NonNull
  public final LinearLayout llMsgParent;

  /**
   * 文本消息正文
   */
  @NonNull
  public final TextView nimMessageItemTextBody;

  /**
   * 引用消息
   */
  @NonNull
  public final TextView tvReferMsg;

  @NonNull
  private final LinearLayout rootView;

  private ImNimMessageItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMsgParent, @NonNull TextView nimMessageItemTextBody,
      @NonNull TextView tvReferMsg) {
    this.rootView = rootView;
    this.llMsgParent = llMsgParent;
    this.nimMessageItemTextBody = nimMessageItemTextBody;
    this.tvReferMsg = tvReferMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimMessageItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimMessageItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the inflated root rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.im_nim_message_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimMessageItemTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if both text views are present. The lookup never matches the root
      // itself, which is why it is cast instead of looked up.
      LinearLayout llMsgParent = (LinearLayout) rootView;

      id = R.id.nim_message_item_text_body;
      TextView nimMessageItemTextBody = ViewBindings.findChildViewById(rootView, id);
      if (nimMessageItemTextBody == null) {
        break missingId;
      }

      id = R.id.tv_refer_msg;
      TextView tvReferMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReferMsg == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llMsgParent, so both fields refer to one
      // view.
      return new ImNimMessageItemTextBinding((LinearLayout) rootView, llMsgParent,
          nimMessageItemTextBody, tvReferMsg);
    }
    // id holds whichever of the two text-view IDs was last assigned, which is the one whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
