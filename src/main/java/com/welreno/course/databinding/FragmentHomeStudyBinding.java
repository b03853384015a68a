/*
 * Binds the fragment_home_study layout, which has a ConstraintLayout root, to fifteen typed,
 * non-null child view fields. inflate builds the view tree and hands it to bind, the only method
 * that calls the private constructor. bind looks up the children in a fixed order and stops at the
 * first one it cannot find, so the exception always names that ID and none after it. A child whose
 * ID is present but whose class does not match its field type fails in bind too, because the
 * generic lookup result is cast to each local's type.
 */
package com.welreno.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.widget.MsgView;
import com.google.android.material.tabs.TabLayout;
import com.welreno.course.R;

public final class FragmentHomeStudyBinding implements ViewBinding {
  /**
   * Not public; callers get the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCourse;

  @NonNull
  public final ConstraintLayout clGuwen;

  @NonNull
  public final ConstraintLayout clMyCourse;

  @NonNull
  public final ConstraintLayout clMyGift;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final ImageView ivGuwen;

  @NonNull
  public final ImageView ivMyCourse;

  /**
   * Typed as the library's MsgView, so the layout must declare that class (or a subclass) under
   * mv_my_course, or bind throws ClassCastException.
   */
  @NonNull
  public final MsgView mvMyCourse;

  @NonNull
  public final TabLayout tbCourse;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvMyCourse;

  @NonNull
  public final TextView tvSearchCourse;

  /**
   * Held only as a plain View, so code that needs a more specific widget API has to cast it.
   */
  @NonNull
  public final View viewTip;

  @NonNull
  public final ViewPager vpCourse;

  /**
   * Fifteen children plus the root, in the same order bind passes them.
   */
  private FragmentHomeStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCourse, @NonNull ConstraintLayout clGuwen,
      @NonNull ConstraintLayout clMyCourse, @NonNull ConstraintLayout clMyGift,
      @NonNull ImageView ivBack, @NonNull ImageView ivGiftPic, @NonNull ImageView ivGuwen,
      @NonNull ImageView ivMyCourse, @NonNull MsgView mvMyCourse, @NonNull TabLayout tbCourse,
      @NonNull TextView tvGiftTitle, @NonNull TextView tvMyCourse, @NonNull TextView tvSearchCourse,
      @NonNull View viewTip, @NonNull ViewPager vpCourse) {
    this.rootView = rootView;
    this.clCourse = clCourse;
    this.clGuwen = clGuwen;
    this.clMyCourse = clMyCourse;
    this.clMyGift = clMyGift;
    this.ivBack = ivBack;
    this.ivGiftPic = ivGiftPic;
    this.ivGuwen = ivGuwen;
    this.ivMyCourse = ivMyCourse;
    this.mvMyCourse = mvMyCourse;
    this.tbCourse = tbCourse;
    this.tvGiftTitle = tvGiftTitle;
    this.tvMyCourse = tvMyCourse;
    this.tvSearchCourse = tvSearchCourse;
    this.viewTip = viewTip;
    this.vpCourse = vpCourse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only shapes the root's layout
    // params, and attachment happens explicitly just below.
    View root = inflater.inflate(R.layout.fragment_home_study, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws instead of attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeStudyBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and its ID is reported.
    int id;
    // Lookups run from cl_course to vp_course. If only view_tip is absent, the first thirteen
    // succeed, the fourteenth breaks out, and vp_course is never searched for.
    missingId: {
      id = R.id.cl_course;
      // The generic return of findChildViewById is cast to ConstraintLayout on assignment. A view
      // of another class with this ID throws ClassCastException rather than breaking to the
      // missing-ID path.
      ConstraintLayout clCourse = ViewBindings.findChildViewById(rootView, id);
      if (clCourse == null) {
        break missingId;
      }

      id = R.id.cl_guwen;
      ConstraintLayout clGuwen = ViewBindings.findChildViewById(rootView, id);
      if (clGuwen == null) {
        break missingId;
      }

      id = R.id.cl_my_course;
      ConstraintLayout clMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (clMyCourse == null) {
        break missingId;
      }

      id = R.id.cl_my_gift;
      ConstraintLayout clMyGift = ViewBindings.findChildViewById(rootView, id);
      if (clMyGift == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic;
      ImageView ivGiftPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.iv_guwen;
      ImageView ivGuwen = ViewBindings.findChildViewById(rootView, id);
      if (ivGuwen == null) {
        break missingId;
      }

      id = R.id.iv_my_course;
      ImageView ivMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCourse == null) {
        break missingId;
      }

      id = R.id.mv_my_course;
      MsgView mvMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (mvMyCourse == null) {
        break missingId;
      }

      id = R.id.tb_course;
      TabLayout tbCourse = ViewBindings.findChildViewById(rootView, id);
      if (tbCourse == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_course;
      TextView tvMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCourse == null) {
        break missingId;
      }

      id = R.id.tv_search_course;
      TextView tvSearchCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCourse == null) {
        break missingId;
      }

      id = R.id.view_tip;
      // Any View subclass satisfies this lookup, since the target type is plain View.
      View viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      id = R.id.vp_course;
      ViewPager vpCourse = ViewBindings.findChildViewById(rootView, id);
      if (vpCourse == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is reported only when every child exists.
      return new FragmentHomeStudyBinding((ConstraintLayout) rootView, clCourse, clGuwen, clMyCourse,
          clMyGift, ivBack, ivGiftPic, ivGuwen, ivMyCourse, mvMyCourse, tbCourse, tvGiftTitle,
          tvMyCourse, tvSearchCourse, viewTip, vpCourse);
    }
    // id still holds the ID that failed, because every lookup assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
