/*
 * Binds the three text views of the home_real_view_in layout, whose root is a LinearLayout.
 * inflate creates the layout detached, adds it to the parent only when asked, and hands the new
 * root to bind. bind finds each text view by id and throws a NullPointerException naming the first
 * absent id. Once all are found, it casts the root.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

/**
 * Instances come only from bind, and every field is final, so a binding stays tied to the views it
 * was created with.
 */
public final class HomeRealViewInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView tvInContentAfter;
  
  @NonNull
  public final TextView tvInContentBefore;
  
  @NonNull
  public final TextView tvInDoctorName;
  
  private HomeRealViewInBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInContentAfter,
                            @NonNull TextView tvInContentBefore, @NonNull TextView tvInDoctorName) {
    this.rootView = rootView;
    this.tvInContentAfter = tvInContentAfter;
    this.tvInContentBefore = tvInContentBefore;
    this.tvInDoctorName = tvInDoctorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRealViewInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRealViewInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the LinearLayout root rather than parent.
    View root = inflater.inflate(R.layout.home_real_view_in, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRealViewInBinding bind(@NonNull View rootView) {
    int id = R.id.tv_in_content_after;
    TextView tvInContentAfter = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvInContentAfter == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.tv_in_content_before;
    TextView tvInContentBefore = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvInContentBefore == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.tv_in_doctor_name;
    TextView tvInDoctorName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvInDoctorName == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    // The LinearLayout cast happens last, so a root of another type fails with ClassCastException
    // only after all three ids were found.
    return new HomeRealViewInBinding((LinearLayout) rootView, tvInContentAfter, tvInContentBefore, tvInDoctorName);
  }
}
