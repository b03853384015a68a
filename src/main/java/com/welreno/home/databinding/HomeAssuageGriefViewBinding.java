/*
 * Gives typed access to a layout holding one HomeCommonTitleView, inflating its contents directly
 * into the given parent and then treating that parent as the root. bind searches below the root
 * for the title view and either returns a binding holding it or throws NullPointerException
 * carrying the resource name of the missing ID.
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

public final class HomeAssuageGriefViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HomeCommonTitleView homeModuleAssuageGriefViewHomeCommonTitleView;

  private HomeAssuageGriefViewBinding(@NonNull View rootView,
      @NonNull HomeCommonTitleView homeModuleAssuageGriefViewHomeCommonTitleView) {
    this.rootView = rootView;
    this.homeModuleAssuageGriefViewHomeCommonTitleView = homeModuleAssuageGriefViewHomeCommonTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAssuageGriefViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means the lookup found nothing; control falls to the throw below
    // with id set to the title view's ID.
    missingId: {
      id = R.id.homeModuleAssuageGriefViewHomeCommonTitleView;
      HomeCommonTitleView homeModuleAssuageGriefViewHomeCommonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleAssuageGriefViewHomeCommonTitleView == null) {
        break missingId;
      }

      return new HomeAssuageGriefViewBinding((View) rootView,
          homeModuleAssuageGriefViewHomeCommonTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeAssuageGriefViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's children are attached into parent, so a null parent is rejected here with a
    // NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.home_assuage_grief_view, parent);
    // Binding parent works only because the inflate call above already placed the title view
    // inside it.
    return bind(parent);
  }
}
