/*
 * Binds the views of one inflated layout, rooted in a ConstraintLayout, to typed fields. Both
 * inflate methods inflate the layout without attaching and then call bind(), which can also be
 * called directly on an existing root. bind() resolves eighteen child views in a fixed order and
 * builds the binding only when every lookup succeeds. The first missing view aborts with a
 * NullPointerException carrying its resource name.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.widgets.RoundImageView;
import com.welreno.home.R;

public final class HomeConfideItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot() typed as ConstraintLayout; the ViewBinding interface itself only
   * promises a View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is final and assigned once in the constructor after bind() has confirmed the
   * view exists, so it is never null for a returned binding.
   */
  @NonNull
  public final ImageView abilityLevel;

  @NonNull
  public final TextView confideFreeLogo;

  @NonNull
  public final LinearLayout flowlayoutTag;

  @NonNull
  public final FrameLayout imgBg;

  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final ImageView ivConfide;

  @NonNull
  public final LinearLayout llConfide;

  @NonNull
  public final TextView priceContent;

  @NonNull
  public final TextView tvConfide;

  @NonNull
  public final TextView tvConnectionContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvFirstOrder;

  @NonNull
  public final TextView tvIsLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTvConfideNumContent;

  @NonNull
  public final TextView tvTvScoreContent;

  @NonNull
  public final View vLine;

  /**
   * Private; bind() is the only path that creates an instance, and it passes the root plus the
   * eighteen views in declaration order.
   */
  private HomeConfideItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView abilityLevel, @NonNull TextView confideFreeLogo,
      @NonNull LinearLayout flowlayoutTag, @NonNull FrameLayout imgBg,
      @NonNull RoundImageView imgHead, @NonNull ImageView ivConfide,
      @NonNull LinearLayout llConfide, @NonNull TextView priceContent, @NonNull TextView tvConfide,
      @NonNull TextView tvConnectionContent, @NonNull TextView tvContent,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvFirstOrder,
      @NonNull TextView tvIsLine, @NonNull TextView tvName,
      @NonNull TextView tvTvConfideNumContent, @NonNull TextView tvTvScoreContent,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.abilityLevel = abilityLevel;
    this.confideFreeLogo = confideFreeLogo;
    this.flowlayoutTag = flowlayoutTag;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.ivConfide = ivConfide;
    this.llConfide = llConfide;
    this.priceContent = priceContent;
    this.tvConfide = tvConfide;
    this.tvConnectionContent = tvConnectionContent;
    this.tvContent = tvContent;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFirstOrder = tvFirstOrder;
    this.tvIsLine = tvIsLine;
    this.tvName = tvName;
    this.tvTvConfideNumContent = tvTvConfideNumContent;
    this.tvTvScoreContent = tvTvScoreContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Neither supplies a parent nor attaches, so the root's own layout_ attributes have no container
   * to be resolved against.
   */
  @NonNull
  public static HomeConfideItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeConfideItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attachment it would return the parent and bind()
    // would then look for IDs under the wrong view; a given parent is used only to build layout
    // params for the root.
    View root = inflater.inflate(R.layout.home_confide_item_layout, parent, false);
    // Attaching happens by hand after inflation; a null parent with attachToParent true fails here
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeConfideItemLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Each step stores the ID in id before looking it up, so breaking out of this labeled block
    // leaves id on the view that was not found. Example: if the first seven lookups succeed and
    // price_content is missing, id stays R.id.price_content and the thrown message names that
    // resource.
    missingId: {
      id = R.id.abilityLevel;
      // findChildViewById looks among the views inside rootView and casts the match to the
      // declared type, so a wrong class under an ID throws ClassCastException instead of taking
      // the missing-ID path.
      ImageView abilityLevel = ViewBindings.findChildViewById(rootView, id);
      if (abilityLevel == null) {
        break missingId;
      }

      id = R.id.confide_free_logo;
      TextView confideFreeLogo = ViewBindings.findChildViewById(rootView, id);
      if (confideFreeLogo == null) {
        break missingId;
      }

      id = R.id.flowlayout_tag;
      LinearLayout flowlayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutTag == null) {
        break missingId;
      }

      id = R.id.img_bg;
      FrameLayout imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // The other binding uses the same R.id.img_head constant, but each search is limited to this
      // rootView, so the two layouts do not interfere.
      id = R.id.img_head;
      RoundImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_confide;
      ImageView ivConfide = ViewBindings.findChildViewById(rootView, id);
      if (ivConfide == null) {
        break missingId;
      }

      id = R.id.ll_confide;
      LinearLayout llConfide = ViewBindings.findChildViewById(rootView, id);
      if (llConfide == null) {
        break missingId;
      }

      id = R.id.price_content;
      TextView priceContent = ViewBindings.findChildViewById(rootView, id);
      if (priceContent == null) {
        break missingId;
      }

      id = R.id.tv_confide;
      TextView tvConfide = ViewBindings.findChildViewById(rootView, id);
      if (tvConfide == null) {
        break missingId;
      }

      id = R.id.tv_ConnectionContent;
      TextView tvConnectionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_first_order;
      TextView tvFirstOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstOrder == null) {
        break missingId;
      }

      id = R.id.tv_isLine;
      TextView tvIsLine = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tv_confideNumContent;
      TextView tvTvConfideNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTvConfideNumContent == null) {
        break missingId;
      }

      id = R.id.tv_tv_ScoreContent;
      TextView tvTvScoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTvScoreContent == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws ClassCastException
      // here even when all eighteen children were found.
      return new HomeConfideItemLayoutBinding((ConstraintLayout) rootView, abilityLevel,
          confideFreeLogo, flowlayoutTag, imgBg, imgHead, ivConfide, llConfide, priceContent,
          tvConfide, tvConnectionContent, tvContent, tvDiscountPrice, tvFirstOrder, tvIsLine, tvName,
          tvTvConfideNumContent, tvTvScoreContent, vLine);
    }
    // Only reachable through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and the local missingId is separate from the label
    // of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
