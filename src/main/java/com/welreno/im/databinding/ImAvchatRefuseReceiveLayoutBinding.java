/*
 * Binds a LinearLayout whose two required TextViews are named receive and refuse. The audio layout
 * and the video center layout each build this binding from an included view. A missing child here
 * therefore also stops their bind calls, with this layout's id in the message.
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

public final class ImAvchatRefuseReceiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView receive;

  @NonNull
  public final TextView refuse;

  private ImAvchatRefuseReceiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView receive, @NonNull TextView refuse) {
    this.rootView = rootView;
    this.receive = receive;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAvchatRefuseReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAvchatRefuseReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_avchat_refuse_receive_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this addView,
      // since nothing checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAvchatRefuseReceiveLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.receive;
      TextView receive = ViewBindings.findChildViewById(rootView, id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the included view that an outer binding passes
      // in must meet the same rule.
      return new ImAvchatRefuseReceiveLayoutBinding((LinearLayout) rootView, receive, refuse);
    }
    // id still holds whichever of receive or refuse was checked last, and that is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
