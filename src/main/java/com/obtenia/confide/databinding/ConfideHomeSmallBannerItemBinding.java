/*
 * Binds the confide_home_small_banner_item layout, a FrameLayout root that also serves as flSmall,
 * with an ImageView ivSmall and a TextView tvTitle inside it. The inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, and call bind. bind resolves the
 * two children by id and throws a NullPointerException naming the first one missing.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideHomeSmallBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSmall;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final TextView tvTitle;

  private ConfideHomeSmallBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSmall, @NonNull ImageView ivSmall, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flSmall = flSmall;
    this.ivSmall = ivSmall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideHomeSmallBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideHomeSmallBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confide_home_small_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideHomeSmallBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flSmall is the root cast, not looked up, so it is set before id is first assigned. A root
      // that is not a FrameLayout throws ClassCastException here, before any id check.
      FrameLayout flSmall = (FrameLayout) rootView;

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConfideHomeSmallBannerItemBinding((FrameLayout) rootView, flSmall, ivSmall,
          tvTitle);
    }
    // Only ivSmall or tvTitle can be reported here, since flSmall never breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
