/*
 * Gives typed access to the children of activity_voice_detail: two instances of the same included
 * layout, each wrapped in an IncludeDataEmptyBinding, and thirty-three other views. Both inflate
 * overloads end in bind, which runs thirty-five lookups in a fixed order, storing each ID in id
 * before searching. The first absent view breaks out and is named in a NullPointerException. The
 * private constructor runs only after every lookup has succeeded, and it copies the found views
 * into final public fields that are not updated later.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.obtenia.ydlcommon.view.CollapsingToolbarWidthIconWithVGLayout;
import com.obtenia.ydlcommon.view.DrawableText;
import com.obtenia.ydlcommon.view.FollowButton;
import com.obtenia.ydlcommon.view.like.ArticleRl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;
import com.youth.banner.Banner;

/**
 * Views of R.layout.activity_voice_detail.
 */
public final class ActivityVoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArticleRl articlerl;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RelativeLayout rlPlanet;

  @NonNull
  public final ImageView ivPlanet;

  @NonNull
  public final TextView tvPlanet;

  @NonNull
  public final TextView tvPlanetInfo;

  /**
   * Banner comes from an outside library; like the other fields it is found by its ID, here
   * R.id.ad_banner.
   */
  @NonNull
  public final Banner adBanner;

  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * include2 and include1 have the same binding type and differ only by include tag ID, so each is
   * found and wrapped separately.
   */
  @NonNull
  public final IncludeDataEmptyBinding include2;

  @NonNull
  public final IncludeDataEmptyBinding include1;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final DrawableText dtComment;

  @NonNull
  public final DrawableText dtCollect;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final DrawableText dtWarm;

  /**
   * Declared as a plain View, so the lookup accepts any widget class under fake_status_bar.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CollapsingToolbarWidthIconWithVGLayout ctwiwv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvWarmCount;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final FollowButton follow;

  /**
   * Arguments are matched by position. Nine TextViews, four ImageViews, three RecyclerViews, three
   * DrawableTexts and pairs of ConstraintLayouts and include bindings share types, so changing
   * their order would compile but put views into the wrong fields.
   */
  private ActivityVoiceDetailBinding(@NonNull LinearLayout rootView, @NonNull ArticleRl articlerl, @NonNull TextView tvCommentCount, @NonNull TextView tvRead, @NonNull TextView tvTip, @NonNull RelativeLayout rlPlanet, @NonNull ImageView ivPlanet, @NonNull TextView tvPlanet, @NonNull TextView tvPlanetInfo, @NonNull Banner adBanner, @NonNull RecyclerView rvIcon, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView recyclerView, @NonNull IncludeDataEmptyBinding include2, @NonNull IncludeDataEmptyBinding include1, @NonNull ImageView ivMore, @NonNull ConstraintLayout cl, @NonNull DrawableText dtComment, @NonNull DrawableText dtCollect, @NonNull LottieAnimationView lottie, @NonNull DrawableText dtWarm, @NonNull View fakeStatusBar, @NonNull ImageView ivBack, @NonNull CollapsingToolbarWidthIconWithVGLayout ctwiwv, @NonNull Toolbar toolbar, @NonNull AppBarLayout appBar, @NonNull TextView tvEdit, @NonNull TextView tvWarmCount, @NonNull NestedScrollView scrollView, @NonNull ImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvTopic, @NonNull RecyclerView rvImage, @NonNull Group group, @NonNull ConstraintLayout cLayout, @NonNull FollowButton follow) {
    this.rootView = rootView;
    this.articlerl = articlerl;
    this.tvCommentCount = tvCommentCount;
    this.tvRead = tvRead;
    this.tvTip = tvTip;
    this.rlPlanet = rlPlanet;
    this.ivPlanet = ivPlanet;
    this.tvPlanet = tvPlanet;
    this.tvPlanetInfo = tvPlanetInfo;
    this.adBanner = adBanner;
    this.rvIcon = rvIcon;
    this.srl = srl;
    this.recyclerView = recyclerView;
    this.include2 = include2;
    this.include1 = include1;
    this.ivMore = ivMore;
    this.cl = cl;
    this.dtComment = dtComment;
    this.dtCollect = dtCollect;
    this.lottie = lottie;
    this.dtWarm = dtWarm;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.ctwiwv = ctwiwv;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.tvEdit = tvEdit;
    this.tvWarmCount = tvWarmCount;
    this.scrollView = scrollView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTopic = tvTopic;
    this.rvImage = rvImage;
    this.group = group;
    this.cLayout = cLayout;
    this.follow = follow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes have no container to be turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root that bind casts to LinearLayout.
    // When attachToParent is true, the root is added to a parent that must not be null.
    View root = inflater.inflate(R.layout.activity_voice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched. For example, if include1 were missing, the search through
    // include2 would succeed, id would be R.id.include1 at the break, and the message would name
    // include1 rather than any later view.
    missingId: {
      id = R.id.articlerl;
      // findChildViewById is generic; the result is cast to ArticleRl when assigned, so a view of
      // the wrong class throws ClassCastException rather than breaking out.
      ArticleRl articlerl = ViewBindings.findChildViewById(rootView, id);
      if (articlerl == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.rl_planet;
      RelativeLayout rlPlanet = ViewBindings.findChildViewById(rootView, id);
      if (rlPlanet == null) {
        break missingId;
      }

      id = R.id.iv_planet;
      ImageView ivPlanet = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanet == null) {
        break missingId;
      }

      id = R.id.tv_planet;
      TextView tvPlanet = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanet == null) {
        break missingId;
      }

      id = R.id.tv_planet_info;
      TextView tvPlanetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanetInfo == null) {
        break missingId;
      }

      id = R.id.ad_banner;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.rv_icon;
      RecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.include2;
      // include2 is searched before include1, so if both are missing include2 is the one reported.
      View include2View = ViewBindings.findChildViewById(rootView, id);
      if (include2View == null) {
        break missingId;
      }
      // The field stores this wrapper rather than the include's view; any exception from
      // IncludeDataEmptyBinding.bind passes straight out of bind.
      IncludeDataEmptyBinding include2 = IncludeDataEmptyBinding.bind(include2View);

      id = R.id.include1;
      View include1View = ViewBindings.findChildViewById(rootView, id);
      if (include1View == null) {
        break missingId;
      }
      IncludeDataEmptyBinding include1 = IncludeDataEmptyBinding.bind(include1View);

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.dt_comment;
      DrawableText dtComment = ViewBindings.findChildViewById(rootView, id);
      if (dtComment == null) {
        break missingId;
      }

      id = R.id.dt_collect;
      DrawableText dtCollect = ViewBindings.findChildViewById(rootView, id);
      if (dtCollect == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.dt_warm;
      DrawableText dtWarm = ViewBindings.findChildViewById(rootView, id);
      if (dtWarm == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      // As a plain View, this local cannot fail a cast, so only a missing fake_status_bar causes a
      // break.
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ctwiwv;
      CollapsingToolbarWidthIconWithVGLayout ctwiwv = ViewBindings.findChildViewById(rootView, id);
      if (ctwiwv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // AppBarLayout comes from the Material Components library and is looked up by R.id.app_bar
      // like every other child.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_warm_count;
      TextView tvWarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmCount == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.c_layout;
      ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.follow;
      // follow is the last of the thirty-five lookups, so a missing follow is reported only when
      // all earlier IDs were found.
      FollowButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      // This is reached only when no lookup broke out. The LinearLayout cast gives getRoot its
      // type and throws ClassCastException for any other root class.
      return new ActivityVoiceDetailBinding((LinearLayout) rootView, articlerl, tvCommentCount, tvRead, tvTip, rlPlanet, ivPlanet, tvPlanet, tvPlanetInfo, adBanner, rvIcon, srl, recyclerView, include2, include1, ivMore, cl, dtComment, dtCollect, lottie, dtWarm, fakeStatusBar, ivBack, ctwiwv, toolbar, appBar, tvEdit, tvWarmCount, scrollView, ivIcon, tvContent, tvTopic, rvImage, group, cLayout, follow);
    }
    // getResourceName turns id back into package:id/name form, so the message names the first ID
    // in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
