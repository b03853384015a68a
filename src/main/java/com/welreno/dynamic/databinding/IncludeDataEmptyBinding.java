/*
 * Holds typed references to the views of the include_data_empty layout: a LinearLayout root with a
 * scroll view, an image, a message and a button text. The list holders call bind on the view found
 * under their include id; the inflate overloads serve standalone use.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.include_data_empty.
 */
public final class IncludeDataEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holder fields are set once in the constructor and always point at views found under the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyButton;

  private IncludeDataEmptyBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView, @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty, @NonNull TextView tvEmptyButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
    this.tvEmptyButton = tvEmptyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDataEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDataEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.include_data_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDataEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Checked in order: scrollView, iv_empty, tv_empty, tv_empty_button. id after a break names
    // the first one missing, and the exception thrown here reaches the including holder's bind.
    missingId: {
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_button;
      TextView tvEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyButton == null) {
        break missingId;
      }

      // When called from an including holder, rootView is the view found under its include id, so
      // that view must be a LinearLayout or this cast throws.
      return new IncludeDataEmptyBinding((LinearLayout) rootView, scrollView, ivEmpty, tvEmpty, tvEmptyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
