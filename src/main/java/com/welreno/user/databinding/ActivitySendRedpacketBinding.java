/*
 * Binds the views of the activity_send_redpacket layout, whose root is a RelativeLayout, to
 * seventeen typed final fields. inflate builds the tree and delegates to bind. bind looks up each
 * required id in order, jumps to a single throw site at the first one missing, and only then calls
 * the private constructor, so a returned instance always has every field set. Callers work through
 * these fields, for example reading the two EditText views or handling rcbNext, and use getRoot as
 * the content view.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;
import com.jalvitra.welreno.mine.RechargeGridView;

public final class ActivitySendRedpacketBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivDiver, ivDiver2 and ivDiver3 map to ids iv_diver, iv_diver2 and iv_diver3; the first id
   * carries no digit, so there is no field ivDiver1.
   */
  @NonNull
  public final ImageView ivDiver;

  @NonNull
  public final ImageView ivDiver2;

  @NonNull
  public final ImageView ivDiver3;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundCornerButton rcbNext;

  @NonNull
  public final TextView rechargeDesign;

  /**
   * This field and rechargeThanksContent are the two EditText views; the binding only holds them,
   * and reading or checking their text is left to callers.
   */
  @NonNull
  public final EditText rechargeEt;

  /**
   * Its class comes from a package outside the common view library imported here, so this layout
   * needs that class on the classpath to inflate or bind.
   */
  @NonNull
  public final RechargeGridView rechargeRgv;

  @NonNull
  public final EditText rechargeThanksContent;

  @NonNull
  public final TextView rechargeTv;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPriceHint;

  @NonNull
  public final TextView tvTipsContent1;

  @NonNull
  public final TextView tvTipsContent2;

  @NonNull
  public final TextView tvTipsContent3;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * Private so that only bind, after checking every lookup for null, can create an instance.
   */
  private ActivitySendRedpacketBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDiver, @NonNull ImageView ivDiver2, @NonNull ImageView ivDiver3,
      @NonNull LinearLayout llContent, @NonNull RoundCornerButton rcbNext,
      @NonNull TextView rechargeDesign, @NonNull EditText rechargeEt,
      @NonNull RechargeGridView rechargeRgv, @NonNull EditText rechargeThanksContent,
      @NonNull TextView rechargeTv, @NonNull ScrollView svContent, @NonNull TitleBar titleBar,
      @NonNull TextView tvPriceHint, @NonNull TextView tvTipsContent1,
      @NonNull TextView tvTipsContent2, @NonNull TextView tvTipsContent3,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.ivDiver = ivDiver;
    this.ivDiver2 = ivDiver2;
    this.ivDiver3 = ivDiver3;
    this.llContent = llContent;
    this.rcbNext = rcbNext;
    this.rechargeDesign = rechargeDesign;
    this.rechargeEt = rechargeEt;
    this.rechargeRgv = rechargeRgv;
    this.rechargeThanksContent = rechargeThanksContent;
    this.rechargeTv = rechargeTv;
    this.svContent = svContent;
    this.titleBar = titleBar;
    this.tvPriceHint = tvPriceHint;
    this.tvTipsContent1 = tvTipsContent1;
    this.tvTipsContent2 = tvTipsContent2;
    this.tvTipsContent3 = tvTipsContent3;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the ViewBinding root; an activity typically passes it to setContentView after inflate.
    return rootView;
  }

  @NonNull
  public static ActivitySendRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout parameters are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view. A non-null parent only supplies the layout
    // parameters, and attaching happens in the explicit addView below.
    View root = inflater.inflate(R.layout.activity_send_redpacket, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in the order below, so when several are missing, the exception names the first
   * in that order. For example, if both ll_content and tv_tips_title are absent, the message names
   * ll_content.
   */
  @NonNull
  public static ActivitySendRedpacketBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception
    int id;
    missingId: {
      id = R.id.iv_diver;
      // Each lookup searches below rootView, so the root's own id is not among those matched here.
      ImageView ivDiver = ViewBindings.findChildViewById(rootView, id);
      if (ivDiver == null) {
        break missingId;
      }

      id = R.id.iv_diver2;
      ImageView ivDiver2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDiver2 == null) {
        break missingId;
      }

      id = R.id.iv_diver3;
      ImageView ivDiver3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDiver3 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rcb_next;
      RoundCornerButton rcbNext = ViewBindings.findChildViewById(rootView, id);
      if (rcbNext == null) {
        break missingId;
      }

      id = R.id.recharge_design;
      TextView rechargeDesign = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDesign == null) {
        break missingId;
      }

      id = R.id.recharge_et;
      EditText rechargeEt = ViewBindings.findChildViewById(rootView, id);
      if (rechargeEt == null) {
        break missingId;
      }

      id = R.id.recharge_rgv;
      // The view with id recharge_rgv must be a RechargeGridView or a subclass of it, or this
      // assignment throws ClassCastException rather than reporting a missing view.
      RechargeGridView rechargeRgv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRgv == null) {
        break missingId;
      }

      id = R.id.recharge_thanks_content;
      EditText rechargeThanksContent = ViewBindings.findChildViewById(rootView, id);
      if (rechargeThanksContent == null) {
        break missingId;
      }

      id = R.id.recharge_tv;
      TextView rechargeTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTv == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_price_hint;
      TextView tvPriceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_tips_content1;
      TextView tvTipsContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_content2;
      TextView tvTipsContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_content3;
      TextView tvTipsContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent3 == null) {
        break missingId;
      }

      id = R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise it throws
      // ClassCastException after all seventeen lookups have succeeded.
      return new ActivitySendRedpacketBinding((RelativeLayout) rootView, ivDiver, ivDiver2, ivDiver3,
          llContent, rcbNext, rechargeDesign, rechargeEt, rechargeRgv, rechargeThanksContent,
          rechargeTv, svContent, titleBar, tvPriceHint, tvTipsContent1, tvTipsContent2,
          tvTipsContent3, tvTipsTitle);
    }
    // Only a break reaches this line, with id holding the first missing id; getResourceName turns
    // it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is unchecked, so neither inflate nor bind declares it, and the failure
    // shows up at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
