/*
 * Binds the home_item_tag layout, whose root is itself a single TextView. The binding does no id
 * lookups and cannot fail on a missing id; it only checks for null and casts.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.home.R;

import java.util.Objects;

/**
 * ViewBinding for home_item_tag.xml.
 *
 * Usage:
 * <pre>
 * HomeItemTagBinding binding = HomeItemTagBinding.inflate(layoutInflater);
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class HomeItemTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView.
   */
  @NonNull
  public final TextView tvTag;

  private HomeItemTagBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_tag, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTagBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with message "rootView" on null input, before the cast is
    // attempted.
    Objects.requireNonNull(rootView, "rootView");
    // The root is cast directly instead of searched by id; a root that is not a TextView throws
    // ClassCastException.
    TextView tvTag = (TextView) rootView;

    return new HomeItemTagBinding((TextView) rootView, tvTag);
  }
}
