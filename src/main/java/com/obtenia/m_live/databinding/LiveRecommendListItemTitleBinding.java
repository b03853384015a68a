/*
 * Gives typed access to the views of the live_recommend_list_item_title layout, whose root must be
 * a RelativeLayout. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up a name TextView, a state ImageView and a flag View by ID, and either returns an object
 * holding all three or throws for the first one that is absent.
 */
package com.obtenia.m_live.databinding;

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

import com.obtenia.m_live.R;

public final class LiveRecommendListItemTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView, not an image view. It is never null here, because bind throws before construction
   * if it is absent.
   */
  @NonNull
  public final TextView ivLiveRecommendTitleName;

  @NonNull
  public final ImageView ivLiveRecommendTitleState;

  @NonNull
  public final View vLiveRecommendTitleFlag;

  private LiveRecommendListItemTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivLiveRecommendTitleName, @NonNull ImageView ivLiveRecommendTitleState,
      @NonNull View vLiveRecommendTitleFlag) {
    this.rootView = rootView;
    this.ivLiveRecommendTitleName = ivLiveRecommendTitleName;
    this.ivLiveRecommendTitleState = ivLiveRecommendTitleState;
    this.vLiveRecommendTitleFlag = vLiveRecommendTitleFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRecommendListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRecommendListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself, which bind needs.
    // Adding it afterwards keeps that true, but it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_recommend_list_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRecommendListItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break therefore leaves id on the first
    // missing view: a missing state ImageView skips the flag lookup and reports
    // ivLiveRecommendTitleState.
    missingId: {
      id = R.id.ivLiveRecommendTitleName;
      TextView ivLiveRecommendTitleName = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRecommendTitleName == null) {
        break missingId;
      }

      id = R.id.ivLiveRecommendTitleState;
      ImageView ivLiveRecommendTitleState = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRecommendTitleState == null) {
        break missingId;
      }

      id = R.id.vLiveRecommendTitleFlag;
      View vLiveRecommendTitleFlag = ViewBindings.findChildViewById(rootView, id);
      if (vLiveRecommendTitleFlag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new LiveRecommendListItemTitleBinding((RelativeLayout) rootView, ivLiveRecommendTitleName,
          ivLiveRecommendTitleState, vLiveRecommendTitleFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
