/*
 * Gives typed access to the views of the home_confide_item_layout_new layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every required child by id and only then calls the private constructor, so every final
 * field is non-null once a binding exists. A missing child stops construction with a
 * NullPointerException that names the first absent id.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lankton.flowlayout.FlowLayout;

import com.obtenia.ydlcommon.view.widgets.RoundImageView;
import com.welreno.home.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; there is one public
 * field for each of the 23 ids that bind checks.
 */
public final class HomeConfideItemLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView abilityLevel;

  @NonNull
  public final TextView confideFreeLogo;

  @NonNull
  public final LinearLayout flCall;

  @NonNull
  public final FlowLayout flowlayoutIdentityTags;

  @NonNull
  public final FlowLayout flowlayoutTag;

  @NonNull
  public final ConstraintLayout imgBg;

  /**
   * Typed as the project's RoundImageView, so the img_head element in the layout must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final ImageView ivConfide;

  @NonNull
  public final LinearLayout llBackNumber;

  @NonNull
  public final LinearLayout llConfideNumContent;

  @NonNull
  public final LinearLayout llDoctorCity;

  @NonNull
  public final LinearLayout llScoreContent;

  @NonNull
  public final TextView priceContent;

  @NonNull
  public final TextView priceCut;

  @NonNull
  public final TextView tvBackNumber;

  @NonNull
  public final TextView tvConfideNumContent;

  @NonNull
  public final TextView tvConfideTypeContent;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDoctorCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewPeopleFree;

  @NonNull
  public final TextView tvScoreContent;

  /**
   * Typed as plain View, so a view of any class with id v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so a binding can only be obtained through inflate or bind, which check that every
   * argument was found before building it.
   */
  private HomeConfideItemLayoutNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView abilityLevel, @NonNull TextView confideFreeLogo,
      @NonNull LinearLayout flCall, @NonNull FlowLayout flowlayoutIdentityTags,
      @NonNull FlowLayout flowlayoutTag, @NonNull ConstraintLayout imgBg,
      @NonNull RoundImageView imgHead, @NonNull ImageView ivConfide,
      @NonNull LinearLayout llBackNumber, @NonNull LinearLayout llConfideNumContent,
      @NonNull LinearLayout llDoctorCity, @NonNull LinearLayout llScoreContent,
      @NonNull TextView priceContent, @NonNull TextView priceCut, @NonNull TextView tvBackNumber,
      @NonNull TextView tvConfideNumContent, @NonNull TextView tvConfideTypeContent,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvDoctorCity, @NonNull TextView tvName,
      @NonNull TextView tvNewPeopleFree, @NonNull TextView tvScoreContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.abilityLevel = abilityLevel;
    this.confideFreeLogo = confideFreeLogo;
    this.flCall = flCall;
    this.flowlayoutIdentityTags = flowlayoutIdentityTags;
    this.flowlayoutTag = flowlayoutTag;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.ivConfide = ivConfide;
    this.llBackNumber = llBackNumber;
    this.llConfideNumContent = llConfideNumContent;
    this.llDoctorCity = llDoctorCity;
    this.llScoreContent = llScoreContent;
    this.priceContent = priceContent;
    this.priceCut = priceCut;
    this.tvBackNumber = tvBackNumber;
    this.tvConfideNumContent = tvConfideNumContent;
    this.tvConfideTypeContent = tvConfideTypeContent;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDoctorCity = tvDoctorCity;
    this.tvName = tvName;
    this.tvNewPeopleFree = tvNewPeopleFree;
    this.tvScoreContent = tvScoreContent;
    this.vLine = vLine;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use
   * constraint-specific calls on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static HomeConfideItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false, so parent still supplies layout params for
   * the root's XML attributes while the root is not yet added; addView then attaches it only on
   * request. Passing attachToParent true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static HomeConfideItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_confide_item_layout_new, parent, false);
    if (attachToParent) {
      // addView runs before bind, so the views are already attached when the binding is returned,
      // and a bind that throws leaves the root inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order. id is reassigned before every lookup, so at the
   * first null it still holds the id that was not found. The labelled block lets each check jump
   * to the shared error path instead of repeating the throw.
   */
  @NonNull
  public static HomeConfideItemLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.abilityLevel;
      // The generic result of findChildViewById is cast to the declared local type, so a view of
      // the wrong class under this id fails here with a ClassCastException rather than with the
      // missing-id message.
      ImageView abilityLevel = ViewBindings.findChildViewById(rootView, id);
      if (abilityLevel == null) {
        break missingId;
      }

      id = R.id.confide_free_logo;
      TextView confideFreeLogo = ViewBindings.findChildViewById(rootView, id);
      if (confideFreeLogo == null) {
        break missingId;
      }

      id = R.id.fl_call;
      LinearLayout flCall = ViewBindings.findChildViewById(rootView, id);
      if (flCall == null) {
        break missingId;
      }

      id = R.id.flowlayout_identity_tags;
      FlowLayout flowlayoutIdentityTags = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutIdentityTags == null) {
        break missingId;
      }

      id = R.id.flowlayout_tag;
      FlowLayout flowlayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutTag == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ConstraintLayout imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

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

      id = R.id.ll_back_number;
      LinearLayout llBackNumber = ViewBindings.findChildViewById(rootView, id);
      if (llBackNumber == null) {
        break missingId;
      }

      id = R.id.ll_confideNumContent;
      LinearLayout llConfideNumContent = ViewBindings.findChildViewById(rootView, id);
      if (llConfideNumContent == null) {
        break missingId;
      }

      id = R.id.ll_doctor_city;
      LinearLayout llDoctorCity = ViewBindings.findChildViewById(rootView, id);
      if (llDoctorCity == null) {
        break missingId;
      }

      id = R.id.ll_ScoreContent;
      LinearLayout llScoreContent = ViewBindings.findChildViewById(rootView, id);
      if (llScoreContent == null) {
        break missingId;
      }

      id = R.id.price_content;
      TextView priceContent = ViewBindings.findChildViewById(rootView, id);
      if (priceContent == null) {
        break missingId;
      }

      id = R.id.price_cut;
      TextView priceCut = ViewBindings.findChildViewById(rootView, id);
      if (priceCut == null) {
        break missingId;
      }

      id = R.id.tv_back_number;
      TextView tvBackNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBackNumber == null) {
        break missingId;
      }

      id = R.id.tv_confideNumContent;
      TextView tvConfideNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConfideNumContent == null) {
        break missingId;
      }

      id = R.id.tv_confide_type_content;
      TextView tvConfideTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConfideTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_doctor_city;
      TextView tvDoctorCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorCity == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_new_people_free;
      TextView tvNewPeopleFree = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPeopleFree == null) {
        break missingId;
      }

      id = R.id.tv_ScoreContent;
      TextView tvScoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreContent == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new HomeConfideItemLayoutNewBinding((ConstraintLayout) rootView, abilityLevel,
          confideFreeLogo, flCall, flowlayoutIdentityTags, flowlayoutTag, imgBg, imgHead, ivConfide,
          llBackNumber, llConfideNumContent, llDoctorCity, llScoreContent, priceContent, priceCut,
          tvBackNumber, tvConfideNumContent, tvConfideTypeContent, tvDiscountPrice, tvDoctorCity,
          tvName, tvNewPeopleFree, tvScoreContent, vLine);
    }
    // Example: if tv_name is absent, the block exits right after that check with id still equal to
    // R.id.tv_name. getResourceName turns that id into its full resource name, which ends the
    // message. Ids listed after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
