/*
 * Holds typed references to the six required child views of the dialog_course_tip layout, whose
 * root is a ConstraintLayout. Both inflate overloads inflate that layout and pass the root to
 * bind. bind resolves each child by ID and only then calls the private constructor, so every
 * instance holds six non-null references. A layout missing any of those IDs fails in bind with a
 * NullPointerException that names the first absent ID, so no partly filled binding is ever
 * returned.
 */
package com.welreno.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welreno.course.R;

public final class DialogCourseTipBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMineIndicate;

  @NonNull
  public final LinearLayout llCoursePosition;

  @NonNull
  public final TabLayout tbCourse;

  @NonNull
  public final TextView tvKnown;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPager vpCourse;

  private DialogCourseTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMineIndicate, @NonNull LinearLayout llCoursePosition,
      @NonNull TabLayout tbCourse, @NonNull TextView tvKnown, @NonNull TextView tvTip,
      @NonNull ViewPager vpCourse) {
    this.rootView = rootView;
    this.ivMineIndicate = ivMineIndicate;
    this.llCoursePosition = llCoursePosition;
    this.tbCourse = tbCourse;
    this.tvKnown = tvKnown;
    this.tvTip = tvTip;
    this.vpCourse = vpCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the inflater has no ViewGroup from which to build layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attachment is forced
    // off here and done by addView below, so the view returned is the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_course_tip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseTipBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and its ID is reported.
    int id;
    // Each step sets id before its lookup, so after a break, id holds exactly the ID that was not
    // found. For example, if iv_mine_indicate is found but ll_course_position is not, the block
    // exits at the second lookup and the message names ll_course_position.
    missingId: {
      id = R.id.iv_mine_indicate;
      ImageView ivMineIndicate = ViewBindings.findChildViewById(rootView, id);
      if (ivMineIndicate == null) {
        break missingId;
      }

      id = R.id.ll_course_position;
      LinearLayout llCoursePosition = ViewBindings.findChildViewById(rootView, id);
      if (llCoursePosition == null) {
        break missingId;
      }

      id = R.id.tb_course;
      TabLayout tbCourse = ViewBindings.findChildViewById(rootView, id);
      if (tbCourse == null) {
        break missingId;
      }

      id = R.id.tv_known;
      TextView tvKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvKnown == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vp_course;
      ViewPager vpCourse = ViewBindings.findChildViewById(rootView, id);
      if (vpCourse == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all six children were found.
      return new DialogCourseTipBinding((ConstraintLayout) rootView, ivMineIndicate,
          llCoursePosition, tbCourse, tvKnown, tvTip, vpCourse);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
