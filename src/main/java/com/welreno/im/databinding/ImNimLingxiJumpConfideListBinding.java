/*
 * Binds the jump-confide-list layout: a ConstraintLayout root with an ImageView, three TextViews
 * and a plain View, each looked up by id. bind checks the five ids in a fixed order and stops at
 * the first one absent, so the error reports only that one even when several are absent. inflate
 * creates the tree from the layout resource; bind alone serves a tree inflated elsewhere.
 */
package com.welreno.im.databinding;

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

import com.welreno.im.R;

public final class ImNimLingxiJumpConfideListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJumpConfide;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvJumpConfideList;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine is typed as a plain View, so code using it gets only View methods without a cast.
   */
  @NonNull
  public final View vLine;

  private ImNimLingxiJumpConfideListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivJumpConfide, @NonNull TextView tvContent,
      @NonNull TextView tvJumpConfideList, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivJumpConfide = ivJumpConfide;
    this.tvContent = tvContent;
    this.tvJumpConfideList = tvJumpConfideList;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimLingxiJumpConfideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimLingxiJumpConfideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root as the inflated ConstraintLayout, not
    // parent, which is what bind needs; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.im_nim_lingxi_jump_confide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimLingxiJumpConfideListBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup; for example, if tv_title is absent, the block exits
    // after three successful lookups with id equal to R.id.tv_title.
    int id;
    missingId: {
      id = R.id.iv_jump_confide;
      ImageView ivJumpConfide = ViewBindings.findChildViewById(rootView, id);
      if (ivJumpConfide == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_jump_confide_list;
      TextView tvJumpConfideList = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpConfideList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type would fail
      // here with ClassCastException.
      return new ImNimLingxiJumpConfideListBinding((ConstraintLayout) rootView, ivJumpConfide,
          tvContent, tvJumpConfideList, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
