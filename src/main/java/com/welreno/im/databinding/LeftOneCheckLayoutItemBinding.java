/*
 * Binds the left_one_check_layout_item layout, whose root is itself a TextView. No child lookup is
 * needed: bind stores the same root object both as the root and as tvWhichQuestion.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.im.R;

public final class LeftOneCheckLayoutItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final TextView tvWhichQuestion;

  private LeftOneCheckLayoutItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvWhichQuestion) {
    this.rootView = rootView;
    this.tvWhichQuestion = tvWhichQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftOneCheckLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftOneCheckLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.left_one_check_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftOneCheckLayoutItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, and casting null does not throw, so
    // without this check a binding holding null fields could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvWhichQuestion = (TextView) rootView;

    return new LeftOneCheckLayoutItemBinding((TextView) rootView, tvWhichQuestion);
  }
}
