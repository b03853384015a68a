/*
 * Gives typed access to the two required child views of the consultant_method_item_filter layout,
 * whose root is a LinearLayout. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up iv_consultant_method and then tvFilterName, and either constructs the
 * binding or throws, naming the first id it could not find.
 */
package com.welreno.consultant.databinding;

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

import com.welreno.consultant.R;

public final class ConsultantMethodItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConsultantMethod;

  @NonNull
  public final TextView tvFilterName;

  private ConsultantMethodItemFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConsultantMethod, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.ivConsultantMethod = ivConsultantMethod;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantMethodItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantMethodItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView afterwards, so parent only supplies layout
    // params when attachToParent is false; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.consultant_method_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantMethodItemFilterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_consultant_method;
      ImageView ivConsultantMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultantMethod == null) {
        break missingId;
      }

      // This id is camelCase, unlike iv_consultant_method, and must match the layout's id exactly
      // or the lookup returns null and bind throws.
      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout; by
      // this point both children are non-null.
      return new ConsultantMethodItemFilterBinding((LinearLayout) rootView, ivConsultantMethod,
          tvFilterName);
    }
    // Example: without a tvFilterName child, the message reads Missing required view with ID:
    // followed by <package>:id/tvFilterName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
