/*
 * Holds typed references to the children of activity_question_detail: one included layout bound
 * through IncludeDataEmptyBinding and thirty other views. Each inflate overload ends in bind,
 * which finds the children one at a time in a fixed order and builds the binding only after every
 * lookup has returned a view. The first absent ID stops the search and is reported by name in a
 * NullPointerException. The private constructor only copies the found views into final fields, so
 * those fields show the hierarchy as it was at bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.CommonTabLayout;
import com.obtenia.ydlcommon.view.CollapsingToolbarWidthIconWithVGLayout;
import com.obtenia.ydlcommon.view.DrawableText;
import com.obtenia.ydlcommon.view.like.ArticleRl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.activity_question_detail.
 */
public final class ActivityQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type is IncludeDataEmptyBinding, not View; bind creates it from the include's view rather
   * than storing that view.
   */
  @NonNull
  public final IncludeDataEmptyBinding include;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ImageView ivMore;

  /**
   * cl and cLayout are separate IDs (R.id.cl and R.id.c_layout) of the same type; bind looks up
   * each one on its own.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final CommonTabLayout iTab;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTopic;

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

  @NonNull
  public final TextView tvWarmCount;

  /**
   * Group comes from ConstraintLayout but is still a View in the hierarchy, so it is found by ID
   * like the others.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final DrawableText dtWarm;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final DrawableText dtShare;

  @NonNull
  public final DrawableText dtCollect;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ArticleRl articlerl;

  /**
   * Declared as a plain View, so any widget class under fake_status_bar passes the lookup without
   * a cast failure.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final CollapsingToolbarWidthIconWithVGLayout ctwiwv;

  /**
   * Arguments are matched by position. Eleven TextViews, four ImageViews, three DrawableTexts and
   * two ConstraintLayouts share types, so reordering this list or the call in bind would still
   * compile but put views into the wrong fields.
   */
  private ActivityQuestionDetailBinding(@NonNull LinearLayout rootView, @NonNull IncludeDataEmptyBinding include, @NonNull SmartRefreshLayout srl, @NonNull ImageView ivMore, @NonNull ConstraintLayout cl, @NonNull CommonTabLayout iTab, @NonNull ConstraintLayout cLayout, @NonNull Toolbar toolbar, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvInfo, @NonNull TextView tvLabel1, @NonNull TextView tvContent, @NonNull TextView tvTopic, @NonNull TextView tvRead, @NonNull TextView tvTip, @NonNull RelativeLayout rlPlanet, @NonNull ImageView ivPlanet, @NonNull TextView tvPlanet, @NonNull TextView tvPlanetInfo, @NonNull TextView tvWarmCount, @NonNull Group group, @NonNull RecyclerView rvIcon, @NonNull DrawableText dtWarm, @NonNull LottieAnimationView lottie, @NonNull DrawableText dtShare, @NonNull DrawableText dtCollect, @NonNull TextView tvAnswer, @NonNull ImageView ivBack, @NonNull ArticleRl articlerl, @NonNull View fakeStatusBar, @NonNull CollapsingToolbarWidthIconWithVGLayout ctwiwv) {
    this.rootView = rootView;
    this.include = include;
    this.srl = srl;
    this.ivMore = ivMore;
    this.cl = cl;
    this.iTab = iTab;
    this.cLayout = cLayout;
    this.toolbar = toolbar;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvInfo = tvInfo;
    this.tvLabel1 = tvLabel1;
    this.tvContent = tvContent;
    this.tvTopic = tvTopic;
    this.tvRead = tvRead;
    this.tvTip = tvTip;
    this.rlPlanet = rlPlanet;
    this.ivPlanet = ivPlanet;
    this.tvPlanet = tvPlanet;
    this.tvPlanetInfo = tvPlanetInfo;
    this.tvWarmCount = tvWarmCount;
    this.group = group;
    this.rvIcon = rvIcon;
    this.dtWarm = dtWarm;
    this.lottie = lottie;
    this.dtShare = dtShare;
    this.dtCollect = dtCollect;
    this.tvAnswer = tvAnswer;
    this.ivBack = ivBack;
    this.articlerl = articlerl;
    this.fakeStatusBar = fakeStatusBar;
    this.ctwiwv = ctwiwv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and has no container to
    // take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root. The root is then added by
    // hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. For example, if tv_topic were missing,
    // include through tv_content would already be found, the break would leave id equal to
    // R.id.tv_topic, and tv_read through ctwiwv would never be searched.
    missingId: {
      id = R.id.include;
      // The include tag's view is found as a plain View first and is wrapped only after the null
      // check, so a missing include is reported like any other missing ID.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      // Anything IncludeDataEmptyBinding.bind throws here passes straight out of this method.
      IncludeDataEmptyBinding include = IncludeDataEmptyBinding.bind(includeView);

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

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

      id = R.id.i_tab;
      CommonTabLayout iTab = ViewBindings.findChildViewById(rootView, id);
      if (iTab == null) {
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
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

      id = R.id.tv_warm_count;
      TextView tvWarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmCount == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.rv_icon;
      RecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.dt_warm;
      // The result is cast to DrawableText when it is assigned. A dt_warm of another class throws
      // ClassCastException here instead of the NullPointerException used for a missing ID.
      DrawableText dtWarm = ViewBindings.findChildViewById(rootView, id);
      if (dtWarm == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.dt_share;
      DrawableText dtShare = ViewBindings.findChildViewById(rootView, id);
      if (dtShare == null) {
        break missingId;
      }

      id = R.id.dt_collect;
      DrawableText dtCollect = ViewBindings.findChildViewById(rootView, id);
      if (dtCollect == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.articlerl;
      ArticleRl articlerl = ViewBindings.findChildViewById(rootView, id);
      if (articlerl == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      // Because the local is a plain View, no cast can fail here; only absence triggers the break.
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      // ctwiwv is the last lookup, so it is reported only when all thirty lookups before it
      // succeeded.
      id = R.id.ctwiwv;
      CollapsingToolbarWidthIconWithVGLayout ctwiwv = ViewBindings.findChildViewById(rootView, id);
      if (ctwiwv == null) {
        break missingId;
      }

      // This is reached only when all thirty-one lookups succeeded. The LinearLayout cast throws
      // ClassCastException for any other root class.
      return new ActivityQuestionDetailBinding((LinearLayout) rootView, include, srl, ivMore, cl, iTab, cLayout, toolbar, ivIcon, tvName, tvInfo, tvLabel1, tvContent, tvTopic, tvRead, tvTip, rlPlanet, ivPlanet, tvPlanet, tvPlanetInfo, tvWarmCount, group, rvIcon, dtWarm, lottie, dtShare, dtCollect, tvAnswer, ivBack, articlerl, fakeStatusBar, ctwiwv);
    }
    // getResourceName turns the int ID back into package:id/name form, so with tv_topic missing
    // the message ends in :id/tv_topic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
