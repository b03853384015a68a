/*
 * Holds direct references to the views of the live_play_global_play layout, so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout and hand its root to
 * bind. bind looks up each required child by id in a fixed order and builds the holder only when
 * every one is found; otherwise it throws, naming the first id that was not found. The FrameLayout
 * root, returned by getRoot, and each child are final fields set once in the private constructor.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;
import com.obtenia.ydlcommon.view.widgets.RoundImageView;

import io.feeeei.circleseekbar.CircleSeekBar;

public final class LivePlayGlobalPlayBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to FrameLayout, so a layout with a
   * different root type fails there with a ClassCastException, after all the child lookups have
   * passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier brGlobalPlayTitle;

  @NonNull
  public final Guideline glGlobalPlayTitle;

  @NonNull
  public final RoundImageView ivGlobalPlayImgDetail;

  @NonNull
  public final ImageView ivGlobalPlayState;

  @NonNull
  public final ImageView ivGlobalPlaySwitch;

  /**
   * Declared as a TextView, unlike the ImageView fields beside it, so callers must use text
   * methods on it.
   */
  @NonNull
  public final TextView ivGlobalPlayTitle;

  @NonNull
  public final CircleSeekBar sbGlobalPlayProcess;

  @NonNull
  public final TextView tvGlobalPlayState;

  /**
   * Private, so instances come only from bind, which has already checked that every child view is
   * non-null.
   */
  private LivePlayGlobalPlayBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier brGlobalPlayTitle, @NonNull Guideline glGlobalPlayTitle,
      @NonNull RoundImageView ivGlobalPlayImgDetail, @NonNull ImageView ivGlobalPlayState,
      @NonNull ImageView ivGlobalPlaySwitch, @NonNull TextView ivGlobalPlayTitle,
      @NonNull CircleSeekBar sbGlobalPlayProcess, @NonNull TextView tvGlobalPlayState) {
    this.rootView = rootView;
    this.brGlobalPlayTitle = brGlobalPlayTitle;
    this.glGlobalPlayTitle = glGlobalPlayTitle;
    this.ivGlobalPlayImgDetail = ivGlobalPlayImgDetail;
    this.ivGlobalPlayState = ivGlobalPlayState;
    this.ivGlobalPlaySwitch = ivGlobalPlaySwitch;
    this.ivGlobalPlayTitle = ivGlobalPlayTitle;
    this.sbGlobalPlayProcess = sbGlobalPlayProcess;
    this.tvGlobalPlayState = tvGlobalPlayState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayGlobalPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout attributes are not turned
    // into layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayGlobalPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false, and attaching happens by hand below; a non-null parent
    // still lets the inflater build layout params for the root. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.live_play_global_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayGlobalPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left, id names that view. The return inside the block is reached only when all eight lookups
    // succeed.
    missingId: {
      id = R.id.brGlobalPlayTitle;
      Barrier brGlobalPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (brGlobalPlayTitle == null) {
        break missingId;
      }

      id = R.id.glGlobalPlayTitle;
      Guideline glGlobalPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (glGlobalPlayTitle == null) {
        break missingId;
      }

      id = R.id.ivGlobalPlayImgDetail;
      RoundImageView ivGlobalPlayImgDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalPlayImgDetail == null) {
        break missingId;
      }

      id = R.id.ivGlobalPlayState;
      ImageView ivGlobalPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalPlayState == null) {
        break missingId;
      }

      id = R.id.ivGlobalPlaySwitch;
      ImageView ivGlobalPlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalPlaySwitch == null) {
        break missingId;
      }

      id = R.id.ivGlobalPlayTitle;
      TextView ivGlobalPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalPlayTitle == null) {
        break missingId;
      }

      id = R.id.sbGlobalPlayProcess;
      CircleSeekBar sbGlobalPlayProcess = ViewBindings.findChildViewById(rootView, id);
      if (sbGlobalPlayProcess == null) {
        break missingId;
      }

      id = R.id.tvGlobalPlayState;
      TextView tvGlobalPlayState = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalPlayState == null) {
        break missingId;
      }

      return new LivePlayGlobalPlayBinding((FrameLayout) rootView, brGlobalPlayTitle,
          glGlobalPlayTitle, ivGlobalPlayImgDetail, ivGlobalPlayState, ivGlobalPlaySwitch,
          ivGlobalPlayTitle, sbGlobalPlayProcess, tvGlobalPlayState);
    }
    // Example: if the layout lacks ivGlobalPlayState, the first three lookups pass and id still
    // holds R.id.ivGlobalPlayState, whose full resource name is appended to the message. Views
    // after it are never checked, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
