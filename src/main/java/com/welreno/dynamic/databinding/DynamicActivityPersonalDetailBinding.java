/*
 * Binds the dynamic_activity_personal_detail layout to nineteen typed, non-null fields beneath a
 * LinearLayout root. The fields include an AppBarLayout, an appcompat Toolbar, a
 * SmartRefreshLayout and custom FollowButton and CircleImageView widgets. inflate inflates the
 * layout and passes the root to bind. bind resolves every child id in a fixed order and builds the
 * binding only when all are found. A missing id ends bind with a NullPointerException naming it. A
 * child of the wrong class, or a root that is not a LinearLayout, ends it with a
 * ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.obtenia.ydlcommon.view.CircleImageView;
import com.obtenia.ydlcommon.view.FollowButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.dynamic_activity_personal_detail.
 */
public final class DynamicActivityPersonalDetailBinding implements ViewBinding {
  /**
   * Private root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cLayout;

  /**
   * Typed as plain View, so any view class under R.id.fake_status_bar is accepted. Callers must
   * cast it themselves for subtype behaviour.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Bound by its exact custom class. The generic lookup in bind casts on assignment, so the view
   * under R.id.follow must be a FollowButton.
   */
  @NonNull
  public final FollowButton follow;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ImageView ibMore;

  @NonNull
  public final ImageView ibBack;

  /**
   * The smart refresh library's layout found under R.id.srl. It is a separate view from appBar and
   * toolbar, which are looked up on their own.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Material AppBarLayout. Like every field here, it is found by searching all descendants of the
   * root, so its nesting depth in the layout does not matter.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the androidx.appcompat Toolbar. An android.widget.Toolbar under R.id.toolbar would not
   * match this type and would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ibPublish;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFollowNo;

  @NonNull
  public final TextView tvFollowKey;

  @NonNull
  public final TextView tvFriendNo;

  @NonNull
  public final TextView tvFriendKey;

  /**
   * Custom CircleImageView from the common view package. It is bound by exact type like the other
   * custom widgets.
   */
  @NonNull
  public final CircleImageView civPlanet;

  @NonNull
  public final TextView tvVisitorNo;

  /**
   * Private, called only by bind once all nineteen views are non-null. The many TextView and
   * ImageView parameters must stay in field order, since swapping two of the same type still
   * compiles.
   */
  private DynamicActivityPersonalDetailBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cLayout, @NonNull View fakeStatusBar, @NonNull RecyclerView rvList, @NonNull FollowButton follow, @NonNull TextView tvEdit, @NonNull ImageView ibMore, @NonNull ImageView ibBack, @NonNull SmartRefreshLayout srl, @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull ImageView ivGender, @NonNull ImageView ibPublish, @NonNull TextView tvDesc, @NonNull TextView tvFollowNo, @NonNull TextView tvFollowKey, @NonNull TextView tvFriendNo, @NonNull TextView tvFriendKey, @NonNull CircleImageView civPlanet, @NonNull TextView tvVisitorNo) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.fakeStatusBar = fakeStatusBar;
    this.rvList = rvList;
    this.follow = follow;
    this.tvEdit = tvEdit;
    this.ibMore = ibMore;
    this.ibBack = ibBack;
    this.srl = srl;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.ivGender = ivGender;
    this.ibPublish = ibPublish;
    this.tvDesc = tvDesc;
    this.tvFollowNo = tvFollowNo;
    this.tvFollowKey = tvFollowKey;
    this.tvFriendNo = tvFriendNo;
    this.tvFriendKey = tvFriendKey;
    this.civPlanet = civPlanet;
    this.tvVisitorNo = tvVisitorNo;
  }

  /**
   * Returns the root as a LinearLayout, the type bind already checked by casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The caller then adds getRoot to a window or
   * container.
   */
  @NonNull
  public static DynamicActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflated root is what bind receives. A non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.dynamic_activity_personal_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child beneath rootView. If the layout holds an id more than once,
   * findChildViewById returns the first match found while walking the children in order.
   */
  @NonNull
  public static DynamicActivityPersonalDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking it up. A break leaves id pointing at the first
    // missing view, with c_layout checked first and tv_visitor_no last.
    missingId: {
      id = R.id.c_layout;
      ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.follow;
      FollowButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.ib_more;
      ImageView ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ib_publish;
      ImageView ibPublish = ViewBindings.findChildViewById(rootView, id);
      if (ibPublish == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_follow_no;
      TextView tvFollowNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNo == null) {
        break missingId;
      }

      id = R.id.tv_follow_key;
      TextView tvFollowKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowKey == null) {
        break missingId;
      }

      id = R.id.tv_friend_no;
      TextView tvFriendNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendNo == null) {
        break missingId;
      }

      id = R.id.tv_friend_key;
      TextView tvFriendKey = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendKey == null) {
        break missingId;
      }

      id = R.id.civ_planet;
      CircleImageView civPlanet = ViewBindings.findChildViewById(rootView, id);
      if (civPlanet == null) {
        break missingId;
      }

      id = R.id.tv_visitor_no;
      TextView tvVisitorNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNo == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. Only the cast of the root to LinearLayout can
      // still fail.
      return new DynamicActivityPersonalDetailBinding((LinearLayout) rootView, cLayout, fakeStatusBar, rvList, follow, tvEdit, ibMore, ibBack, srl, appBar, toolbar, ivGender, ibPublish, tvDesc, tvFollowNo, tvFollowKey, tvFriendNo, tvFriendKey, civPlanet, tvVisitorNo);
    }
    // getResourceName renders the stored id in package:type/entry form for the message, and throws
    // itself if the id does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
