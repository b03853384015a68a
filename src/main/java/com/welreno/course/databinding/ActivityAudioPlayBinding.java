/*
 * Binds the views of the activity_audio_play layout to typed fields. inflate builds the layout
 * without attaching it, optionally adds it to the parent, and hands the root to bind. bind looks
 * up each required child by id in a fixed order and either returns a binding holding all of them
 * or throws on the first one missing. The root itself must be a CoordinatorLayout, because bind
 * casts it without a check.
 */
package com.welreno.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.smtt.sdk.WebView;
import com.welreno.course.R;
import com.welreno.course.widget.AudioPlayView;

/**
 * Instances come only from bind, so every public field is non-null once a binding exists.
 */
public final class ActivityAudioPlayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AudioPlayView audioPlay;

  @NonNull
  public final TextView barTvTitle;

  @NonNull
  public final Button btnHomework;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView goTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webDetail;

  /**
   * Private so that construction goes through bind, which has already checked each view for null.
   */
  private ActivityAudioPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AudioPlayView audioPlay,
      @NonNull TextView barTvTitle, @NonNull Button btnHomework, @NonNull ConstraintLayout clBg,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView goTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivHeaderBg, @NonNull ImageView ivPic,
      @NonNull ImageView ivShare, @NonNull NestedScrollView scroll, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull WebView webDetail) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.audioPlay = audioPlay;
    this.barTvTitle = barTvTitle;
    this.btnHomework = btnHomework;
    this.clBg = clBg;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.goTop = goTop;
    this.ivBack = ivBack;
    this.ivHeaderBg = ivHeaderBg;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webDetail = webDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when a parent is given: the parent still supplies layout
    // params, and the view is added by hand afterwards only when requested.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the first
    // view that was not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView for the id, not rootView itself.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.audio_play;
      AudioPlayView audioPlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.bar_tv_title;
      TextView barTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (barTvTitle == null) {
        break missingId;
      }

      id = R.id.btn_homework;
      Button btnHomework = ViewBindings.findChildViewById(rootView, id);
      if (btnHomework == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.go_top;
      ImageView goTop = ViewBindings.findChildViewById(rootView, id);
      if (goTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header_bg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_detail;
      WebView webDetail = ViewBindings.findChildViewById(rootView, id);
      if (webDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout, even
      // after all fifteen child lookups succeeded.
      return new ActivityAudioPlayBinding((CoordinatorLayout) rootView, appbar, audioPlay,
          barTvTitle, btnHomework, clBg, collapsingToolbarLayout, goTop, ivBack, ivHeaderBg, ivPic,
          ivShare, scroll, toolbar, tvTitle, webDetail);
    }
    // For example, if iv_pic is absent, the lookups from appbar through iv_header_bg succeed, id
    // is left at R.id.iv_pic, and the message ends with a name of the form package:id/iv_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
