/*
 * Gives typed access to every view of a banner layout: a ConstraintLayout root, five nested
 * ConstraintLayout panels, ten TextViews, three ImageViews and two MsgView badges. Either inflate
 * overload builds the view tree and passes its root to bind, which casts the root, looks up the
 * other twenty views by ID in a fixed order and stops at the first one not found. A complete
 * lookup produces a binding whose 21 public fields are all non-null; any miss ends in a
 * NullPointerException that names the missing ID instead of a partly filled binding.
 */
package com.welreno.home.databinding;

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

import com.flyco.tablayout.widget.MsgView;
import com.welreno.home.R;

public final class HomeButtonBannerViewBinding implements ViewBinding {
  /**
   * Same object as fourButtonConstrain; getRoot returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself rather than a child, so bind fills it from a cast of rootView instead of
   * an ID lookup.
   */
  @NonNull
  public final ConstraintLayout fourButtonConstrain;

  @NonNull
  public final ConstraintLayout homeButtonConfideFirst;

  @NonNull
  public final TextView homeButtonConfideFirstDec;

  @NonNull
  public final ImageView homeButtonConfideFirstGif;

  @NonNull
  public final TextView homeButtonConfideFirstTitle;

  @NonNull
  public final ConstraintLayout homeModuleButtonBannerFirst;

  @NonNull
  public final TextView homeModuleButtonBannerFirstTitle;

  @NonNull
  public final ConstraintLayout homeModuleButtonBannerFourth;

  @NonNull
  public final TextView homeModuleButtonBannerFourthTitle;

  @NonNull
  public final TextView homeModuleButtonBannerFourthdec;

  @NonNull
  public final ConstraintLayout homeModuleButtonBannerSecond;

  @NonNull
  public final TextView homeModuleButtonBannerSecondDec;

  @NonNull
  public final TextView homeModuleButtonBannerSecondTitle;

  @NonNull
  public final ConstraintLayout homeModuleButtonBannerThird;

  @NonNull
  public final TextView homeModuleButtonBannerThirdDec;

  @NonNull
  public final TextView homeModuleButtonBannerThirdTitle;

  @NonNull
  public final TextView homeModuleFirstDec;

  @NonNull
  public final ImageView ivCourseTip;

  @NonNull
  public final ImageView qingsuGif;

  @NonNull
  public final MsgView rtvHomeButtonConfideFirstMsgTip;

  @NonNull
  public final MsgView rtvMsgTip;

  private HomeButtonBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fourButtonConstrain,
      @NonNull ConstraintLayout homeButtonConfideFirst,
      @NonNull TextView homeButtonConfideFirstDec, @NonNull ImageView homeButtonConfideFirstGif,
      @NonNull TextView homeButtonConfideFirstTitle,
      @NonNull ConstraintLayout homeModuleButtonBannerFirst,
      @NonNull TextView homeModuleButtonBannerFirstTitle,
      @NonNull ConstraintLayout homeModuleButtonBannerFourth,
      @NonNull TextView homeModuleButtonBannerFourthTitle,
      @NonNull TextView homeModuleButtonBannerFourthdec,
      @NonNull ConstraintLayout homeModuleButtonBannerSecond,
      @NonNull TextView homeModuleButtonBannerSecondDec,
      @NonNull TextView homeModuleButtonBannerSecondTitle,
      @NonNull ConstraintLayout homeModuleButtonBannerThird,
      @NonNull TextView homeModuleButtonBannerThirdDec,
      @NonNull TextView homeModuleButtonBannerThirdTitle, @NonNull TextView homeModuleFirstDec,
      @NonNull ImageView ivCourseTip, @NonNull ImageView qingsuGif,
      @NonNull MsgView rtvHomeButtonConfideFirstMsgTip, @NonNull MsgView rtvMsgTip) {
    this.rootView = rootView;
    this.fourButtonConstrain = fourButtonConstrain;
    this.homeButtonConfideFirst = homeButtonConfideFirst;
    this.homeButtonConfideFirstDec = homeButtonConfideFirstDec;
    this.homeButtonConfideFirstGif = homeButtonConfideFirstGif;
    this.homeButtonConfideFirstTitle = homeButtonConfideFirstTitle;
    this.homeModuleButtonBannerFirst = homeModuleButtonBannerFirst;
    this.homeModuleButtonBannerFirstTitle = homeModuleButtonBannerFirstTitle;
    this.homeModuleButtonBannerFourth = homeModuleButtonBannerFourth;
    this.homeModuleButtonBannerFourthTitle = homeModuleButtonBannerFourthTitle;
    this.homeModuleButtonBannerFourthdec = homeModuleButtonBannerFourthdec;
    this.homeModuleButtonBannerSecond = homeModuleButtonBannerSecond;
    this.homeModuleButtonBannerSecondDec = homeModuleButtonBannerSecondDec;
    this.homeModuleButtonBannerSecondTitle = homeModuleButtonBannerSecondTitle;
    this.homeModuleButtonBannerThird = homeModuleButtonBannerThird;
    this.homeModuleButtonBannerThirdDec = homeModuleButtonBannerThirdDec;
    this.homeModuleButtonBannerThirdTitle = homeModuleButtonBannerThirdTitle;
    this.homeModuleFirstDec = homeModuleFirstDec;
    this.ivCourseTip = ivCourseTip;
    this.qingsuGif = qingsuGif;
    this.rtvHomeButtonConfideFirstMsgTip = rtvHomeButtonConfideFirstMsgTip;
    this.rtvMsgTip = rtvMsgTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params for the root, so the
   * root's layout_ attributes from the XML are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static HomeButtonBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeButtonBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params of the parent's type
    // while leaving the actual attach to the explicit addView below; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_button_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static HomeButtonBannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-ID message.
      ConstraintLayout fourButtonConstrain = (ConstraintLayout) rootView;

      // Each lookup sets id before searching, so when one returns null and breaks out, id names
      // that view; later lookups are skipped. Example: if only rtv_msg_tip were absent, the first
      // 19 lookups succeed, id ends as R.id.rtv_msg_tip, and the message names that ID.
      id = R.id.home_button_confide_first;
      ConstraintLayout homeButtonConfideFirst = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonConfideFirst == null) {
        break missingId;
      }

      id = R.id.home_button_confide_first_dec;
      TextView homeButtonConfideFirstDec = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonConfideFirstDec == null) {
        break missingId;
      }

      id = R.id.home_button_confide_first_gif;
      ImageView homeButtonConfideFirstGif = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonConfideFirstGif == null) {
        break missingId;
      }

      id = R.id.home_button_confide_first_title;
      TextView homeButtonConfideFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonConfideFirstTitle == null) {
        break missingId;
      }

      id = R.id.homeModuleButtonBannerFirst;
      ConstraintLayout homeModuleButtonBannerFirst = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleButtonBannerFirst == null) {
        break missingId;
      }

      id = R.id.homeModuleButtonBannerFirstTitle;
      TextView homeModuleButtonBannerFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleButtonBannerFirstTitle == null) {
        break missingId;
      }

      id = R.id.homeModuleButtonBannerFourth;
      ConstraintLayout homeModuleButtonBannerFourth = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleButtonBannerFourth == null) {
        break missingId;
      }

      id = R.id.homeModuleButtonBannerFourthTitle;
      TextView homeModuleButtonBannerFourthTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleButtonBannerFourthTitle == null) {
        break missingId;
      }

      id = R.id.homeModuleButtonBannerFourthdec;
      TextView homeModuleButtonBannerFourthdec = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleButtonBannerFourthdec == null) {
        break missingId;
      }

      id = R.id.homeModuleButtonBannerSecond;
      ConstraintLayout homeModuleButtonBannerSecond = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleButtonBannerSecond == null) {
        break missingId;
      }

      id = R.id.homeModuleButtonBannerSecondDec;
      TextView homeModuleButtonBannerSecondDec = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleButtonBannerSecondDec == null) {
        break missingId;
      }

      id = R.id.homeModuleButtonBannerSecondTitle;
      TextView homeModuleButtonBannerSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleButtonBannerSecondTitle == null) {
        break missingId;
      }

      id = R.id.homeModuleButtonBannerThird;
      ConstraintLayout homeModuleButtonBannerThird = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleButtonBannerThird == null) {
        break missingId;
      }

      id = R.id.homeModuleButtonBannerThirdDec;
      TextView homeModuleButtonBannerThirdDec = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleButtonBannerThirdDec == null) {
        break missingId;
      }

      id = R.id.homeModuleButtonBannerThirdTitle;
      TextView homeModuleButtonBannerThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleButtonBannerThirdTitle == null) {
        break missingId;
      }

      id = R.id.homeModuleFirstDec;
      TextView homeModuleFirstDec = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleFirstDec == null) {
        break missingId;
      }

      id = R.id.iv_course_tip;
      ImageView ivCourseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTip == null) {
        break missingId;
      }

      id = R.id.qingsuGif;
      ImageView qingsuGif = ViewBindings.findChildViewById(rootView, id);
      if (qingsuGif == null) {
        break missingId;
      }

      id = R.id.rtv_home_button_confide_first_msg_tip;
      MsgView rtvHomeButtonConfideFirstMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvHomeButtonConfideFirstMsgTip == null) {
        break missingId;
      }

      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (rtvMsgTip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share the type TextView or
      // ConstraintLayout, so swapping two would still compile and silently attach a field to the
      // wrong view.
      return new HomeButtonBannerViewBinding((ConstraintLayout) rootView, fourButtonConstrain,
          homeButtonConfideFirst, homeButtonConfideFirstDec, homeButtonConfideFirstGif,
          homeButtonConfideFirstTitle, homeModuleButtonBannerFirst, homeModuleButtonBannerFirstTitle,
          homeModuleButtonBannerFourth, homeModuleButtonBannerFourthTitle,
          homeModuleButtonBannerFourthdec, homeModuleButtonBannerSecond,
          homeModuleButtonBannerSecondDec, homeModuleButtonBannerSecondTitle,
          homeModuleButtonBannerThird, homeModuleButtonBannerThirdDec, homeModuleButtonBannerThirdTitle,
          homeModuleFirstDec, ivCourseTip, qingsuGif, rtvHomeButtonConfideFirstMsgTip, rtvMsgTip);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
