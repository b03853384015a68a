/*
 * Inflates the consultant_item_expert_hot_search_old layout, whose root is a lone TextView. bind
 * casts the given view and stores it twice, once as getRoot's value and once as tvHotSearch, so
 * both always return the same object.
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

public final class ConsultantItemExpertHotSearchOldBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHotSearch;

  private ConsultantItemExpertHotSearchOldBinding(@NonNull TextView rootView,
      @NonNull TextView tvHotSearch) {
    this.rootView = rootView;
    this.tvHotSearch = tvHotSearch;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemExpertHotSearchOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemExpertHotSearchOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_item_expert_hot_search_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemExpertHotSearchOldBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView", before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is anything other than a TextView.
    TextView tvHotSearch = (TextView) rootView;

    return new ConsultantItemExpertHotSearchOldBinding((TextView) rootView, tvHotSearch);
  }
}
