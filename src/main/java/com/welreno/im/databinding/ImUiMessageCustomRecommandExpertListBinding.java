/*
 * Binds the `im_ui_message_custom_recommand_expert_list` layout, rooted at a `LinearLayout`, to
 * typed fields. `bind` first takes the root itself as `llRecommendExpert`. It then looks up a
 * scrolling container, a horizontal scroll view and three text views by ID, stopping at the first
 * one missing. The `inflate` overloads only create the view tree, optionally attach it, and
 * delegate to `bind`. The returned instance exposes each view as a final field for the caller to
 * populate.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessageCustomRecommandExpertListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the root view rather than looked up, so it is the same object `getRoot()` returns.
   */
  @NonNull
  public final LinearLayout llRecommendExpert;

  @NonNull
  public final LinearLayout recommendLlScroll;

  /**
   * The `HorizontalScrollView` type is checked when the lookup result is assigned; a view of
   * another type under that ID throws `ClassCastException`.
   */
  @NonNull
  public final HorizontalScrollView recommendLlScrollView;

  @NonNull
  public final TextView recommendLlScrollViewTopText;

  @NonNull
  public final TextView tvOutlineLeft;

  @NonNull
  public final TextView tvOutlineRight;

  private ImUiMessageCustomRecommandExpertListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecommendExpert, @NonNull LinearLayout recommendLlScroll,
      @NonNull HorizontalScrollView recommendLlScrollView,
      @NonNull TextView recommendLlScrollViewTopText, @NonNull TextView tvOutlineLeft,
      @NonNull TextView tvOutlineRight) {
    this.rootView = rootView;
    this.llRecommendExpert = llRecommendExpert;
    this.recommendLlScroll = recommendLlScroll;
    this.recommendLlScrollView = recommendLlScrollView;
    this.recommendLlScrollViewTopText = recommendLlScrollViewTopText;
    this.tvOutlineLeft = tvOutlineLeft;
    this.tvOutlineRight = tvOutlineRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomRecommandExpertListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomRecommandExpertListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against `parent` but not attached by the inflater; the explicit `addView`
    // below does that, so `parent` must be non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.im_ui_message_custom_recommand_expert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomRecommandExpertListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast comes before any ID is recorded, so a root that is not a `LinearLayout` throws
      // `ClassCastException` here and never reaches the missing-view report.
      LinearLayout llRecommendExpert = (LinearLayout) rootView;

      // The five lookups run in this order; for example, if only `tv_outline_left` is absent, the
      // three before it succeed and the error names `tv_outline_left`.
      id = R.id.recommend_ll_scroll;
      LinearLayout recommendLlScroll = ViewBindings.findChildViewById(rootView, id);
      if (recommendLlScroll == null) {
        break missingId;
      }

      id = R.id.recommend_ll_scroll_view;
      HorizontalScrollView recommendLlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (recommendLlScrollView == null) {
        break missingId;
      }

      id = R.id.recommend_ll_scroll_view_top_text;
      TextView recommendLlScrollViewTopText = ViewBindings.findChildViewById(rootView, id);
      if (recommendLlScrollViewTopText == null) {
        break missingId;
      }

      id = R.id.tv_outline_left;
      TextView tvOutlineLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlineLeft == null) {
        break missingId;
      }

      id = R.id.tv_outline_right;
      TextView tvOutlineRight = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlineRight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as `rootView` and as
      // `llRecommendExpert`.
      return new ImUiMessageCustomRecommandExpertListBinding((LinearLayout) rootView,
          llRecommendExpert, recommendLlScroll, recommendLlScrollView, recommendLlScrollViewTopText,
          tvOutlineLeft, tvOutlineRight);
    }
    // `id` here is always one of the five looked-up IDs, since the root cast cannot reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
