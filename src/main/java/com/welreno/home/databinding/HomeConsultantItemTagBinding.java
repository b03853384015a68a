/*
 * Wraps a layout that is a single TextView. The root and tvTag are the same object, so bind does
 * no child lookup and never raises the missing-id error.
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

public final class HomeConsultantItemTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private HomeConsultantItemTagBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeConsultantItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeConsultantItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_consultant_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeConsultantItemTagBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView, before either cast runs.
    Objects.requireNonNull(rootView, "rootView");

    // tvTag is the root itself cast to TextView; a root of any other class throws a
    // ClassCastException on this line.
    TextView tvTag = (TextView) rootView;

    return new HomeConsultantItemTagBinding((TextView) rootView, tvTag);
  }
}
