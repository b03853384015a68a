/*
 * Binds the tip message layout, a RelativeLayout root around one text view. The inflate overloads
 * create the root, optionally add it to a parent, and pass it to bind. bind finds the text view
 * and constructs the binding, or throws a NullPointerException naming the missing id.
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

public final class ImUiMessageCustomTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by searching the root's children, not the root itself, so this must be a view inside the
   * layout.
   */
  @NonNull
  public final TextView messageReceiveTv;

  private ImUiMessageCustomTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageReceiveTv) {
    this.rootView = rootView;
    this.messageReceiveTv = messageReceiveTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies layout params; attaching is the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_ui_message_custom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.message_receive_tv;
      TextView messageReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (messageReceiveTv == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the lookup, so a missing text view is reported before
      // a wrong root type would be.
      return new ImUiMessageCustomTipBinding((RelativeLayout) rootView, messageReceiveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
