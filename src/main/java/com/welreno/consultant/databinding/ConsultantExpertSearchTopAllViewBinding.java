/*
 * Binds consultant_expert_search_top_all_view: a LinearLayout root holding a ViewPager, two
 * LinearLayouts and two plain View indicators. inflate passes the new root to bind, which resolves
 * five IDs in a fixed order. All five must exist, or a NullPointerException names the first one
 * missing. The holder only refers to views; any adapter or page state is set up by whoever uses
 * these fields.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welreno.consultant.R;

public final class ConsultantExpertSearchTopAllViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemListView;

  /**
   * Typed as plain View, so any widget type with this ID passes the lookup; callers that need more
   * must cast.
   */
  @NonNull
  public final View leftIndicator;

  /**
   * The holder sets no adapter, so the pager shows nothing until a caller supplies one.
   */
  @NonNull
  public final ViewPager recommendViewPager;

  @NonNull
  public final LinearLayout recommendViewPagerIndicator;

  @NonNull
  public final View rightIndicator;

  private ConsultantExpertSearchTopAllViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemListView, @NonNull View leftIndicator,
      @NonNull ViewPager recommendViewPager, @NonNull LinearLayout recommendViewPagerIndicator,
      @NonNull View rightIndicator) {
    this.rootView = rootView;
    this.itemListView = itemListView;
    this.leftIndicator = leftIndicator;
    this.recommendViewPager = recommendViewPager;
    this.recommendViewPagerIndicator = recommendViewPagerIndicator;
    this.rightIndicator = rightIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantExpertSearchTopAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantExpertSearchTopAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself is returned and bound. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.consultant_expert_search_top_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantExpertSearchTopAllViewBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so that a missing view can be reported by name.
    int id;
    // For example, if recommendViewPager is absent, the first two lookups succeed, id holds
    // R.id.recommendViewPager, and the last two IDs are never searched for.
    missingId: {
      id = R.id.itemListView;
      LinearLayout itemListView = ViewBindings.findChildViewById(rootView, id);
      if (itemListView == null) {
        break missingId;
      }

      id = R.id.leftIndicator;
      View leftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftIndicator == null) {
        break missingId;
      }

      id = R.id.recommendViewPager;
      ViewPager recommendViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recommendViewPager == null) {
        break missingId;
      }

      id = R.id.recommendViewPagerIndicator;
      // This ID is separate from recommendViewPager and matched exactly, so one of them cannot
      // stand in for the other; both must be present.
      LinearLayout recommendViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recommendViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.rightIndicator;
      View rightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ConsultantExpertSearchTopAllViewBinding((LinearLayout) rootView, itemListView,
          leftIndicator, recommendViewPager, recommendViewPagerIndicator, rightIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
