/*
 * Binds the online filter item layout, whose only view is a TextView root. Both inflate overloads
 * reach bind, which casts that root and exposes it through getRoot and as tvFree, two names for
 * one object.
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

public final class ConsultantItemFilterOnlineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFree;

  private ConsultantItemFilterOnlineBinding(@NonNull TextView rootView, @NonNull TextView tvFree) {
    this.rootView = rootView;
    this.tvFree = tvFree;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemFilterOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemFilterOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_item_filter_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemFilterOnlineBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is only an annotation; a null argument would otherwise
    // reach the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id is involved: tvFree is the root itself, so the layout's top element must be a
    // TextView, or this cast throws.
    TextView tvFree = (TextView) rootView;

    return new ConsultantItemFilterOnlineBinding((TextView) rootView, tvFree);
  }
}
