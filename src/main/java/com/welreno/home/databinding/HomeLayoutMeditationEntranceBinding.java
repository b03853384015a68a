/*
 * Binds the home_layout_meditation_entrance layout: a ConstraintLayout root holding the
 * RecyclerView rv_meditation_type. inflate always passes attachToRoot as false to the inflater.
 * When attachToParent is set, it adds the root to the parent itself. bind then checks the one id
 * and either builds the binding or throws a NullPointerException with that id's resource name.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

/**
 * ViewBinding for home_layout_meditation_entrance.xml.
 *
 * Usage:
 * <pre>
 * HomeLayoutMeditationEntranceBinding binding = HomeLayoutMeditationEntranceBinding.inflate(layoutInflater);
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class HomeLayoutMeditationEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMeditationType;

  private HomeLayoutMeditationEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMeditationType) {
    this.rootView = rootView;
    this.rvMeditationType = rvMeditationType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutMeditationEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false. The returned root is unattached and can be used with
    // setContentView or added to a parent manually.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutMeditationEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the ConstraintLayout root, which is
    // what bind casts.
    View root = inflater.inflate(R.layout.home_layout_meditation_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutMeditationEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one required id. If it is absent, id already holds it when the block is left.
      id = R.id.rv_meditation_type;
      RecyclerView rvMeditationType = ViewBindings.findChildViewById(rootView, id);
      if (rvMeditationType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException.
      return new HomeLayoutMeditationEntranceBinding((ConstraintLayout) rootView, rvMeditationType);
    }
    // Reached only when rv_meditation_type was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
