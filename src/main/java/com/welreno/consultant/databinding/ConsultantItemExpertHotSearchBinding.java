/*
 * Binds the hot search item layout, whose root element is itself a TextView with no children to
 * look up. inflate builds the view and bind wraps it, so rootView and tvHotSearch refer to the
 * same TextView object.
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

public final class ConsultantItemExpertHotSearchBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvHotSearch;

  private ConsultantItemExpertHotSearchBinding(@NonNull TextView rootView,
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
  public static ConsultantItemExpertHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemExpertHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_item_expert_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemExpertHotSearchBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the @NonNull annotation is not enforced at run time. A
    // root that is not a TextView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search is needed: the root is the only view, so this field simply aliases it.
    TextView tvHotSearch = (TextView) rootView;

    return new ConsultantItemExpertHotSearchBinding((TextView) rootView, tvHotSearch);
  }
}
