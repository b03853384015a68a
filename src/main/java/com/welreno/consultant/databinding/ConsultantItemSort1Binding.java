/*
 * Binds a consultant_item_sort1 row. The root LinearLayout is kept both as the root and as
 * llSortItem, and tv_sort_name is the one child found by id. A NullPointerException naming
 * tv_sort_name is thrown when it is absent.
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

public final class ConsultantItemSort1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout llSortItem;

  @NonNull
  public final TextView tvSortName;

  private ConsultantItemSort1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSortItem, @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.llSortItem = llSortItem;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemSort1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemSort1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_item_sort1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemSort1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast, not by lookup, because findChildViewById searches only below
      // rootView. This cast runs first, so a root that is not a LinearLayout throws
      // ClassCastException before tv_sort_name is looked up.
      LinearLayout llSortItem = (LinearLayout) rootView;

      id = R.id.tv_sort_name;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as llSortItem.
      return new ConsultantItemSort1Binding((LinearLayout) rootView, llSortItem, tvSortName);
    }
    // The only value ever assigned to id is tv_sort_name, so that is the one name this message can
    // carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
