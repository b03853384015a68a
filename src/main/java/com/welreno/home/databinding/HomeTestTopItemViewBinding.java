/*
 * Wraps the home_test_top_item_view layout: a RelativeLayout root holding a description layout, a
 * hits text, an image inside a CardView, and a title. The inflate overloads create the view tree
 * and pass its root to bind. bind looks up the five children in a fixed order and builds the
 * binding only when all are present. Fields are final and are set once in the private constructor,
 * so a binding never changes which views it points at.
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

public final class HomeTestTopItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Reached only from bind; the five arguments are positional, so the order here must match the
   * call in bind.
   */
  private HomeTestTopItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homeModuleIntelligentTopViewDescLayout,
      @NonNull TextView homeModuleIntelligentTopViewHits,
      @NonNull ImageView homeModuleIntelligentTopViewImage,
      @NonNull CardView homeModuleIntelligentTopViewImageCardView,
      @NonNull TextView homeModuleIntelligentTopViewTitle) {
    this.rootView = rootView;
    this.homeModuleIntelligentTopViewDescLayout = homeModuleIntelligentTopViewDescLayout;
    this.homeModuleIntelligentTopViewHits = homeModuleIntelligentTopViewHits;
    this.homeModuleIntelligentTopViewImage = homeModuleIntelligentTopViewImage;
    this.homeModuleIntelligentTopViewImageCardView = homeModuleIntelligentTopViewImageCardView;
    this.homeModuleIntelligentTopViewTitle = homeModuleIntelligentTopViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTestTopItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTestTopItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view; the addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_test_top_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTestTopItemViewBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Each lookup sets id first, so a break leaves id naming the child that was not found. For
    // example, a layout lacking homeModuleIntelligentTopViewImageCardView stops here after three
    // successful lookups, and the title is never searched.
    missingId: {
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

      // rootView must be a RelativeLayout; otherwise this cast throws ClassCastException instead
      // of the missing-view error.
      return new HomeTestTopItemViewBinding((RelativeLayout) rootView,
          homeModuleIntelligentTopViewDescLayout, homeModuleIntelligentTopViewHits,
          homeModuleIntelligentTopViewImage, homeModuleIntelligentTopViewImageCardView,
          homeModuleIntelligentTopViewTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
