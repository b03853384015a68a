/*
 * Gives typed access to the one image view of an item layout whose views are inflated straight
 * into a caller-supplied parent, so the parent, not a new view, becomes the binding's root.
 * inflate adds the layout's children to the parent and then hands the parent to bind, which looks
 * up the image by ID and either wraps it or throws naming the missing ID.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

import java.util.Objects;

public final class HomeAssuageGriefImageUnderTwoItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView homeModuleAssuageGriefUnderTwoItemViewImg;

  /**
   * Private, so only bind creates instances, and it does so only after the image lookup returned
   * non-null.
   */
  private HomeAssuageGriefImageUnderTwoItemViewBinding(@NonNull View rootView,
      @NonNull ImageView homeModuleAssuageGriefUnderTwoItemViewImg) {
    this.rootView = rootView;
    this.homeModuleAssuageGriefUnderTwoItemViewImg = homeModuleAssuageGriefUnderTwoItemViewImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAssuageGriefImageUnderTwoItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the ID whose lookup failed.
    missingId: {
      id = R.id.homeModuleAssuageGriefUnderTwoItemViewImg;
      ImageView homeModuleAssuageGriefUnderTwoItemViewImg = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleAssuageGriefUnderTwoItemViewImg == null) {
        break missingId;
      }

      return new HomeAssuageGriefImageUnderTwoItemViewBinding((View) rootView,
          homeModuleAssuageGriefUnderTwoItemViewImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeAssuageGriefImageUnderTwoItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the layout's views to that parent,
    // which is why parent itself is what gets bound next.
    inflater.inflate(R.layout.home_assuage_grief_image_under_two_item_view, parent);
    return bind(parent);
  }
}
