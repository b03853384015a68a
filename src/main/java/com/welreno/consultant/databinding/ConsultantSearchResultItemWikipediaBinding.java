/*
 * Wraps an inflated consultant_search_result_item_wikipedia layout in one object whose public
 * final fields give typed access to its child views. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up eleven required child views by ID in a fixed
 * order. It then either builds the binding or throws a NullPointerException naming the first ID it
 * could not find. getRoot returns the LinearLayout at the top of the layout.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.EmojiExpandableTextView;
import com.welreno.consultant.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is assigned
 * once there and never changed afterwards.
 */
public final class ConsultantSearchResultItemWikipediaBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and handed out through getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clWikipedia;

  @NonNull
  public final RecyclerView rvConsultFeel;

  @NonNull
  public final TextView tvConsultFeel;

  @NonNull
  public final TextView tvWikiFrom;

  @NonNull
  public final TextView tvWikipediaDaily;

  /**
   * Bound as EmojiExpandableTextView, so the view with this ID in the layout must be that type or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EmojiExpandableTextView tvWikipediaDesc;

  @NonNull
  public final TextView tvWikipediaEtiology;

  @NonNull
  public final TextView tvWikipediaOverview;

  @NonNull
  public final TextView tvWikipediaSymptom;

  @NonNull
  public final TextView tvWikipediaTitle;

  @NonNull
  public final TextView tvWikipediaTreatment;

  private ConsultantSearchResultItemWikipediaBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clWikipedia, @NonNull RecyclerView rvConsultFeel,
      @NonNull TextView tvConsultFeel, @NonNull TextView tvWikiFrom,
      @NonNull TextView tvWikipediaDaily, @NonNull EmojiExpandableTextView tvWikipediaDesc,
      @NonNull TextView tvWikipediaEtiology, @NonNull TextView tvWikipediaOverview,
      @NonNull TextView tvWikipediaSymptom, @NonNull TextView tvWikipediaTitle,
      @NonNull TextView tvWikipediaTreatment) {
    this.rootView = rootView;
    this.clWikipedia = clWikipedia;
    this.rvConsultFeel = rvConsultFeel;
    this.tvConsultFeel = tvConsultFeel;
    this.tvWikiFrom = tvWikiFrom;
    this.tvWikipediaDaily = tvWikipediaDaily;
    this.tvWikipediaDesc = tvWikipediaDesc;
    this.tvWikipediaEtiology = tvWikipediaEtiology;
    this.tvWikipediaOverview = tvWikipediaOverview;
    this.tvWikipediaSymptom = tvWikipediaSymptom;
    this.tvWikipediaTitle = tvWikipediaTitle;
    this.tvWikipediaTreatment = tvWikipediaTreatment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantSearchResultItemWikipediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantSearchResultItemWikipediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, while the
    // parent still supplies layout params. Attaching is done by hand below, so bind always
    // receives the item root.
    View root = inflater.inflate(R.layout.consultant_search_result_item_wikipedia, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantSearchResultItemWikipediaBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after an early exit it still holds the ID of the
    // view that was not found.
    int id;
    // Lookups run in declaration order and the first null breaks out of this block. Only one
    // missing ID is reported: if both tv_wiki_from and tv_wikipedia_title are absent, the message
    // names tv_wiki_from.
    missingId: {
      id = R.id.cl_wikipedia;
      ConstraintLayout clWikipedia = ViewBindings.findChildViewById(rootView, id);
      if (clWikipedia == null) {
        break missingId;
      }

      id = R.id.rv_consult_feel;
      RecyclerView rvConsultFeel = ViewBindings.findChildViewById(rootView, id);
      if (rvConsultFeel == null) {
        break missingId;
      }

      id = R.id.tv_consult_feel;
      TextView tvConsultFeel = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultFeel == null) {
        break missingId;
      }

      id = R.id.tv_wiki_from;
      TextView tvWikiFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvWikiFrom == null) {
        break missingId;
      }

      id = R.id.tv_wikipedia_daily;
      TextView tvWikipediaDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvWikipediaDaily == null) {
        break missingId;
      }

      id = R.id.tv_wikipedia_desc;
      EmojiExpandableTextView tvWikipediaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWikipediaDesc == null) {
        break missingId;
      }

      id = R.id.tv_wikipedia_etiology;
      TextView tvWikipediaEtiology = ViewBindings.findChildViewById(rootView, id);
      if (tvWikipediaEtiology == null) {
        break missingId;
      }

      id = R.id.tv_wikipedia_overview;
      TextView tvWikipediaOverview = ViewBindings.findChildViewById(rootView, id);
      if (tvWikipediaOverview == null) {
        break missingId;
      }

      id = R.id.tv_wikipedia_symptom;
      TextView tvWikipediaSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvWikipediaSymptom == null) {
        break missingId;
      }

      id = R.id.tv_wikipedia_title;
      TextView tvWikipediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWikipediaTitle == null) {
        break missingId;
      }

      id = R.id.tv_wikipedia_treatment;
      TextView tvWikipediaTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvWikipediaTreatment == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Another root type passes every
      // lookup and then throws ClassCastException here.
      return new ConsultantSearchResultItemWikipediaBinding((LinearLayout) rootView, clWikipedia,
          rvConsultFeel, tvConsultFeel, tvWikiFrom, tvWikipediaDaily, tvWikipediaDesc,
          tvWikipediaEtiology, tvWikipediaOverview, tvWikipediaSymptom, tvWikipediaTitle,
          tvWikipediaTreatment);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
