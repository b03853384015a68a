/*
 * Gives typed access to the floating playing button, a CardView root holding a divider View and
 * three ImageViews whose ids name close, head and state. inflate builds the tree from
 * R.layout.confide_playing_float_btn and passes it to bind. bind looks up the four children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Once built,
 * the binding exposes the card through getRoot and the children through final fields.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfidePlayingFloatBtnBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so it exposes only View methods and needs no particular widget class in
   * the layout.
   */
  @NonNull
  public final View hzDividerLine;

  @NonNull
  public final ImageView playClose;

  @NonNull
  public final ImageView playHead;

  @NonNull
  public final ImageView playState;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ConfidePlayingFloatBtnBinding(@NonNull CardView rootView, @NonNull View hzDividerLine,
      @NonNull ImageView playClose, @NonNull ImageView playHead, @NonNull ImageView playState) {
    this.rootView = rootView;
    this.hzDividerLine = hzDividerLine;
    this.playClose = playClose;
    this.playHead = playHead;
    this.playState = playState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfidePlayingFloatBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfidePlayingFloatBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. With attachToParent true, addView is called on it, so it
    // must be non-null.
    View root = inflater.inflate(R.layout.confide_playing_float_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfidePlayingFloatBtnBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Every lookup sets id first, so a break leaves id pointing at the missing view. For example,
    // a layout without play_head exits with id equal to R.id.play_head.
    missingId: {
      id = R.id.hz_divider_line;
      View hzDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (hzDividerLine == null) {
        break missingId;
      }

      id = R.id.play_close;
      ImageView playClose = ViewBindings.findChildViewById(rootView, id);
      if (playClose == null) {
        break missingId;
      }

      id = R.id.play_head;
      ImageView playHead = ViewBindings.findChildViewById(rootView, id);
      if (playHead == null) {
        break missingId;
      }

      id = R.id.play_state;
      ImageView playState = ViewBindings.findChildViewById(rootView, id);
      if (playState == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ConfidePlayingFloatBtnBinding((CardView) rootView, hzDividerLine, playClose,
          playHead, playState);
    }
    // Converts the failing id to its resource name so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
