/*
 * Binds im_ui_message_common_tip, which has the same shape as the chat tip binding: a
 * RelativeLayout root and a required message_receive_tv text view. bind returns the binding when
 * the text view is found and throws, naming it, when it is not.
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

public final class ImUiMessageCommonTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageReceiveTv;

  private ImUiMessageCommonTipBinding(@NonNull RelativeLayout rootView,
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
  public static ImUiMessageCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and addView below attaches the
    // view, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.im_ui_message_common_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCommonTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.message_receive_tv;
      TextView messageReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (messageReceiveTv == null) {
        break missingId;
      }

      return new ImUiMessageCommonTipBinding((RelativeLayout) rootView, messageReceiveTv);
    }
    // This is reached only through the break, with id still holding message_receive_tv's ID, whose
    // full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
