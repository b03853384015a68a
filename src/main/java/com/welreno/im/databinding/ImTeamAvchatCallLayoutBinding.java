/*
 * Binds the im_team_avchat_call_layout view tree, a RelativeLayout with three TextViews named
 * receive, receivedCallTip and refuse, to public final fields. It can be inflated on its own, and
 * ImTeamAvchatActivityBinding calls bind on the included view. In that case this bind also
 * validates that part of the activity's tree.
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

public final class ImTeamAvchatCallLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView receivedCallTip;

  @NonNull
  public final TextView refuse;

  private ImTeamAvchatCallLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView receive, @NonNull TextView receivedCallTip, @NonNull TextView refuse) {
    this.rootView = rootView;
    this.receive = receive;
    this.receivedCallTip = receivedCallTip;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTeamAvchatCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTeamAvchatCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_team_avchat_call_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTeamAvchatCallLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.receive;
      // Lookups run in field order, with receive checked first, so a layout missing both receive
      // and refuse reports receive.
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.received_call_tip;
      TextView receivedCallTip = ViewBindings.findChildViewById(rootView, id);
      if (receivedCallTip == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what lets the fields carry
      // @NonNull.
      return new ImTeamAvchatCallLayoutBinding((RelativeLayout) rootView, receive, receivedCallTip,
          refuse);
    }
    // id still holds the failing lookup's ID, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
