/*
 * Binds the home_layout_meditation_more_type layout, a ConstraintLayout root with one
 * LinearLayout, ll_more_type. The inflate overloads inflate without attaching, optionally add the
 * root to the parent, and pass it to bind. bind returns a binding only if ll_more_type is found,
 * and otherwise throws a NullPointerException naming that id.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

/**
 * ViewBinding for home_layout_meditation_more_type.xml.
 *
 * Usage:
 * <pre>
 * HomeLayoutMeditationMoreTypeBinding binding = HomeLayoutMeditationMoreTypeBinding.inflate(layoutInflater);
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class HomeLayoutMeditationMoreTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMoreType;

  private HomeLayoutMeditationMoreTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMoreType) {
    this.rootView = rootView;
    this.llMoreType = llMoreType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutMeditationMoreTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no LayoutParams from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutMeditationMoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_meditation_more_type, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutMeditationMoreTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required lookup. Setting id first lets the error path name it after a break.
      id = R.id.ll_more_type;
      LinearLayout llMoreType = ViewBindings.findChildViewById(rootView, id);
      if (llMoreType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException.
      return new HomeLayoutMeditationMoreTypeBinding((ConstraintLayout) rootView, llMoreType);
    }
    // Built from the id left set when the lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
