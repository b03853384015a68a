/*
 * Binds the im_avchat_video_permission_layout layout to typed fields: inflate loads the layout and
 * hands its root to bind, which looks up the three tip TextViews by id and wraps them with the
 * root. Both inflate overloads end in bind, so a layout missing any tip fails when the binding is
 * created rather than on first use. The binding keeps no state beyond these final view references.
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

public final class ImAvchatVideoPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avchatPermissionTip1;

  @NonNull
  public final TextView avchatPermissionTip2;

  @NonNull
  public final TextView avchatPermissionTip3;

  private ImAvchatVideoPermissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avchatPermissionTip1, @NonNull TextView avchatPermissionTip2,
      @NonNull TextView avchatPermissionTip3) {
    this.rootView = rootView;
    this.avchatPermissionTip1 = avchatPermissionTip1;
    this.avchatPermissionTip2 = avchatPermissionTip2;
    this.avchatPermissionTip3 = avchatPermissionTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAvchatVideoPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAvchatVideoPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate only for building layout params, and attaching is done by hand
    // below; with attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.im_avchat_video_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAvchatVideoPermissionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.avchat_permission_tip_1;
      TextView avchatPermissionTip1 = ViewBindings.findChildViewById(rootView, id);
      if (avchatPermissionTip1 == null) {
        break missingId;
      }

      id = R.id.avchat_permission_tip_2;
      TextView avchatPermissionTip2 = ViewBindings.findChildViewById(rootView, id);
      if (avchatPermissionTip2 == null) {
        break missingId;
      }

      id = R.id.avchat_permission_tip_3;
      TextView avchatPermissionTip3 = ViewBindings.findChildViewById(rootView, id);
      if (avchatPermissionTip3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a view with any other root
      // type throws ClassCastException.
      return new ImAvchatVideoPermissionLayoutBinding((LinearLayout) rootView,
          avchatPermissionTip1, avchatPermissionTip2, avchatPermissionTip3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. if only the second tip is absent, the message ends with a resource name of the form
    // package:id/avchat_permission_tip_2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
