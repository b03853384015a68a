/*
 * Binds the left-side multiple-check item layout, rooted at a ConstraintLayout, to typed
 * references for a header image, an untyped View, two TextViews and a RecyclerView. inflate
 * produces the tree and bind resolves the five descendants in a fixed order. bind constructs the
 * binding only when none is missing. The RecyclerView is held as a bare reference, and nothing
 * here sets up its contents.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ItemLeftMoreCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  /**
   * A plain View field, so the lookup accepts any widget class carrying this id.
   */
  @NonNull
  public final View ivRight;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final TextView tvMoreDefine;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView tvMoreList;

  private ItemLeftMoreCheckLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeader, @NonNull View ivRight, @NonNull TextView moreTitle,
      @NonNull TextView tvMoreDefine, @NonNull RecyclerView tvMoreList) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivRight = ivRight;
    this.moreTitle = moreTitle;
    this.tvMoreDefine = tvMoreDefine;
    this.tvMoreList = tvMoreList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftMoreCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftMoreCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params, with attachToRoot false, makes the inflater return the
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_left_more_check_layout, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftMoreCheckLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id still set to the lookup that failed, which
    // skips the return.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_right;
      View ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.more_title;
      TextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_define;
      TextView tvMoreDefine = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDefine == null) {
        break missingId;
      }

      id = R.id.tv_more_list;
      // A view with this id that is not a RecyclerView throws ClassCastException here.
      RecyclerView tvMoreList = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreList == null) {
        break missingId;
      }

      return new ItemLeftMoreCheckLayoutBinding((ConstraintLayout) rootView, ivHeader, ivRight,
          moreTitle, tvMoreDefine, tvMoreList);
    }
    // For example, if only tv_more_define were absent, earlier lookups succeed, id stays
    // R.id.tv_more_define, and the message ends com.welreno.im:id/tv_more_define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
