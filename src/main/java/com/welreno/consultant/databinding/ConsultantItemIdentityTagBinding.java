/*
 * Binds the identity tag item layout: a LinearLayout root containing a TextView and a plain View,
 * each required and found by id. Both inflate overloads pass their result to bind, which builds
 * the binding only when both children are found and otherwise throws with the missing resource
 * name.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantItemIdentityTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIdentityTag;

  @NonNull
  public final View vLine;

  private ConsultantItemIdentityTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIdentityTag, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvIdentityTag = tvIdentityTag;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemIdentityTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemIdentityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached; the explicit addView
    // keeps bind working on the item root.
    View root = inflater.inflate(R.layout.consultant_item_identity_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemIdentityTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from either check below skips the constructor and goes to the throw. The cast at the
    // end also requires rootView to be a LinearLayout.
    missingId: {
      // The id must match the layout's spelling exactly, including its capital letter. id is
      // assigned first so that it still holds this value if the lookup fails.
      id = R.id.tv_identity_Tag;
      TextView tvIdentityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTag == null) {
        break missingId;
      }

      // Checked only after tv_identity_Tag was found, so a layout missing both views reports
      // tv_identity_Tag, not v_line.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ConsultantItemIdentityTagBinding((LinearLayout) rootView, tvIdentityTag, vLine);
    }
    // id holds whichever of the two ids failed, and it is converted to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
