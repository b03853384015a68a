/*
 * Holds the views of the live_play_mask_top layout: four action images and two text views for
 * speed and title inside a ConstraintLayout root. The inflate overloads inflate that layout and
 * pass the root to bind. bind looks up six children by id in a fixed order and either builds the
 * holder or throws, naming the first absent id. clLiveTopControl is the root itself, so it and
 * getRoot return the same object.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;

public final class LivePlayMaskTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from the root view by cast in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout clLiveTopControl;

  @NonNull
  public final ImageView ivLivePlayBack;

  @NonNull
  public final ImageView ivLivePlayClose;

  @NonNull
  public final ImageView ivLivePlayReport;

  @NonNull
  public final ImageView ivLivePlayShare;

  @NonNull
  public final TextView tvLivePlaySpeed;

  /**
   * Found by R.id.tv_live_title, an id spelled unlike the field and the other ids; the layout must
   * keep that exact id or bind throws.
   */
  @NonNull
  public final TextView tvLiveTitle;

  private LivePlayMaskTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveTopControl, @NonNull ImageView ivLivePlayBack,
      @NonNull ImageView ivLivePlayClose, @NonNull ImageView ivLivePlayReport,
      @NonNull ImageView ivLivePlayShare, @NonNull TextView tvLivePlaySpeed,
      @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.clLiveTopControl = clLiveTopControl;
    this.ivLivePlayBack = ivLivePlayBack;
    this.ivLivePlayClose = ivLivePlayClose;
    this.ivLivePlayReport = ivLivePlayReport;
    this.ivLivePlayShare = ivLivePlayShare;
    this.tvLivePlaySpeed = tvLivePlaySpeed;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayMaskTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayMaskTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then adds the root by hand only when asked; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_play_mask_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayMaskTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so the break always leaves the id of the first view that came
    // back null.
    missingId: {
      // This cast runs first, so a non-ConstraintLayout root throws ClassCastException before any
      // child is checked.
      ConstraintLayout clLiveTopControl = (ConstraintLayout) rootView;

      id = R.id.ivLivePlayBack;
      ImageView ivLivePlayBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlayBack == null) {
        break missingId;
      }

      id = R.id.ivLivePlayClose;
      ImageView ivLivePlayClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlayClose == null) {
        break missingId;
      }

      id = R.id.ivLivePlayReport;
      ImageView ivLivePlayReport = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlayReport == null) {
        break missingId;
      }

      id = R.id.ivLivePlayShare;
      ImageView ivLivePlayShare = ViewBindings.findChildViewById(rootView, id);
      if (ivLivePlayShare == null) {
        break missingId;
      }

      id = R.id.tvLivePlaySpeed;
      TextView tvLivePlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      return new LivePlayMaskTopBinding((ConstraintLayout) rootView, clLiveTopControl, ivLivePlayBack,
          ivLivePlayClose, ivLivePlayReport, ivLivePlayShare, tvLivePlaySpeed, tvLiveTitle);
    }
    // Example: if tvLivePlaySpeed is missing, the four image lookups succeed and id holds
    // R.id.tvLivePlaySpeed. Its full resource name ends the message, and tv_live_title is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
