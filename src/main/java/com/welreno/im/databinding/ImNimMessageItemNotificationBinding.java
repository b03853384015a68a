/*
 * Binds the notification message layout, whose views are inflated straight into a parent supplied
 * by the caller instead of under a root of their own. inflate adds the layout's views to that
 * parent and then binds the parent itself. As a result, getRoot returns the caller's parent, and
 * both lookups search among its children.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImNimMessageItemNotificationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView messageItemNotificationLabel;

  private ImNimMessageItemNotificationBinding(@NonNull View rootView, @NonNull ImageView ivLabel,
      @NonNull TextView messageItemNotificationLabel) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.messageItemNotificationLabel = messageItemNotificationLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimMessageItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and it becomes the binding's root. A
    // null parent fails here with a named exception instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent whenever parent is non-null, so the layout's
    // views become parent's children and the call's return value, parent, is not needed.
    inflater.inflate(R.layout.im_nim_message_item_notification, parent);
    return bind(parent);
  }

  @NonNull
  public static ImNimMessageItemNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.message_item_notification_label;
      TextView messageItemNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNotificationLabel == null) {
        break missingId;
      }

      return new ImNimMessageItemNotificationBinding(rootView, ivLabel,
          messageItemNotificationLabel);
    }
    // Reached only after a break, with id holding the ID of ivLabel or of the label, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
