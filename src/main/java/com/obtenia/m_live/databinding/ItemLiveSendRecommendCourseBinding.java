/*
 * Wraps the inflated item_live_send_recommend_course layout: a ConstraintLayout root with a cover
 * image, a price, a send label and a title. inflate builds the view tree and hands its root to
 * bind. bind finds the four children by ID in a fixed order and fails on the first one missing, so
 * a returned binding has every field set.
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

public final class ItemLiveSendRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by cast instead of by child lookup.
   */
  @NonNull
  public final ConstraintLayout clCourseParent;

  @NonNull
  public final RoundImageView ivCourseCover;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvSendCourse;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveSendRecommendCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCourseParent, @NonNull RoundImageView ivCourseCover,
      @NonNull TextView tvCoursePrice, @NonNull TextView tvSendCourse, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCourseParent = clCourseParent;
    this.ivCourseCover = ivCourseCover;
    this.tvCoursePrice = tvCoursePrice;
    this.tvSendCourse = tvSendCourse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSendRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the layout_*
    // attributes on the layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSendRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root while still giving it layout
    // params from parent. With attachToParent true, parent must be non-null for the addView.
    View root = inflater.inflate(R.layout.item_live_send_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSendRecommendCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root is cast rather than searched for, because the child lookup looks only below the
      // root. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clCourseParent = (ConstraintLayout) rootView;

      id = R.id.iv_course_cover;
      RoundImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_send_course;
      TextView tvSendCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCourse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemLiveSendRecommendCourseBinding((ConstraintLayout) rootView, clCourseParent,
          ivCourseCover, tvCoursePrice, tvSendCourse, tvTitle);
    }
    // id still holds the ID of the lookup that failed, so a missing tv_title yields a message
    // ending in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
