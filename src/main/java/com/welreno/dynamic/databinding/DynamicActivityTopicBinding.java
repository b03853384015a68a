/*
 * Gives typed access to the 14 required children of the dynamic_activity_topic layout under its
 * LinearLayout root. inflate reads the layout and passes the root to bind. bind looks each child
 * up in a fixed order and builds the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.obtenia.ydlcommon.view.CollapsingToolbarWidthIconWithVGLayout;
import com.obtenia.ydlcommon.view.FollowButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.dynamic_activity_topic.
 */
public final class DynamicActivityTopicBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; the layout must therefore have a LinearLayout
   * at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under R.id.include, built by IncludeDataEmptyBinding.bind during this
   * class's own bind.
   */
  @NonNull
  public final IncludeDataEmptyBinding include;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView ibMore;

  @NonNull
  public final ImageView ibPublish;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPlanet;

  @NonNull
  public final FollowButton follow;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final CollapsingToolbarWidthIconWithVGLayout ctwiwv;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final CommonTabLayout itlTab;

  /**
   * Reachable only from bind, which passes in only views it has checked for null.
   */
  private DynamicActivityTopicBinding(@NonNull LinearLayout rootView, @NonNull IncludeDataEmptyBinding include, @NonNull SmartRefreshLayout srl, @NonNull View view, @NonNull ImageView ibMore, @NonNull ImageView ibPublish, @NonNull ConstraintLayout cLayout, @NonNull Toolbar toolbar, @NonNull TextView tvPlanet, @NonNull FollowButton follow, @NonNull View fakeStatusBar, @NonNull CollapsingToolbarWidthIconWithVGLayout ctwiwv, @NonNull ImageView ibBack, @NonNull ViewPager vp, @NonNull CommonTabLayout itlTab) {
    this.rootView = rootView;
    this.include = include;
    this.srl = srl;
    this.view = view;
    this.ibMore = ibMore;
    this.ibPublish = ibPublish;
    this.cLayout = cLayout;
    this.toolbar = toolbar;
    this.tvPlanet = tvPlanet;
    this.follow = follow;
    this.fakeStatusBar = fakeStatusBar;
    this.ctwiwv = ctwiwv;
    this.ibBack = ibBack;
    this.vp = vp;
    this.itlTab = itlTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the parent only supplies layout params; attaching
    // happens below if asked.
    View root = inflater.inflate(R.layout.dynamic_activity_topic, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws; the root stays attached
    // even if bind then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicActivityTopicBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, skipping the constructor, while id
    // keeps the ID that failed.
    missingId: {
      id = R.id.include;
      // findChildViewById looks only below rootView, not at rootView itself, and returns null when
      // no descendant has the ID.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The included view goes to IncludeDataEmptyBinding.bind before the remaining lookups run.
      IncludeDataEmptyBinding include = IncludeDataEmptyBinding.bind(includeView);

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.ib_more;
      ImageView ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ib_publish;
      ImageView ibPublish = ViewBindings.findChildViewById(rootView, id);
      if (ibPublish == null) {
        break missingId;
      }

      id = R.id.c_layout;
      ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_planet;
      TextView tvPlanet = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanet == null) {
        break missingId;
      }

      id = R.id.follow;
      FollowButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.ctwiwv;
      CollapsingToolbarWidthIconWithVGLayout ctwiwv = ViewBindings.findChildViewById(rootView, id);
      if (ctwiwv == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.itl_tab;
      CommonTabLayout itlTab = ViewBindings.findChildViewById(rootView, id);
      if (itlTab == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root of the wrong type throws
      // ClassCastException, not the missing-view error.
      return new DynamicActivityTopicBinding((LinearLayout) rootView, include, srl, view, ibMore, ibPublish, cLayout, toolbar, tvPlanet, follow, fakeStatusBar, ctwiwv, ibBack, vp, itlTab);
    }
    // With both ib_more and vp absent, the search stops at ib_more, which comes first, so the
    // resource name in the message ends in id/ib_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
