/*
 * Binds the home_layout_meditation_item layout, a FrameLayout root with a CardView, an ImageView
 * and a TextView. bind fills flLayout from the root itself instead of a lookup, so the binding
 * exposes the root twice, through getRoot and through flLayout. The three id lookups run in the
 * order card_view, iv_meditation_type, tv_meditation_type. The first missing one is reported in a
 * NullPointerException.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

/**
 * ViewBinding for home_layout_meditation_item.xml.
 *
 * Usage:
 * <pre>
 * HomeLayoutMeditationItemBinding binding = HomeLayoutMeditationItemBinding.inflate(layoutInflater);
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class HomeLayoutMeditationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The same object as rootView, set in bind by casting the root.
   */
  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivMeditationType;

  @NonNull
  public final TextView tvMeditationType;

  private HomeLayoutMeditationItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout flLayout,
      @NonNull ImageView ivMeditationType, @NonNull TextView tvMeditationType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flLayout = flLayout;
    this.ivMeditationType = ivMeditationType;
    this.tvMeditationType = tvMeditationType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutMeditationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutMeditationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root itself; attaching is done
    // by addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_layout_meditation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutMeditationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is checked first, so a missing card is reported even if the image and text are
      // missing too.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is used as flLayout directly, without a search by id, so this step cannot break
      // out of the block. A root that is not a FrameLayout throws ClassCastException.
      FrameLayout flLayout = (FrameLayout) rootView;

      id = R.id.iv_meditation_type;
      ImageView ivMeditationType = ViewBindings.findChildViewById(rootView, id);
      if (ivMeditationType == null) {
        break missingId;
      }

      id = R.id.tv_meditation_type;
      TextView tvMeditationType = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditationType == null) {
        break missingId;
      }

      // rootView and flLayout are passed as the same FrameLayout.
      return new HomeLayoutMeditationItemBinding((FrameLayout) rootView, cardView, flLayout,
          ivMeditationType, tvMeditationType);
    }
    // id holds whichever of the three lookups failed. For example, it holds tv_meditation_type
    // when the card and image were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
