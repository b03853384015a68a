/*
 * Binds the home_real_view_out layout, a LinearLayout root with three required text views. inflate
 * builds the layout unattached, optionally adds it to parent, and passes the root to bind. bind
 * looks each view up by id and throws a NullPointerException naming the first missing id. It casts
 * the root last.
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

public final class HomeRealViewOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView tvOutContentAfter;
  
  @NonNull
  public final TextView tvOutContentBefore;
  
  @NonNull
  public final TextView tvOutDoctorName;
  
  private HomeRealViewOutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOutContentAfter,
                            @NonNull TextView tvOutContentBefore, @NonNull TextView tvOutDoctorName) {
    this.rootView = rootView;
    this.tvOutContentAfter = tvOutContentAfter;
    this.tvOutContentBefore = tvOutContentBefore;
    this.tvOutDoctorName = tvOutDoctorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRealViewOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller can add getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRealViewOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, which keeps its return value as the layout root for
    // bind.
    View root = inflater.inflate(R.layout.home_real_view_out, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRealViewOutBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first missing id ends bind, so one error names one id
    // even if several are absent.
    int id = R.id.tv_out_content_after;
    TextView tvOutContentAfter = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvOutContentAfter == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.tv_out_content_before;
    TextView tvOutContentBefore = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvOutContentBefore == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.tv_out_doctor_name;
    TextView tvOutDoctorName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvOutDoctorName == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    // Reached only after all three text views were found; the root cast can still throw
    // ClassCastException.
    return new HomeRealViewOutBinding((LinearLayout) rootView, tvOutContentAfter, tvOutContentBefore, tvOutDoctorName);
  }
}
