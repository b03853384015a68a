/*
 * Wraps one inflated ai_chat_item_mine layout, a FrameLayout root holding an SVGA animation view
 * and a message text view, so callers reach both children through fields. Creation always ends in
 * bind: the one-argument inflate delegates to the three-argument inflate, which inflates the
 * layout and hands its root to bind. bind resolves each child before calling the private
 * constructor. The fields are final, so an instance stays tied to the view tree it was built from.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.welreno.dynamic.R;

public final class AiChatItemMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView svgWaitAnim;

  @NonNull
  public final TextView tvAiChatMsgContent;

  private AiChatItemMineBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView svgWaitAnim, @NonNull TextView tvAiChatMsgContent) {
    this.rootView = rootView;
    this.svgWaitAnim = svgWaitAnim;
    this.tvAiChatMsgContent = tvAiChatMsgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only to build layout params;
    // attaching is done by hand below, and that needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ai_chat_item_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatItemMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.svg_wait_anim;
      SVGAImageView svgWaitAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgWaitAnim == null) {
        break missingId;
      }

      id = R.id.tvAiChatMsgContent;
      TextView tvAiChatMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiChatMsgContent == null) {
        break missingId;
      }

      return new AiChatItemMineBinding((FrameLayout) rootView, svgWaitAnim, tvAiChatMsgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
