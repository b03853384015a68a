/*
 * Binds the expert search-result row, a ConstraintLayout holding twenty-one required child views
 * such as text fields, images, a CardView and three LinearLayouts. Views reach the class only
 * through bind, which both inflate overloads call after loading the layout. bind looks up the
 * children one at a time in alphabetical order of their field names. It stops at the first ID it
 * cannot find and reports that ID in a NullPointerException. When every lookup succeeds, all
 * children are handed to the private constructor in one call and exposed as final public fields.
 * getRoot returns the ConstraintLayout itself.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantSearchResultItemExpertBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ConstraintLayout because bind casts the layout's root to that
   * class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final View vLine;

  /**
   * Private, so instances exist only after bind has found every one of the twenty-one children. No
   * field is ever null.
   */
  private ConsultantSearchResultItemExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auditTag, @NonNull TextView consultDisplayStatusStr,
      @NonNull CardView cvHeadView, @NonNull ImageView imgHead, @NonNull ImageView ivAuditTag,
      @NonNull ImageView ivLocation, @NonNull LinearLayout llAuditTag,
      @NonNull LinearLayout llServiceTimeOrder, @NonNull LinearLayout llTags,
      @NonNull TextView tvCity, @NonNull TextView tvName, @NonNull TextView tvRecommendation,
      @NonNull TextView tvSaleDurationForMonth,
      @NonNull TextView tvSaleDurationForMonthContent,
      @NonNull TextView tvServiceMode,
      @NonNull TextView tvTeamCertifications, @NonNull TextView tvWorkYearNum,
      @NonNull TextView tvWorkYearNumTag,
      @NonNull TextView tvZixinOrderNumContent, @NonNull TextView tvZixunOrderNum,
      @NonNull View vLine) {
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
    this.tvRecommendation = tvRecommendation;
    this.tvSaleDurationForMonth = tvSaleDurationForMonth;
    this.tvSaleDurationForMonthContent = tvSaleDurationForMonthContent;
    this.tvServiceMode = tvServiceMode;
    this.tvTeamCertifications = tvTeamCertifications;
    this.tvWorkYearNum = tvWorkYearNum;
    this.tvWorkYearNumTag = tvWorkYearNumTag;
    this.tvZixinOrderNumContent = tvZixinOrderNumContent;
    this.tvZixunOrderNum = tvZixunOrderNum;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, and the row comes back
   * detached.
   */
  @NonNull
  public static ConsultantSearchResultItemExpertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantSearchResultItemExpertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields params fitting parent while keeping the
    // row's own root as the result. That root is what bind expects.
    View root = inflater.inflate(R.layout.consultant_search_result_item_expert, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantSearchResultItemExpertBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any break it holds exactly the ID that failed.
    int id;
    missingId: {
      // Order follows the fields alphabetically. Only the first absent ID is reported even if
      // several are missing.
      id = R.id.audit_tag;
      // findChildViewById is generic and returns whatever type the assignment asks for. A view
      // with this ID but another class throws ClassCastException at this line rather than being
      // skipped.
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
      // The search covers the whole subtree below rootView. imgHead is therefore looked up from
      // the root directly, even if it sits inside this CardView.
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

      // Worked case: if the first twenty lookups succeed and v_line is absent, the break comes
      // here and the message names v_line.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout. Any other root class throws
      // ClassCastException after all lookups have already succeeded.
      return new ConsultantSearchResultItemExpertBinding((ConstraintLayout) rootView, auditTag,
          consultDisplayStatusStr, cvHeadView, imgHead, ivAuditTag, ivLocation, llAuditTag,
          llServiceTimeOrder, llTags, tvCity, tvName, tvRecommendation,
          tvSaleDurationForMonth, tvSaleDurationForMonthContent, tvServiceMode,
          tvTeamCertifications, tvWorkYearNum, tvWorkYearNumTag,
          tvZixinOrderNumContent, tvZixunOrderNum, vLine);
    }
    // Reached only by a break, and id then names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
