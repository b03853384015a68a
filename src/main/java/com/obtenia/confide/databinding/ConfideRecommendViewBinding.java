/*
 * Binds the confide_recommend_view layout, whose root is a ConstraintLayout, to sixteen typed
 * public fields for its images, containers and text views. Either inflate overload builds the view
 * tree and passes it to bind. bind resolves each child by id in a fixed order and builds the
 * binding only when all sixteen are found. Otherwise it throws a NullPointerException that names
 * the first missing id. Several ids here, such as img_bg, flowlayout_tag and tv_ConnectionContent,
 * also appear in ConfideRecommendExpertItemViewBinding, sometimes with a different view type.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideRecommendViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView abilityLevel;

  @NonNull
  public final ImageView confideFreeLogo;

  @NonNull
  public final FrameLayout flCall;

  /**
   * Typed as LinearLayout, so the view with flowlayout_tag must be a LinearLayout or a subclass,
   * or assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flowlayoutTag;

  /**
   * A CardView here, though ConfideRecommendExpertItemViewBinding binds the same R.id.img_bg as an
   * ImageView; each binding's type follows its own layout's XML.
   */
  @NonNull
  public final CardView imgBg;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llConfideData;

  @NonNull
  public final TextView priceContent;

  @NonNull
  public final TextView tvConfide;

  @NonNull
  public final TextView tvConnectionContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTvConfideNumContent;

  @NonNull
  public final TextView tvTvScoreContent;

  private ConfideRecommendViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView abilityLevel, @NonNull ImageView confideFreeLogo,
      @NonNull FrameLayout flCall, @NonNull LinearLayout flowlayoutTag, @NonNull CardView imgBg,
      @NonNull ImageView imgHead, @NonNull ImageView ivPlay, @NonNull LinearLayout llConfideData,
      @NonNull TextView priceContent, @NonNull TextView tvConfide,
      @NonNull TextView tvConnectionContent, @NonNull TextView tvContent,
      @NonNull TextView tvIsLine, @NonNull TextView tvName,
      @NonNull TextView tvTvConfideNumContent, @NonNull TextView tvTvScoreContent) {
    this.rootView = rootView;
    this.abilityLevel = abilityLevel;
    this.confideFreeLogo = confideFreeLogo;
    this.flCall = flCall;
    this.flowlayoutTag = flowlayoutTag;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.ivPlay = ivPlay;
    this.llConfideData = llConfideData;
    this.priceContent = priceContent;
    this.tvConfide = tvConfide;
    this.tvConnectionContent = tvConnectionContent;
    this.tvContent = tvContent;
    this.tvIsLine = tvIsLine;
    this.tvName = tvName;
    this.tvTvConfideNumContent = tvTvConfideNumContent;
    this.tvTvScoreContent = tvTvScoreContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built from the root's layout_ attributes,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root itself afterwards, while parent still lets the
    // inflater build LayoutParams. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.confide_recommend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideRecommendViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before the lookup, so breaking out of this labeled block leaves id
    // set to the first view that was not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.abilityLevel;
      ImageView abilityLevel = ViewBindings.findChildViewById(rootView, id);
      if (abilityLevel == null) {
        break missingId;
      }

      id = R.id.confide_free_logo;
      ImageView confideFreeLogo = ViewBindings.findChildViewById(rootView, id);
      if (confideFreeLogo == null) {
        break missingId;
      }

      id = R.id.fl_call;
      FrameLayout flCall = ViewBindings.findChildViewById(rootView, id);
      if (flCall == null) {
        break missingId;
      }

      id = R.id.flowlayout_tag;
      LinearLayout flowlayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutTag == null) {
        break missingId;
      }

      id = R.id.img_bg;
      CardView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_confide_data;
      LinearLayout llConfideData = ViewBindings.findChildViewById(rootView, id);
      if (llConfideData == null) {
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

      // The id spelling tv_tv_ScoreContent, with its capital S, must match the layout exactly,
      // because R.id names are case-sensitive.
      id = R.id.tv_tv_ScoreContent;
      TextView tvTvScoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTvScoreContent == null) {
        break missingId;
      }

      // Built only once all sixteen lookups are non-null. The cast requires the root view to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ConfideRecommendViewBinding((ConstraintLayout) rootView, abilityLevel,
          confideFreeLogo, flCall, flowlayoutTag, imgBg, imgHead, ivPlay, llConfideData,
          priceContent, tvConfide, tvConnectionContent, tvContent, tvIsLine, tvName,
          tvTvConfideNumContent, tvTvScoreContent);
    }
    // Example: with abilityLevel and confide_free_logo found but fl_call missing, id holds
    // R.id.fl_call, and getResourceName gives its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
