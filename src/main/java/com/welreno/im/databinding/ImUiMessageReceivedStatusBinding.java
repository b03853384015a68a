/*
 * Binds the single status text view of the received-status message layout. bind looks up
 * message_receive_tv under the root and throws a NullPointerException naming it if it is absent.
 * inflate only builds the tree before calling bind.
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

public final class ImUiMessageReceivedStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageReceiveTv;

  private ImUiMessageReceivedStatusBinding(@NonNull RelativeLayout rootView,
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
  public static ImUiMessageReceivedStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageReceivedStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned detached and the caller must add it. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.im_ui_message_received_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageReceivedStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_receive_tv;
      TextView messageReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (messageReceiveTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the lookup succeeds, so a wrong root type
      // surfaces here as ClassCastException.
      return new ImUiMessageReceivedStatusBinding((RelativeLayout) rootView, messageReceiveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
