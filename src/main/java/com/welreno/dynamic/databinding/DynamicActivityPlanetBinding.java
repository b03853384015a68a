/*
 * Holds typed references to the views of the dynamic_activity_planet layout, so callers reach them
 * as fields instead of looking them up one by one. Both inflate overloads read the layout and pass
 * its root to bind. bind finds each of 19 required children by ID in a fixed order and builds the
 * object only when every one exists. The first ID not found stops the search and is reported by
 * resource name in a NullPointerException. An instance holds nothing but the final references it
 * was built with, so it stays tied to that one view tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.obtenia.ydlcommon.view.CircleImageView;
import com.obtenia.ydlcommon.view.CollapsingToolbarWidthIconWithVGLayout;
import com.obtenia.ydlcommon.view.FollowButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.dynamic_activity_planet.
 */
public final class DynamicActivityPlanetBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout, built from the view found under R.id.include rather
   * than from separate lookups here.
   */
  @NonNull
  public final IncludeDataEmptyBinding include;

  @NonNull
  public final ImageView ibPublish;

  @NonNull
  public final SmartRefreshLayout srl;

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

  @NonNull
  public final TextView tvMemberNo;

  @NonNull
  public final FollowButton follow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final CircleImageView civPlanet;

  @NonNull
  public final TextView tvTalkTitle;

  @NonNull
  public final RecyclerView rvTalk;

  @NonNull
  public final View divider;

  private DynamicActivityPlanetBinding(@NonNull LinearLayout rootView, @NonNull IncludeDataEmptyBinding include, @NonNull ImageView ibPublish, @NonNull SmartRefreshLayout srl, @NonNull View fakeStatusBar, @NonNull CollapsingToolbarWidthIconWithVGLayout ctwiwv, @NonNull ImageView ibBack, @NonNull ViewPager vp, @NonNull CommonTabLayout itlTab, @NonNull TextView tvMemberNo, @NonNull FollowButton follow, @NonNull Toolbar toolbar, @NonNull RecyclerView rvIcon, @NonNull Group group, @NonNull TextView tvDesc, @NonNull ConstraintLayout cLayout, @NonNull CircleImageView civPlanet, @NonNull TextView tvTalkTitle, @NonNull RecyclerView rvTalk, @NonNull View divider) {
    this.rootView = rootView;
    this.include = include;
    this.ibPublish = ibPublish;
    this.srl = srl;
    this.fakeStatusBar = fakeStatusBar;
    this.ctwiwv = ctwiwv;
    this.ibBack = ibBack;
    this.vp = vp;
    this.itlTab = itlTab;
    this.tvMemberNo = tvMemberNo;
    this.follow = follow;
    this.toolbar = toolbar;
    this.rvIcon = rvIcon;
    this.group = group;
    this.tvDesc = tvDesc;
    this.cLayout = cLayout;
    this.civPlanet = civPlanet;
    this.tvTalkTitle = tvTalkTitle;
    this.rvTalk = rvTalk;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicActivityPlanetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicActivityPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so it can derive layout params, while attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.dynamic_activity_planet, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the root is added
    // before bind runs, so a later bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicActivityPlanetBinding bind(@NonNull View rootView) {
    // Holds the ID last tried, so after a break it still names the view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below and skips the
    // constructor, so a partly bound object never exists.
    missingId: {
      id = R.id.include;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when none of them has this ID.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // The included root is passed to IncludeDataEmptyBinding.bind, and the result is kept for
      // the constructor before the remaining lookups run.
      IncludeDataEmptyBinding include = IncludeDataEmptyBinding.bind(includeView);

      id = R.id.ib_publish;
      ImageView ibPublish = ViewBindings.findChildViewById(rootView, id);
      if (ibPublish == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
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

      id = R.id.tv_member_no;
      TextView tvMemberNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNo == null) {
        break missingId;
      }

      id = R.id.follow;
      FollowButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rv_icon;
      RecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.c_layout;
      ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.civ_planet;
      CircleImageView civPlanet = ViewBindings.findChildViewById(rootView, id);
      if (civPlanet == null) {
        break missingId;
      }

      id = R.id.tv_talk_title;
      TextView tvTalkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkTitle == null) {
        break missingId;
      }

      id = R.id.rv_talk;
      RecyclerView rvTalk = ViewBindings.findChildViewById(rootView, id);
      if (rvTalk == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs only after all 19 lookups succeed; a root that is not a LinearLayout then
      // fails with ClassCastException instead of the missing-view error.
      return new DynamicActivityPlanetBinding((LinearLayout) rootView, include, ibPublish, srl, fakeStatusBar, ctwiwv, ibBack, vp, itlTab, tvMemberNo, follow, toolbar, rvIcon, group, tvDesc, cLayout, civPlanet, tvTalkTitle, rvTalk, divider);
    }
    // getResourceName turns the int ID into its package:type/entry name. Because lookups follow a
    // fixed order and stop at the first miss, a tree lacking both tv_desc and divider gives a
    // message ending in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
