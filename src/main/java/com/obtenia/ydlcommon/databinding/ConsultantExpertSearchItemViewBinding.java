/*
 * Binds the consultant_expert_search_item_view layout to typed fields, so callers reach its
 * twenty-three child views without repeating lookups. Both inflate methods build the view tree
 * from that layout and hand it to bind. Bind resolves each child by ID and creates the instance
 * through the private constructor. Every field is final and set once in that constructor, so a
 * binding keeps pointing at the views it was built from. A missing child makes bind throw an
 * exception naming that ID rather than return a partly filled binding.
 */
package com.obtenia.ydlcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.R;

public final class ConsultantExpertSearchItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to
   * ConstraintLayout, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds a resolved child view and is never null, because bind refuses to
   * construct the binding when any lookup returns null.
   */
  @NonNull
  public final TextView auditTag;

  @NonNull
  public final TextView consultDisplayStatusStr;

  @NonNull
  public final CardView cvHeadView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivAuditTag;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llAuditTag;

  @NonNull
  public final LinearLayout llServiceTimeOrder;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPickedCoupon;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvRecommendation;

  @NonNull
  public final TextView tvSaleDurationForMonth;

  @NonNull
  public final TextView tvSaleDurationForMonthContent;

  @NonNull
  public final TextView tvServiceMode;

  @NonNull
  public final TextView tvTeamCertifications;

  @NonNull
  public final TextView tvWorkYearNum;

  @NonNull
  public final TextView tvWorkYearNumTag;

  @NonNull
  public final TextView tvZixinOrderNumContent;

  @NonNull
  public final TextView tvZixunOrderNum;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null before calling it.
   */
  private ConsultantExpertSearchItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auditTag, @NonNull TextView consultDisplayStatusStr,
      @NonNull CardView cvHeadView, @NonNull ImageView imgHead, @NonNull ImageView ivAuditTag,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llAuditTag,
      @NonNull LinearLayout llServiceTimeOrder, @NonNull LinearLayout llTags,
      @NonNull TextView tvCity, @NonNull TextView tvName, @NonNull TextView tvPickedCoupon,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTag, @NonNull TextView tvRecommendation,
      @NonNull TextView tvSaleDurationForMonth, @NonNull TextView tvSaleDurationForMonthContent,
      @NonNull TextView tvServiceMode, @NonNull TextView tvTeamCertifications,
      @NonNull TextView tvWorkYearNum, @NonNull TextView tvWorkYearNumTag,
      @NonNull TextView tvZixinOrderNumContent, @NonNull TextView tvZixunOrderNum) {
    this.rootView = rootView;
    this.auditTag = auditTag;
    this.consultDisplayStatusStr = consultDisplayStatusStr;
    this.cvHeadView = cvHeadView;
    this.imgHead = imgHead;
    this.ivAuditTag = ivAuditTag;
    this.ivLocation = ivLocation;
    this.llAuditTag = llAuditTag;
    this.llServiceTimeOrder = llServiceTimeOrder;
    this.llTags = llTags;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvPickedCoupon = tvPickedCoupon;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvRecommendation = tvRecommendation;
    this.tvSaleDurationForMonth = tvSaleDurationForMonth;
    this.tvSaleDurationForMonthContent = tvSaleDurationForMonthContent;
    this.tvServiceMode = tvServiceMode;
    this.tvTeamCertifications = tvTeamCertifications;
    this.tvWorkYearNum = tvWorkYearNum;
    this.tvWorkYearNumTag = tvWorkYearNumTag;
    this.tvZixinOrderNumContent = tvZixinOrderNumContent;
    this.tvZixunOrderNum = tvZixunOrderNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes in the XML are not turned into
   * LayoutParams; a caller adding the view to a container later must supply its own.
   */
  @NonNull
  public static ConsultantExpertSearchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantExpertSearchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to generate LayoutParams; attaching is done
    // separately below so that root is the layout's own view, not the parent, and bind gets the
    // right view.
    View root = inflater.inflate(R.layout.consultant_expert_search_item_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, so callers
    // must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantExpertSearchItemViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the error message below reports.
    int id;
    // The labelled block gives failed lookups a single exit. Each step assigns id before
    // searching, so breaking out at the iv_location lookup, for example, leaves id equal to
    // R.id.iv_location.
    missingId: {
      id = R.id.audit_tag;
      // Searches the views under rootView and returns null when none of them has this ID, which is
      // the case each check below tests for.
      TextView auditTag = ViewBindings.findChildViewById(rootView, id);
      if (auditTag == null) {
        break missingId;
      }

      id = R.id.consult_display_status_str;
      TextView consultDisplayStatusStr = ViewBindings.findChildViewById(rootView, id);
      if (consultDisplayStatusStr == null) {
        break missingId;
      }

      id = R.id.cv_head_view;
      CardView cvHeadView = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadView == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_audit_tag;
      ImageView ivAuditTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditTag == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_audit_tag;
      LinearLayout llAuditTag = ViewBindings.findChildViewById(rootView, id);
      if (llAuditTag == null) {
        break missingId;
      }

      id = R.id.llServiceTimeOrder;
      LinearLayout llServiceTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTimeOrder == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_picked_coupon;
      TextView tvPickedCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvPickedCoupon == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceTag;
      TextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_recommendation;
      TextView tvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonth;
      TextView tvSaleDurationForMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonth == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonthContent;
      TextView tvSaleDurationForMonthContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonthContent == null) {
        break missingId;
      }

      id = R.id.tv_service_mode;
      TextView tvServiceMode = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMode == null) {
        break missingId;
      }

      id = R.id.tvTeamCertifications;
      TextView tvTeamCertifications = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCertifications == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num;
      TextView tvWorkYearNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNum == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num_tag;
      TextView tvWorkYearNumTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNumTag == null) {
        break missingId;
      }

      id = R.id.tvZixinOrderNumContent;
      TextView tvZixinOrderNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvZixinOrderNumContent == null) {
        break missingId;
      }

      id = R.id.tv_zixunOrderNum;
      TextView tvZixunOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZixunOrderNum == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast requires the layout root to
      // be a ConstraintLayout.
      return new ConsultantExpertSearchItemViewBinding((ConstraintLayout) rootView, auditTag,
          consultDisplayStatusStr, cvHeadView, imgHead, ivAuditTag, ivLocation, llAuditTag,
          llServiceTimeOrder, llTags, tvCity, tvName, tvPickedCoupon, tvPrice, tvPriceTag,
          tvRecommendation, tvSaleDurationForMonth, tvSaleDurationForMonthContent, tvServiceMode,
          tvTeamCertifications, tvWorkYearNum, tvWorkYearNumTag, tvZixinOrderNumContent,
          tvZixunOrderNum);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, so a mismatch between the layout and this binding shows up at once and
    // never as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
