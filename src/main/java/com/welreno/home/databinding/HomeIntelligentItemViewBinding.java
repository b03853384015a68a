/*
 * Wraps the home_intelligent_item_view layout, a LinearLayout root with two TextViews and an
 * ImageView, in a binding whose public fields give direct access to those views. Both inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each child by id in a
 * fixed order and stops at the first one missing, throwing a NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

/**
 * ViewBinding for home_intelligent_item_view.xml.
 *
 * Usage:
 * <pre>
 * HomeIntelligentItemViewBinding binding = HomeIntelligentItemViewBinding.inflate(layoutInflater);
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class HomeIntelligentItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeModuleIntelligentItemViewHits;

  @NonNull
  public final TextView homeModuleIntelligentItemViewTitle;

  @NonNull
  public final ImageView ivFmPlay;

  private HomeIntelligentItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeModuleIntelligentItemViewHits,
      @NonNull TextView homeModuleIntelligentItemViewTitle, @NonNull ImageView ivFmPlay) {
    this.rootView = rootView;
    this.homeModuleIntelligentItemViewHits = homeModuleIntelligentItemViewHits;
    this.homeModuleIntelligentItemViewTitle = homeModuleIntelligentItemViewTitle;
    this.ivFmPlay = ivFmPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIntelligentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not turned into LayoutParams,
    // and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIntelligentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the inflated root rather than the parent.
    // That root is what bind expects.
    View root = inflater.inflate(R.layout.home_intelligent_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIntelligentItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run hits, then title, then play image. If several are missing, only the first in
      // this order is reported.
      id = R.id.homeModuleIntelligentItemViewHits;
      TextView homeModuleIntelligentItemViewHits = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleIntelligentItemViewHits == null) {
        break missingId;
      }

      id = R.id.homeModuleIntelligentItemViewTitle;
      TextView homeModuleIntelligentItemViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleIntelligentItemViewTitle == null) {
        break missingId;
      }

      id = R.id.iv_fm_play;
      ImageView ivFmPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivFmPlay == null) {
        break missingId;
      }

      // The constructor is private, so this is the only place a binding is created. It runs only
      // once all three lookups have returned non-null.
      return new HomeIntelligentItemViewBinding((LinearLayout) rootView,
          homeModuleIntelligentItemViewHits, homeModuleIntelligentItemViewTitle, ivFmPlay);
    }
    // id still holds the lookup that failed, so the message names that view's resource, for
    // example one ending in iv_fm_play when only the image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
