/*
 * Gives typed access to the five views of the recommend message layout. inflate builds the tree
 * and passes its root to bind, which searches below it for each ID in a fixed order. The binding
 * is built only when all five are found; otherwise the first absent ID is reported in a
 * NullPointerException. The root itself has no field beyond the one returned by getRoot.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessageRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recommendContent;

  /**
   * Typed as TextView. If the element with this ID is another view type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView recommendDivide;

  @NonNull
  public final ImageView recommendHead;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final TextView recommendType;

  private ImUiMessageRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recommendContent, @NonNull TextView recommendDivide,
      @NonNull ImageView recommendHead, @NonNull TextView recommendTitle,
      @NonNull TextView recommendType) {
    this.rootView = rootView;
    this.recommendContent = recommendContent;
    this.recommendDivide = recommendDivide;
    this.recommendHead = recommendHead;
    this.recommendTitle = recommendTitle;
    this.recommendType = recommendType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_ui_message_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageRecommendBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so on a break it names the failed lookup. If only
    // recommend_title is absent, the three earlier views resolve, id holds R.id.recommend_title,
    // and recommend_type is never searched.
    missingId: {
      id = R.id.recommend_content;
      TextView recommendContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendContent == null) {
        break missingId;
      }

      id = R.id.recommend_divide;
      TextView recommendDivide = ViewBindings.findChildViewById(rootView, id);
      if (recommendDivide == null) {
        break missingId;
      }

      id = R.id.recommend_head;
      ImageView recommendHead = ViewBindings.findChildViewById(rootView, id);
      if (recommendHead == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.recommend_type;
      TextView recommendType = ViewBindings.findChildViewById(rootView, id);
      if (recommendType == null) {
        break missingId;
      }

      // The root is cast last, after all five lookups. A non-RelativeLayout root with every child
      // present therefore fails with ClassCastException rather than the missing-view error.
      return new ImUiMessageRecommendBinding((RelativeLayout) rootView, recommendContent,
          recommendDivide, recommendHead, recommendTitle, recommendType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
