/*
 * Wraps the eight_category_detail_item_item layout, whose root is itself a TextView, so binding
 * needs no child lookup. inflate inflates the layout and optionally adds it to a parent before
 * calling bind, which only casts the root.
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

public final class EightCategoryDetailItemItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView categoryNameDetail;

  private EightCategoryDetailItemItemBinding(@NonNull TextView rootView,
      @NonNull TextView categoryNameDetail) {
    this.rootView = rootView;
    this.categoryNameDetail = categoryNameDetail;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EightCategoryDetailItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightCategoryDetailItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eight_category_detail_item_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightCategoryDetailItemItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException, because the @NonNull annotation is
    // not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // categoryNameDetail and rootView are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView categoryNameDetail = (TextView) rootView;

    return new EightCategoryDetailItemItemBinding((TextView) rootView, categoryNameDetail);
  }
}
