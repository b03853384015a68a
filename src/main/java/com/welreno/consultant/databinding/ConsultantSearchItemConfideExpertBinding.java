/*
 * Binds the twenty-two required child views of the consultant_search_item_confide_expert layout,
 * whose root is a ConstraintLayout, to public typed fields. The inflate overloads build the view
 * tree and pass its root to bind. bind looks the children up one by one in a fixed order and
 * records each id just before its lookup. On the first miss it jumps out to throw a
 * NullPointerException carrying that id's resource name. Only when all lookups succeed does the
 * private constructor run, so every field of a returned binding is non-null and belongs to the
 * same view tree.
 */
package com.welreno.consultant.databinding;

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
import com.welreno.consultant.R;

public final class ConsultantSearchItemConfideExpertBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView abilityLevel;

  @NonNull
  public final FlowLayout flowlayoutIdentityTags;

  @NonNull
  public final FlowLayout flowlayoutTag;

  /**
   * Typed as ConstraintLayout, so the lookup in bind casts the view found under img_bg to that
   * type.
   */
  @NonNull
  public final ConstraintLayout imgBg;

  /**
   * Must be a RoundImageView in the layout, since bind casts the img_head view to it on
   * assignment.
   */
  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBackNumber;

  @NonNull
  public final LinearLayout llConfideNumContent;

  @NonNull
  public final LinearLayout llDoctorCity;

  @NonNull
  public final LinearLayout llPlay;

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
   * Typed as a plain View, so any widget under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private: instances come only from bind, which guarantees each argument is non-null, and the
   * argument order there must match this parameter list.
   */
  private ConsultantSearchItemConfideExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView abilityLevel, @NonNull FlowLayout flowlayoutIdentityTags,
      @NonNull FlowLayout flowlayoutTag, @NonNull ConstraintLayout imgBg,
      @NonNull RoundImageView imgHead, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llBackNumber, @NonNull LinearLayout llConfideNumContent,
      @NonNull LinearLayout llDoctorCity, @NonNull LinearLayout llPlay,
      @NonNull LinearLayout llScoreContent, @NonNull TextView priceContent,
      @NonNull TextView priceCut, @NonNull TextView tvBackNumber,
      @NonNull TextView tvConfideNumContent, @NonNull TextView tvConfideTypeContent,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvDoctorCity,
      @NonNull TextView tvName, @NonNull TextView tvNewPeopleFree,
      @NonNull TextView tvScoreContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.abilityLevel = abilityLevel;
    this.flowlayoutIdentityTags = flowlayoutIdentityTags;
    this.flowlayoutTag = flowlayoutTag;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.ivPlay = ivPlay;
    this.llBackNumber = llBackNumber;
    this.llConfideNumContent = llConfideNumContent;
    this.llDoctorCity = llDoctorCity;
    this.llPlay = llPlay;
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
   * Returns the ConstraintLayout passed to bind, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantSearchItemConfideExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are ignored until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantSearchItemConfideExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for it; attachment,
    // when requested, is done by addView, so parent must be non-null then.
    View root = inflater.inflate(R.layout.consultant_search_item_confide_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantSearchItemConfideExpertBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block replaces a chain of nested ifs: each null check breaks straight to the
    // throw below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.abilityLevel;
      // The generic lookup casts on assignment, so a view of the wrong type under abilityLevel
      // throws ClassCastException instead of being reported as missing.
      ImageView abilityLevel = ViewBindings.findChildViewById(rootView, id);
      if (abilityLevel == null) {
        break missingId;
      }

      // Ids here mix snake_case, camelCase and mixed-case names (abilityLevel,
      // ll_confideNumContent, ll_ScoreContent); each must match the layout's id exactly or the
      // lookup returns null.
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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      id = R.id.ll_play;
      LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
      if (llPlay == null) {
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

      // v_line is the last required lookup; getting past it means all twenty-two children were
      // found.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list, which lists the views
      // alphabetically by field name after the root; swapping two TextViews here would compile but
      // bind the wrong views.
      return new ConsultantSearchItemConfideExpertBinding((ConstraintLayout) rootView, abilityLevel,
          flowlayoutIdentityTags, flowlayoutTag, imgBg, imgHead, ivPlay, llBackNumber,
          llConfideNumContent, llDoctorCity, llPlay, llScoreContent, priceContent, priceCut,
          tvBackNumber, tvConfideNumContent, tvConfideTypeContent, tvDiscountPrice, tvDoctorCity,
          tvName, tvNewPeopleFree, tvScoreContent, vLine);
    }
    // Worked case: if every view up to iv_play is found but ll_back_number is absent, id holds
    // R.id.ll_back_number and the message ends in <package>:id/ll_back_number; later views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
