/*
 * Binds the views of the consultant_ui_subject_popup_window layout to typed fields so callers can
 * reach them without repeated lookups. The inflate overloads inflate that layout, optionally add
 * it to a parent, and hand the root to bind, which also works on a view inflated elsewhere. bind
 * looks up each required id in a fixed order and either builds the instance through the private
 * constructor or throws, naming the first id it could not find. Once built, the instance holds
 * only final references, so it reflects the view tree as it was at bind time and never looks the
 * views up again.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantUiSubjectPopupWindowBinding implements ViewBinding {
  /**
   * The view that bind received, returned by getRoot; it is private, so callers reach the root
   * only through the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id R.id.btnConfirm, while btnReset below comes from R.id.btn_reset; the two
   * ids use different naming styles, so search for the exact id when tracing them in the layout.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  /**
   * The eight ImageView fields, the eight LinearLayout fields and the eight RecyclerView fields
   * form three parallel sets; each topic suffix appears once in every set, so a topic's three
   * views can be paired by name.
   */
  @NonNull
  public final ImageView ivSortCareerDevelopment;

  /**
   * This field and llSortChildEducationOpen carry an Open suffix that the matching
   * rvSortChildEducation lacks, so pairing by name must drop that suffix for this topic.
   */
  @NonNull
  public final ImageView ivSortChildEducationOpen;

  @NonNull
  public final ImageView ivSortEmotionalStress;

  @NonNull
  public final ImageView ivSortInterpersonalRelationship;

  @NonNull
  public final ImageView ivSortLoveEmotion;

  @NonNull
  public final ImageView ivSortMarriedFamily;

  @NonNull
  public final ImageView ivSortMentalHealth;

  @NonNull
  public final ImageView ivSortPersonalGrowth;

  @NonNull
  public final LinearLayout llSortCareerDevelopment;

  @NonNull
  public final LinearLayout llSortChildEducationOpen;

  @NonNull
  public final LinearLayout llSortEmotionalStress;

  @NonNull
  public final LinearLayout llSortInterpersonalRelationship;

  @NonNull
  public final LinearLayout llSortLoveEmotion;

  @NonNull
  public final LinearLayout llSortMarriedFamily;

  @NonNull
  public final LinearLayout llSortMentalHealth;

  @NonNull
  public final LinearLayout llSortPersonalGrowth;

  /**
   * This class attaches no adapter or layout manager to any of the RecyclerViews; whatever the
   * lists need must come from the layout or from the caller.
   */
  @NonNull
  public final RecyclerView rvSortCareerDevelopment;

  @NonNull
  public final RecyclerView rvSortChildEducation;

  @NonNull
  public final RecyclerView rvSortEmotionalStress;

  @NonNull
  public final RecyclerView rvSortInterpersonalRelationship;

  @NonNull
  public final RecyclerView rvSortLoveEmotion;

  @NonNull
  public final RecyclerView rvSortMarriedFamily;

  @NonNull
  public final RecyclerView rvSortMentalHealth;

  @NonNull
  public final RecyclerView rvSortPersonalGrowth;

  /**
   * Looked up below the root like every other field, so it must be a descendant of the
   * ConstraintLayout and not the root itself.
   */
  @NonNull
  public final NestedScrollView scrollNested;

  private ConsultantUiSubjectPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView btnReset,
      @NonNull ImageView ivSortCareerDevelopment, @NonNull ImageView ivSortChildEducationOpen,
      @NonNull ImageView ivSortEmotionalStress, @NonNull ImageView ivSortInterpersonalRelationship,
      @NonNull ImageView ivSortLoveEmotion, @NonNull ImageView ivSortMarriedFamily,
      @NonNull ImageView ivSortMentalHealth, @NonNull ImageView ivSortPersonalGrowth,
      @NonNull LinearLayout llSortCareerDevelopment, @NonNull LinearLayout llSortChildEducationOpen,
      @NonNull LinearLayout llSortEmotionalStress,
      @NonNull LinearLayout llSortInterpersonalRelationship,
      @NonNull LinearLayout llSortLoveEmotion, @NonNull LinearLayout llSortMarriedFamily,
      @NonNull LinearLayout llSortMentalHealth, @NonNull LinearLayout llSortPersonalGrowth,
      @NonNull RecyclerView rvSortCareerDevelopment, @NonNull RecyclerView rvSortChildEducation,
      @NonNull RecyclerView rvSortEmotionalStress,
      @NonNull RecyclerView rvSortInterpersonalRelationship,
      @NonNull RecyclerView rvSortLoveEmotion, @NonNull RecyclerView rvSortMarriedFamily,
      @NonNull RecyclerView rvSortMentalHealth, @NonNull RecyclerView rvSortPersonalGrowth,
      @NonNull NestedScrollView scrollNested) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.ivSortCareerDevelopment = ivSortCareerDevelopment;
    this.ivSortChildEducationOpen = ivSortChildEducationOpen;
    this.ivSortEmotionalStress = ivSortEmotionalStress;
    this.ivSortInterpersonalRelationship = ivSortInterpersonalRelationship;
    this.ivSortLoveEmotion = ivSortLoveEmotion;
    this.ivSortMarriedFamily = ivSortMarriedFamily;
    this.ivSortMentalHealth = ivSortMentalHealth;
    this.ivSortPersonalGrowth = ivSortPersonalGrowth;
    this.llSortCareerDevelopment = llSortCareerDevelopment;
    this.llSortChildEducationOpen = llSortChildEducationOpen;
    this.llSortEmotionalStress = llSortEmotionalStress;
    this.llSortInterpersonalRelationship = llSortInterpersonalRelationship;
    this.llSortLoveEmotion = llSortLoveEmotion;
    this.llSortMarriedFamily = llSortMarriedFamily;
    this.llSortMentalHealth = llSortMentalHealth;
    this.llSortPersonalGrowth = llSortPersonalGrowth;
    this.rvSortCareerDevelopment = rvSortCareerDevelopment;
    this.rvSortChildEducation = rvSortChildEducation;
    this.rvSortEmotionalStress = rvSortEmotionalStress;
    this.rvSortInterpersonalRelationship = rvSortInterpersonalRelationship;
    this.rvSortLoveEmotion = rvSortLoveEmotion;
    this.rvSortMarriedFamily = rvSortMarriedFamily;
    this.rvSortMentalHealth = rvSortMentalHealth;
    this.rvSortPersonalGrowth = rvSortPersonalGrowth;
    this.scrollNested = scrollNested;
  }

  /**
   * Returns the same view given to bind, which for the inflate overloads is the freshly inflated
   * layout root; showing or attaching it is the caller's job unless attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are dropped; whatever later adds the root must supply its own params.
   */
  @NonNull
  public static ConsultantUiSubjectPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent as false means the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantUiSubjectPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.consultant_ui_subject_popup_window, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; a null parent makes this line throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ConsultantUiSubjectPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order from btnConfirm to scroll_nested; if, for example, both
      // btn_reset and scroll_nested are absent, the break happens at btn_reset and only that id is
      // reported.
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.iv_sort_career_development;
      ImageView ivSortCareerDevelopment = ViewBindings.findChildViewById(rootView, id);
      if (ivSortCareerDevelopment == null) {
        break missingId;
      }

      id = R.id.iv_sort_child_education_open;
      ImageView ivSortChildEducationOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivSortChildEducationOpen == null) {
        break missingId;
      }

      id = R.id.iv_sort_emotional_stress;
      ImageView ivSortEmotionalStress = ViewBindings.findChildViewById(rootView, id);
      if (ivSortEmotionalStress == null) {
        break missingId;
      }

      id = R.id.iv_sort_interpersonal_relationship;
      ImageView ivSortInterpersonalRelationship = ViewBindings.findChildViewById(rootView, id);
      if (ivSortInterpersonalRelationship == null) {
        break missingId;
      }

      id = R.id.iv_sort_love_emotion;
      ImageView ivSortLoveEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivSortLoveEmotion == null) {
        break missingId;
      }

      id = R.id.iv_sort_married_family;
      ImageView ivSortMarriedFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivSortMarriedFamily == null) {
        break missingId;
      }

      id = R.id.iv_sort_mental_health;
      ImageView ivSortMentalHealth = ViewBindings.findChildViewById(rootView, id);
      if (ivSortMentalHealth == null) {
        break missingId;
      }

      id = R.id.iv_sort_personal_growth;
      ImageView ivSortPersonalGrowth = ViewBindings.findChildViewById(rootView, id);
      if (ivSortPersonalGrowth == null) {
        break missingId;
      }

      id = R.id.ll_sort_career_development;
      LinearLayout llSortCareerDevelopment = ViewBindings.findChildViewById(rootView, id);
      if (llSortCareerDevelopment == null) {
        break missingId;
      }

      id = R.id.ll_sort_child_education_open;
      LinearLayout llSortChildEducationOpen = ViewBindings.findChildViewById(rootView, id);
      if (llSortChildEducationOpen == null) {
        break missingId;
      }

      id = R.id.ll_sort_emotional_stress;
      LinearLayout llSortEmotionalStress = ViewBindings.findChildViewById(rootView, id);
      if (llSortEmotionalStress == null) {
        break missingId;
      }

      id = R.id.ll_sort_interpersonal_relationship;
      LinearLayout llSortInterpersonalRelationship = ViewBindings.findChildViewById(rootView, id);
      if (llSortInterpersonalRelationship == null) {
        break missingId;
      }

      id = R.id.ll_sort_love_emotion;
      LinearLayout llSortLoveEmotion = ViewBindings.findChildViewById(rootView, id);
      if (llSortLoveEmotion == null) {
        break missingId;
      }

      id = R.id.ll_sort_married_family;
      LinearLayout llSortMarriedFamily = ViewBindings.findChildViewById(rootView, id);
      if (llSortMarriedFamily == null) {
        break missingId;
      }

      id = R.id.ll_sort_mental_health;
      LinearLayout llSortMentalHealth = ViewBindings.findChildViewById(rootView, id);
      if (llSortMentalHealth == null) {
        break missingId;
      }

      id = R.id.ll_sort_personal_growth;
      LinearLayout llSortPersonalGrowth = ViewBindings.findChildViewById(rootView, id);
      if (llSortPersonalGrowth == null) {
        break missingId;
      }

      // The RecyclerView ids use the rv_sort_ prefix; rv_sort_child_education is the only one in
      // the three sets without the _open ending used by its ImageView and LinearLayout partners.
      id = R.id.rv_sort_career_development;
      RecyclerView rvSortCareerDevelopment = ViewBindings.findChildViewById(rootView, id);
      if (rvSortCareerDevelopment == null) {
        break missingId;
      }

      id = R.id.rv_sort_child_education;
      RecyclerView rvSortChildEducation = ViewBindings.findChildViewById(rootView, id);
      if (rvSortChildEducation == null) {
        break missingId;
      }

      id = R.id.rv_sort_emotional_stress;
      RecyclerView rvSortEmotionalStress = ViewBindings.findChildViewById(rootView, id);
      if (rvSortEmotionalStress == null) {
        break missingId;
      }

      id = R.id.rv_sort_interpersonal_relationship;
      RecyclerView rvSortInterpersonalRelationship = ViewBindings.findChildViewById(rootView, id);
      if (rvSortInterpersonalRelationship == null) {
        break missingId;
      }

      id = R.id.rv_sort_love_emotion;
      RecyclerView rvSortLoveEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rvSortLoveEmotion == null) {
        break missingId;
      }

      id = R.id.rv_sort_married_family;
      RecyclerView rvSortMarriedFamily = ViewBindings.findChildViewById(rootView, id);
      if (rvSortMarriedFamily == null) {
        break missingId;
      }

      id = R.id.rv_sort_mental_health;
      RecyclerView rvSortMentalHealth = ViewBindings.findChildViewById(rootView, id);
      if (rvSortMentalHealth == null) {
        break missingId;
      }

      id = R.id.rv_sort_personal_growth;
      RecyclerView rvSortPersonalGrowth = ViewBindings.findChildViewById(rootView, id);
      if (rvSortPersonalGrowth == null) {
        break missingId;
      }

      id = R.id.scroll_nested;
      NestedScrollView scrollNested = ViewBindings.findChildViewById(rootView, id);
      if (scrollNested == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all lookups succeed, so a root of another
      // type passes every check and then fails here with ClassCastException instead of the
      // missing-view error.
      return new ConsultantUiSubjectPopupWindowBinding((ConstraintLayout) rootView, btnConfirm,
          btnReset, ivSortCareerDevelopment, ivSortChildEducationOpen, ivSortEmotionalStress,
          ivSortInterpersonalRelationship, ivSortLoveEmotion, ivSortMarriedFamily,
          ivSortMentalHealth, ivSortPersonalGrowth, llSortCareerDevelopment,
          llSortChildEducationOpen, llSortEmotionalStress, llSortInterpersonalRelationship,
          llSortLoveEmotion, llSortMarriedFamily, llSortMentalHealth, llSortPersonalGrowth,
          rvSortCareerDevelopment, rvSortChildEducation, rvSortEmotionalStress,
          rvSortInterpersonalRelationship, rvSortLoveEmotion, rvSortMarriedFamily,
          rvSortMentalHealth, rvSortPersonalGrowth, scrollNested);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into
    // the package:type/entry form, such as one ending in id/btn_reset, so the message names the
    // layout id and not the field.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
