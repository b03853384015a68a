/*
 * Binds the filter item layout, which consists of a single TextView root. bind performs no child
 * lookup; it casts the root and exposes it both through getRoot and as tvFilterName, so any change
 * made through one is seen through the other.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.consultant.R;

public final class ConsultantItemFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFilterName;

  private ConsultantItemFilterBinding(@NonNull TextView rootView,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemFilterBinding bind(@NonNull View rootView) {
    // Reject null up front, since the annotation alone does not stop a null from reaching the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is passed for both constructor arguments below. A root that is not a
    // TextView fails with ClassCastException at this cast.
    TextView tvFilterName = (TextView) rootView;

    return new ConsultantItemFilterBinding((TextView) rootView, tvFilterName);
  }
}
