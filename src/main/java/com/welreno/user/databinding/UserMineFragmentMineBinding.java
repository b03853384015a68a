/*
 * Binds the views of the user_mine_fragment_mine layout to typed, final fields so callers can
 * reach each widget without their own lookups. Callers either use one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or call bind directly on a view tree that
 * already exists. bind looks up every id in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. Only when all are found does it call the private
 * constructor, which just stores each reference. The resulting object holds no other state, and
 * getRoot hands back the RelativeLayout at the top of the tree.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.CircleImageView;
import com.obtenia.ydlcommon.view.JumpTextView;
import com.obtenia.ydlcommon.view.widgets.DirectionalSwipeRefreshLayout;
import com.welreno.user.R;
import com.youth.banner.Banner;

/**
 * Instances can only come from bind, because the constructor is private, and bind returns only
 * after every lookup succeeded. So every public field is non-null on any instance a caller holds.
 */
public final class UserMineFragmentMineBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is never looked up by id; bind casts the view it was given to this
   * type and stores it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is final and assigned once in the constructor. It points
   * into the tree under rootView and is never reassigned, so re-inflating the layout needs a new
   * binding object.
   */
  @NonNull
  public final Banner bannerCoupon;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final CardView cardBannerCoupon;

  @NonNull
  public final RelativeLayout cslCallOrder;

  @NonNull
  public final RelativeLayout cslTradeOrder;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView ivConfide;

  @NonNull
  public final ImageView ivEditInfo;

  @NonNull
  public final ImageView ivMineLogo;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTradeOrder;

  @NonNull
  public final JumpTextView jtvAboutUs;

  @NonNull
  public final JumpTextView jtvAccountEnter;

  @NonNull
  public final JumpTextView jtvAccountHelp;

  @NonNull
  public final JumpTextView jtvAccountPrivacy;

  @NonNull
  public final JumpTextView jtvAccountService;

  @NonNull
  public final JumpTextView jtvIntroduce;

  @NonNull
  public final JumpTextView jtvZqEap;

  /**
   * Bound from the id linearLayout, which is camel-case unlike the snake_case ids behind the other
   * fields. Renaming that id in the layout changes the R.id constant that bind reads.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAssessment;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llGuanzhu;

  @NonNull
  public final LinearLayout llMeditation;

  @NonNull
  public final LinearLayout llMyCourses;

  @NonNull
  public final LinearLayout llMyQa;

  @NonNull
  public final LinearLayout llMyTestLog;

  /**
   * Declared as a RelativeLayout, unlike the neighbouring LinearLayout fields. bind assigns the
   * looked-up view to this type, so the element with id ll_red_packet must be a RelativeLayout or
   * a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llRedPacket;

  /**
   * Typed as JumpTextView, as is llWiki, so the views with ids ll_test_vip and ll_wiki must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final JumpTextView llTestVip;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final JumpTextView llWiki;

  @NonNull
  public final DirectionalSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView tishi;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAssessment;

  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvCallOrder;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvConfideOrderNum;

  @NonNull
  public final TextView tvConsultOrderNum;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMeditation;

  @NonNull
  public final TextView tvMyCourses;

  @NonNull
  public final TextView tvMyTestLog;

  @NonNull
  public final TextView tvPersonalPage;

  @NonNull
  public final TextView tvQaNum;

  @NonNull
  public final TextView tvRedPacket;

  @NonNull
  public final TextView tvTradeOrder;

  @NonNull
  public final TextView tvVoiceNum;

  /**
   * A TextView even though its id starts with view_, so callers can use TextView methods on it
   * directly.
   */
  @NonNull
  public final TextView viewNewCoupon;

  /**
   * Held only as a plain View, so bind accepts any widget class under view_setting. Callers must
   * cast it to use anything beyond View methods.
   */
  @NonNull
  public final View viewSetting;

  /**
   * Stores references only; no view is checked, copied or changed here. Null checks happen earlier
   * in bind, before this constructor is reached.
   */
  private UserMineFragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerCoupon,
      @NonNull Button btnChange, @NonNull CardView cardBannerCoupon,
      @NonNull RelativeLayout cslCallOrder, @NonNull RelativeLayout cslTradeOrder,
      @NonNull ImageButton ibBack, @NonNull ImageView imgBg, @NonNull ImageView imgCoupon,
      @NonNull CircleImageView imgHead, @NonNull ImageView ivConfide,
      @NonNull ImageView ivEditInfo, @NonNull ImageView ivMineLogo, @NonNull ImageView ivShare,
      @NonNull ImageView ivTradeOrder, @NonNull JumpTextView jtvAboutUs,
      @NonNull JumpTextView jtvAccountEnter, @NonNull JumpTextView jtvAccountHelp,
      @NonNull JumpTextView jtvAccountPrivacy, @NonNull JumpTextView jtvAccountService,
      @NonNull JumpTextView jtvIntroduce, @NonNull JumpTextView jtvZqEap,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llAccount,
      @NonNull LinearLayout llAssessment, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llGuanzhu,
      @NonNull LinearLayout llMeditation, @NonNull LinearLayout llMyCourses,
      @NonNull LinearLayout llMyQa, @NonNull LinearLayout llMyTestLog,
      @NonNull RelativeLayout llRedPacket, @NonNull JumpTextView llTestVip,
      @NonNull LinearLayout llVoice, @NonNull JumpTextView llWiki,
      @NonNull DirectionalSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textUserName, @NonNull TextView tishi, @NonNull TextView tvAccount,
      @NonNull TextView tvAssessment, @NonNull TextView tvAttentionNum,
      @NonNull TextView tvCallOrder, @NonNull TextView tvCollectNum,
      @NonNull TextView tvCommentsNum, @NonNull TextView tvConfideOrderNum,
      @NonNull TextView tvConsultOrderNum, @NonNull TextView tvDuration,
      @NonNull TextView tvMeditation, @NonNull TextView tvMyCourses,
      @NonNull TextView tvMyTestLog, @NonNull TextView tvPersonalPage,
      @NonNull TextView tvQaNum, @NonNull TextView tvRedPacket, @NonNull TextView tvTradeOrder,
      @NonNull TextView tvVoiceNum, @NonNull TextView viewNewCoupon, @NonNull View viewSetting) {
    // Parameters are matched by position, and many share a type. Swapping two TextView arguments
    // in the call from bind would still compile but put each widget in the other's field, so this
    // parameter list and that call must change together.
    this.rootView = rootView;
    this.bannerCoupon = bannerCoupon;
    this.btnChange = btnChange;
    this.cardBannerCoupon = cardBannerCoupon;
    this.cslCallOrder = cslCallOrder;
    this.cslTradeOrder = cslTradeOrder;
    this.ibBack = ibBack;
    this.imgBg = imgBg;
    this.imgCoupon = imgCoupon;
    this.imgHead = imgHead;
    this.ivConfide = ivConfide;
    this.ivEditInfo = ivEditInfo;
    this.ivMineLogo = ivMineLogo;
    this.ivShare = ivShare;
    this.ivTradeOrder = ivTradeOrder;
    this.jtvAboutUs = jtvAboutUs;
    this.jtvAccountEnter = jtvAccountEnter;
    this.jtvAccountHelp = jtvAccountHelp;
    this.jtvAccountPrivacy = jtvAccountPrivacy;
    this.jtvAccountService = jtvAccountService;
    this.jtvIntroduce = jtvIntroduce;
    this.jtvZqEap = jtvZqEap;
    this.linearLayout = linearLayout;
    this.llAccount = llAccount;
    this.llAssessment = llAssessment;
    this.llCollect = llCollect;
    this.llComments = llComments;
    this.llGuanzhu = llGuanzhu;
    this.llMeditation = llMeditation;
    this.llMyCourses = llMyCourses;
    this.llMyQa = llMyQa;
    this.llMyTestLog = llMyTestLog;
    this.llRedPacket = llRedPacket;
    this.llTestVip = llTestVip;
    this.llVoice = llVoice;
    this.llWiki = llWiki;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textUserName = textUserName;
    this.tishi = tishi;
    this.tvAccount = tvAccount;
    this.tvAssessment = tvAssessment;
    this.tvAttentionNum = tvAttentionNum;
    this.tvCallOrder = tvCallOrder;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentsNum = tvCommentsNum;
    this.tvConfideOrderNum = tvConfideOrderNum;
    this.tvConsultOrderNum = tvConsultOrderNum;
    this.tvDuration = tvDuration;
    this.tvMeditation = tvMeditation;
    this.tvMyCourses = tvMyCourses;
    this.tvMyTestLog = tvMyTestLog;
    this.tvPersonalPage = tvPersonalPage;
    this.tvQaNum = tvQaNum;
    this.tvRedPacket = tvRedPacket;
    this.tvTradeOrder = tvTradeOrder;
    this.tvVoiceNum = tvVoiceNum;
    this.viewNewCoupon = viewNewCoupon;
    this.viewSetting = viewSetting;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get RelativeLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, so the binding and the caller's view hierarchy share
    // one tree.
    return rootView;
  }

  @NonNull
  public static UserMineFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has nothing to build LayoutParams against and the root's
    // layout_ attributes from the file are not turned into LayoutParams. Nothing is attached, and
    // the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. A non-null parent only
    // lets LayoutInflater build fitting LayoutParams for the root, so after this call the root is
    // not yet a child of parent.
    View root = inflater.inflate(R.layout.user_mine_fragment_mine, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null when attachToParent is
    // true, because it is dereferenced without a check. Since addView runs before bind, a missing
    // id makes bind throw while the inflated root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Same lookup path a caller uses when binding an already inflated view, so both entry points
    // fail in the same way on a missing id.
    return bind(root);
  }

  @NonNull
  public static UserMineFragmentMineBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and the block is left, id still holds
    // the value of the view that was missing for the message built after the block.
    int id;
    // Labeled block used as a single failure exit. Any break jumps past the return to the code
    // after the block, so the successful path ends in the return and every failing path falls
    // through to the throw.
    missingId: {
      id = R.id.banner_coupon;
      // findChildViewById searches the views beneath rootView for the id. Its result is cast to
      // the declared variable type at this assignment, so a view with the right id but an
      // unrelated class throws ClassCastException instead of reaching the null check.
      Banner bannerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (bannerCoupon == null) {
        // The first missing id ends the search and later ids are not checked, so one call reports
        // only one missing view. For example, if both btn_change and tv_duration were absent, the
        // exception would name btn_change, because it is looked up earlier.
        break missingId;
      }

      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.card_banner_coupon;
      CardView cardBannerCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cardBannerCoupon == null) {
        break missingId;
      }

      id = R.id.csl_call_order;
      RelativeLayout cslCallOrder = ViewBindings.findChildViewById(rootView, id);
      if (cslCallOrder == null) {
        break missingId;
      }

      id = R.id.csl_trade_order;
      RelativeLayout cslTradeOrder = ViewBindings.findChildViewById(rootView, id);
      if (cslTradeOrder == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_coupon;
      ImageView imgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoupon == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_confide;
      ImageView ivConfide = ViewBindings.findChildViewById(rootView, id);
      if (ivConfide == null) {
        break missingId;
      }

      id = R.id.iv_edit_info;
      ImageView ivEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivEditInfo == null) {
        break missingId;
      }

      id = R.id.iv_mine_logo;
      ImageView ivMineLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMineLogo == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_trade_order;
      ImageView ivTradeOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivTradeOrder == null) {
        break missingId;
      }

      id = R.id.jtv_about_us;
      JumpTextView jtvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (jtvAboutUs == null) {
        break missingId;
      }

      id = R.id.jtv_account_enter;
      JumpTextView jtvAccountEnter = ViewBindings.findChildViewById(rootView, id);
      if (jtvAccountEnter == null) {
        break missingId;
      }

      id = R.id.jtv_account_help;
      JumpTextView jtvAccountHelp = ViewBindings.findChildViewById(rootView, id);
      if (jtvAccountHelp == null) {
        break missingId;
      }

      id = R.id.jtv_account_privacy;
      JumpTextView jtvAccountPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (jtvAccountPrivacy == null) {
        break missingId;
      }

      id = R.id.jtv_account_service;
      JumpTextView jtvAccountService = ViewBindings.findChildViewById(rootView, id);
      if (jtvAccountService == null) {
        break missingId;
      }

      id = R.id.jtv_introduce;
      JumpTextView jtvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (jtvIntroduce == null) {
        break missingId;
      }

      id = R.id.jtv_zq_eap;
      JumpTextView jtvZqEap = ViewBindings.findChildViewById(rootView, id);
      if (jtvZqEap == null) {
        break missingId;
      }

      // Lookups follow the order in which the fields are declared, and that order decides which
      // missing id is reported first. Adding a field means adding a lookup block here and an
      // argument in the constructor call below.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_assessment;
      LinearLayout llAssessment = ViewBindings.findChildViewById(rootView, id);
      if (llAssessment == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.ll_guanzhu;
      LinearLayout llGuanzhu = ViewBindings.findChildViewById(rootView, id);
      if (llGuanzhu == null) {
        break missingId;
      }

      id = R.id.ll_meditation;
      LinearLayout llMeditation = ViewBindings.findChildViewById(rootView, id);
      if (llMeditation == null) {
        break missingId;
      }

      id = R.id.ll_my_courses;
      LinearLayout llMyCourses = ViewBindings.findChildViewById(rootView, id);
      if (llMyCourses == null) {
        break missingId;
      }

      id = R.id.ll_my_qa;
      LinearLayout llMyQa = ViewBindings.findChildViewById(rootView, id);
      if (llMyQa == null) {
        break missingId;
      }

      id = R.id.ll_my_test_log;
      LinearLayout llMyTestLog = ViewBindings.findChildViewById(rootView, id);
      if (llMyTestLog == null) {
        break missingId;
      }

      id = R.id.ll_red_packet;
      RelativeLayout llRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (llRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_test_vip;
      JumpTextView llTestVip = ViewBindings.findChildViewById(rootView, id);
      if (llTestVip == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ll_wiki;
      JumpTextView llWiki = ViewBindings.findChildViewById(rootView, id);
      if (llWiki == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      DirectionalSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_userName;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.tishi;
      TextView tishi = ViewBindings.findChildViewById(rootView, id);
      if (tishi == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_assessment;
      TextView tvAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessment == null) {
        break missingId;
      }

      id = R.id.tv_attention_num;
      TextView tvAttentionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionNum == null) {
        break missingId;
      }

      id = R.id.tv_call_order;
      TextView tvCallOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCallOrder == null) {
        break missingId;
      }

      id = R.id.tv_collect_num;
      TextView tvCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNum == null) {
        break missingId;
      }

      id = R.id.tv_comments_num;
      TextView tvCommentsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsNum == null) {
        break missingId;
      }

      id = R.id.tv_confide_order_num;
      TextView tvConfideOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvConfideOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_consult_order_num;
      TextView tvConsultOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_meditation;
      TextView tvMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditation == null) {
        break missingId;
      }

      id = R.id.tv_my_courses;
      TextView tvMyCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCourses == null) {
        break missingId;
      }

      id = R.id.tv_my_test_log;
      TextView tvMyTestLog = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTestLog == null) {
        break missingId;
      }

      id = R.id.tv_personal_page;
      TextView tvPersonalPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalPage == null) {
        break missingId;
      }

      id = R.id.tv_qa_num;
      TextView tvQaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQaNum == null) {
        break missingId;
      }

      id = R.id.tv_red_packet;
      TextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_trade_order;
      TextView tvTradeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeOrder == null) {
        break missingId;
      }

      id = R.id.tv_voice_num;
      TextView tvVoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceNum == null) {
        break missingId;
      }

      id = R.id.view_new_coupon;
      TextView viewNewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewNewCoupon == null) {
        break missingId;
      }

      // Last lookup. The variable is declared as View, so any widget class passes for this id, and
      // only a missing view stops binding here.
      id = R.id.view_setting;
      View viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null. The cast of
      // rootView throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when every child id was found.
      return new UserMineFragmentMineBinding((RelativeLayout) rootView, bannerCoupon, btnChange,
          cardBannerCoupon, cslCallOrder, cslTradeOrder, ibBack, imgBg, imgCoupon, imgHead,
          ivConfide, ivEditInfo, ivMineLogo, ivShare, ivTradeOrder, jtvAboutUs, jtvAccountEnter,
          jtvAccountHelp, jtvAccountPrivacy, jtvAccountService, jtvIntroduce, jtvZqEap, linearLayout,
          llAccount, llAssessment, llCollect, llComments, llGuanzhu, llMeditation, llMyCourses,
          llMyQa, llMyTestLog, llRedPacket, llTestVip, llVoice, llWiki, swipeRefreshLayout,
          textUserName, tishi, tvAccount, tvAssessment, tvAttentionNum, tvCallOrder, tvCollectNum,
          tvCommentsNum, tvConfideOrderNum, tvConsultOrderNum, tvDuration, tvMeditation,
          tvMyCourses, tvMyTestLog, tvPersonalPage, tvQaNum, tvRedPacket, tvTradeOrder, tvVoiceNum,
          viewNewCoupon, viewSetting);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if the id is not known to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    // The message carries the resource name of the first view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
