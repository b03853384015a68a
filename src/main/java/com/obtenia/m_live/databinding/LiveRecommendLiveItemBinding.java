/*
 * Gives typed access to the seven views of the live_recommend_live_item layout: a RoundImageView
 * cover and six TextViews for number, operate, play state, price, start time and title, under a
 * ConstraintLayout root. inflate creates the tree and hands its root to bind. bind resolves each
 * child by ID in a fixed order and constructs the holder only when all seven are found. Callers
 * then fill the public fields directly. getRoot returns the same root that was passed to bind.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;
import com.obtenia.ydlcommon.view.widgets.RoundImageView;

public final class LiveRecommendLiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as the module's RoundImageView rather than a plain ImageView. The view in the layout
   * under ivLiveListItemCover must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final RoundImageView ivLiveListItemCover;

  @NonNull
  public final TextView tvLiveListItemNumber;

  @NonNull
  public final TextView tvLiveListItemOperate;

  @NonNull
  public final TextView tvLiveListItemPlayState;

  @NonNull
  public final TextView tvLiveListItemPrice;

  @NonNull
  public final TextView tvLiveListItemStartTime;

  @NonNull
  public final TextView tvLiveListItemTitle;

  private LiveRecommendLiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivLiveListItemCover, @NonNull TextView tvLiveListItemNumber,
      @NonNull TextView tvLiveListItemOperate, @NonNull TextView tvLiveListItemPlayState,
      @NonNull TextView tvLiveListItemPrice, @NonNull TextView tvLiveListItemStartTime,
      @NonNull TextView tvLiveListItemTitle) {
    this.rootView = rootView;
    this.ivLiveListItemCover = ivLiveListItemCover;
    this.tvLiveListItemNumber = tvLiveListItemNumber;
    this.tvLiveListItemOperate = tvLiveListItemOperate;
    this.tvLiveListItemPlayState = tvLiveListItemPlayState;
    this.tvLiveListItemPrice = tvLiveListItemPrice;
    this.tvLiveListItemStartTime = tvLiveListItemStartTime;
    this.tvLiveListItemTitle = tvLiveListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRecommendLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root carries no container layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRecommendLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind casts. Manual
    // addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_recommend_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRecommendLiveItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. If, say, tvLiveListItemOperate
    // is absent, id still holds its ID at the break, and the price, start time and title lookups
    // never run.
    missingId: {
      id = R.id.ivLiveListItemCover;
      RoundImageView ivLiveListItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveListItemCover == null) {
        break missingId;
      }

      id = R.id.tvLiveListItemNumber;
      TextView tvLiveListItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemNumber == null) {
        break missingId;
      }

      id = R.id.tvLiveListItemOperate;
      TextView tvLiveListItemOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemOperate == null) {
        break missingId;
      }

      id = R.id.tvLiveListItemPlayState;
      TextView tvLiveListItemPlayState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemPlayState == null) {
        break missingId;
      }

      id = R.id.tvLiveListItemPrice;
      TextView tvLiveListItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemPrice == null) {
        break missingId;
      }

      id = R.id.tvLiveListItemStartTime;
      TextView tvLiveListItemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemStartTime == null) {
        break missingId;
      }

      id = R.id.tvLiveListItemTitle;
      TextView tvLiveListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveListItemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new LiveRecommendLiveItemBinding((ConstraintLayout) rootView, ivLiveListItemCover,
          tvLiveListItemNumber, tvLiveListItemOperate, tvLiveListItemPlayState, tvLiveListItemPrice,
          tvLiveListItemStartTime, tvLiveListItemTitle);
    }
    // getResourceName yields the qualified package:id/name form, so the exception message names
    // the exact missing ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
