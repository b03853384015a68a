/*
 * Binds the home_real_view_left layout: a LinearLayout root holding one required FrameLayout.
 * inflate creates the layout detached, adds it to a parent on request, and passes the root to
 * bind. bind finds the FrameLayout by id or throws a NullPointerException naming that id.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

public final class HomeRealViewLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final FrameLayout homeModuleRealViewLeftFrameLayout;
  
  private HomeRealViewLeftBinding(@NonNull LinearLayout rootView, 
                             @NonNull FrameLayout homeModuleRealViewLeftFrameLayout) {
    this.rootView = rootView;
    this.homeModuleRealViewLeftFrameLayout = homeModuleRealViewLeftFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRealViewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRealViewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the inflater
    // still returns the layout's own root.
    View root = inflater.inflate(R.layout.home_real_view_left, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRealViewLeftBinding bind(@NonNull View rootView) {
    int id = R.id.homeModuleRealViewLeftFrameLayout;
    FrameLayout homeModuleRealViewLeftFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (homeModuleRealViewLeftFrameLayout == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    // The root must be a LinearLayout. The cast throws ClassCastException otherwise, after the
    // child check has already passed.
    return new HomeRealViewLeftBinding((LinearLayout) rootView, homeModuleRealViewLeftFrameLayout);
  }
}
