/*
 * Binds the home_course_view layout, which holds one required title view. The two-argument inflate
 * needs a non-null parent and inflates the layout straight into it. It then binds the parent, so
 * getRoot returns that parent rather than a view of the layout's own. bind throws
 * NullPointerException naming the id's resource if the title view is not found.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;
import com.welreno.home.view.HomeCommonTitleView;

import java.util.Objects;

public final class HomeCourseViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HomeCommonTitleView homeModuleCourseViewHomeCommonTitleView;

  private HomeCourseViewBinding(@NonNull View rootView,
      @NonNull HomeCommonTitleView homeModuleCourseViewHomeCommonTitleView) {
    this.rootView = rootView;
    this.homeModuleCourseViewHomeCommonTitleView = homeModuleCourseViewHomeCommonTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCourseViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block and skips the return, so the throw below reports the
    // id left in id.
    missingId: {
      id = R.id.homeModuleCourseViewHomeCommonTitleView;
      HomeCommonTitleView homeModuleCourseViewHomeCommonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleCourseViewHomeCommonTitleView == null) {
        break missingId;
      }

      return new HomeCourseViewBinding(rootView, homeModuleCourseViewHomeCommonTitleView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeCourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.home_course_view, parent);
    // Searching from the parent finds the title view among the children the inflate call just
    // added.
    return bind(parent);
  }
}
