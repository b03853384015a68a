/*
 * Binds the home_intelligent_top_item_view layout, rooted in a RelativeLayout, to seven typed
 * child views: three TextViews, two ImageViews, a LinearLayout and a CardView. Creation flows from
 * inflate to bind to the private constructor. bind checks seven ids one after another, and the
 * first id not found under the root stops the chain and becomes the message of a
 * NullPointerException. A binding therefore exists only with every field non-null, matching the
 * @NonNull marks. It holds no state beyond these final view references.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

/**
 * ViewBinding for home_intelligent_top_item_view.xml.
 *
 * Usage:
 * <pre>
 * HomeIntelligentTopItemViewBinding binding = HomeIntelligentTopItemViewBinding.inflate(layoutInflater);
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class HomeIntelligentTopItemViewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so that getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeModuleIntelligentTopViewAuthor;

  /**
   * findChildViewById is generic, so the cast to LinearLayout happens on assignment. If the id in
   * the layout belongs to another view type, bind throws ClassCastException rather than reporting
   * a missing id.
   */
  @NonNull
  public final LinearLayout homeModuleIntelligentTopViewDescLayout;

  @NonNull
  public final TextView homeModuleIntelligentTopViewHits;

  @NonNull
  public final ImageView homeModuleIntelligentTopViewImage;

  @NonNull
  public final CardView homeModuleIntelligentTopViewImageCardView;

  @NonNull
  public final TextView homeModuleIntelligentTopViewTitle;

  @NonNull
  public final ImageView ivPlayFm;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private HomeIntelligentTopItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView homeModuleIntelligentTopViewAuthor,
      @NonNull LinearLayout homeModuleIntelligentTopViewDescLayout,
      @NonNull TextView homeModuleIntelligentTopViewHits,
      @NonNull ImageView homeModuleIntelligentTopViewImage,
      @NonNull CardView homeModuleIntelligentTopViewImageCardView,
      @NonNull TextView homeModuleIntelligentTopViewTitle, @NonNull ImageView ivPlayFm) {
    this.rootView = rootView;
    this.homeModuleIntelligentTopViewAuthor = homeModuleIntelligentTopViewAuthor;
    this.homeModuleIntelligentTopViewDescLayout = homeModuleIntelligentTopViewDescLayout;
    this.homeModuleIntelligentTopViewHits = homeModuleIntelligentTopViewHits;
    this.homeModuleIntelligentTopViewImage = homeModuleIntelligentTopViewImage;
    this.homeModuleIntelligentTopViewImageCardView = homeModuleIntelligentTopViewImageCardView;
    this.homeModuleIntelligentTopViewTitle = homeModuleIntelligentTopViewTitle;
    this.ivPlayFm = ivPlayFm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIntelligentTopItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIntelligentTopItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToRoot is true, LayoutInflater returns the parent, not the inflated view. Passing
    // false and attaching below ensures bind receives the inflated RelativeLayout root.
    View root = inflater.inflate(R.layout.home_intelligent_top_item_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, where parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIntelligentTopItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names exactly the view that
      // was not found.
      id = R.id.homeModuleIntelligentTopViewAuthor;
      TextView homeModuleIntelligentTopViewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleIntelligentTopViewAuthor == null) {
        break missingId;
      }

      id = R.id.homeModuleIntelligentTopViewDescLayout;
      LinearLayout homeModuleIntelligentTopViewDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleIntelligentTopViewDescLayout == null) {
        break missingId;
      }

      id = R.id.homeModuleIntelligentTopViewHits;
      TextView homeModuleIntelligentTopViewHits = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleIntelligentTopViewHits == null) {
        break missingId;
      }

      id = R.id.homeModuleIntelligentTopViewImage;
      ImageView homeModuleIntelligentTopViewImage = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleIntelligentTopViewImage == null) {
        break missingId;
      }

      id = R.id.homeModuleIntelligentTopViewImageCardView;
      CardView homeModuleIntelligentTopViewImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleIntelligentTopViewImageCardView == null) {
        break missingId;
      }

      id = R.id.homeModuleIntelligentTopViewTitle;
      TextView homeModuleIntelligentTopViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleIntelligentTopViewTitle == null) {
        break missingId;
      }

      id = R.id.iv_play_fm;
      ImageView ivPlayFm = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new HomeIntelligentTopItemViewBinding((RelativeLayout) rootView,
          homeModuleIntelligentTopViewAuthor, homeModuleIntelligentTopViewDescLayout,
          homeModuleIntelligentTopViewHits, homeModuleIntelligentTopViewImage,
          homeModuleIntelligentTopViewImageCardView, homeModuleIntelligentTopViewTitle, ivPlayFm);
    }
    // Converts the failed numeric id into its resource name for a readable error. For example, a
    // missing title view reports a name ending in homeModuleIntelligentTopViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
