/*
 * Holds the views of the live_play_mask_live_playback layout, whose ConstraintLayout root carries
 * two barriers, three text views and a button. The inflate overloads inflate the layout and pass
 * its root to bind. bind checks the required children by id in a fixed order and either builds the
 * holder or throws, naming the first absent id. clLivePlayParent is not looked up: it is the root
 * view itself, so it and getRoot return the same object.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;

public final class LivePlayMaskLivePlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier baCenterBottom;

  @NonNull
  public final Barrier baCenterTop;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clLivePlayParent;

  @NonNull
  public final TextView tvLivePlayMaskContent;

  /**
   * Typed as Button, while the other tv-prefixed fields are TextViews.
   */
  @NonNull
  public final Button tvLivePlayMaskOperate;

  @NonNull
  public final TextView tvLivePlayMaskStart;

  @NonNull
  public final TextView tvLivePlayMaskTips;

  private LivePlayMaskLivePlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier baCenterBottom, @NonNull Barrier baCenterTop,
      @NonNull ConstraintLayout clLivePlayParent, @NonNull TextView tvLivePlayMaskContent,
      @NonNull Button tvLivePlayMaskOperate, @NonNull TextView tvLivePlayMaskStart,
      @NonNull TextView tvLivePlayMaskTips) {
    this.rootView = rootView;
    this.baCenterBottom = baCenterBottom;
    this.baCenterTop = baCenterTop;
    this.clLivePlayParent = clLivePlayParent;
    this.tvLivePlayMaskContent = tvLivePlayMaskContent;
    this.tvLivePlayMaskOperate = tvLivePlayMaskOperate;
    this.tvLivePlayMaskStart = tvLivePlayMaskStart;
    this.tvLivePlayMaskTips = tvLivePlayMaskTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayMaskLivePlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes get no container
    // to form layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayMaskLivePlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating; passing true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.live_play_mask_live_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayMaskLivePlaybackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so on a null result the break leaves id pointing at the
    // missing view. Six children are looked up; the constructor runs only if none of them is null.
    missingId: {
      id = R.id.baCenterBottom;
      Barrier baCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (baCenterBottom == null) {
        break missingId;
      }

      id = R.id.baCenterTop;
      Barrier baCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (baCenterTop == null) {
        break missingId;
      }

      // The root fills this field with no id check, so id still holds R.id.baCenterTop until the
      // next step sets it. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clLivePlayParent = (ConstraintLayout) rootView;

      id = R.id.tvLivePlayMaskContent;
      TextView tvLivePlayMaskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlayMaskContent == null) {
        break missingId;
      }

      id = R.id.tvLivePlayMaskOperate;
      Button tvLivePlayMaskOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlayMaskOperate == null) {
        break missingId;
      }

      id = R.id.tvLivePlayMaskStart;
      TextView tvLivePlayMaskStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlayMaskStart == null) {
        break missingId;
      }

      id = R.id.tvLivePlayMaskTips;
      TextView tvLivePlayMaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePlayMaskTips == null) {
        break missingId;
      }

      return new LivePlayMaskLivePlaybackBinding((ConstraintLayout) rootView, baCenterBottom,
          baCenterTop, clLivePlayParent, tvLivePlayMaskContent, tvLivePlayMaskOperate,
          tvLivePlayMaskStart, tvLivePlayMaskTips);
    }
    // Example: with tvLivePlayMaskOperate absent, the barrier and content lookups pass and the
    // block breaks with id equal to R.id.tvLivePlayMaskOperate. The message then ends with that
    // id's full resource name, and tvLivePlayMaskStart and tvLivePlayMaskTips are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
