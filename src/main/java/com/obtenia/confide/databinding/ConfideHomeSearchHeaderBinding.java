/*
 * Binds the confide_home_search_header layout, whose RelativeLayout root is exposed twice: as
 * rootView through getRoot and as the public rlSearch field. inflate creates the layout without
 * attaching it and attaches it only when asked. bind then resolves etSearch, the two ImageViews
 * and viewSearchInputBg by id, and throws naming the first one that is missing.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideHomeSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final View viewSearchInputBg;

  private ConfideHomeSearchHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etSearch, @NonNull ImageView ivDeleteIcon, @NonNull ImageView ivSearchIcon,
      @NonNull RelativeLayout rlSearch, @NonNull View viewSearchInputBg) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.rlSearch = rlSearch;
    this.viewSearchInputBg = viewSearchInputBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideHomeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideHomeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confide_home_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideHomeSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run etSearch, iv_delete_icon, iv_search_icon, then view_search_input_bg. A null from
    // any of them breaks out of the block with id left at that view's id.
    missingId: {
      id = R.id.etSearch;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete_icon;
      ImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // No lookup here: rlSearch is the root itself, cast directly, so this step can never break
      // out and it leaves id unchanged.
      RelativeLayout rlSearch = (RelativeLayout) rootView;

      id = R.id.view_search_input_bg;
      View viewSearchInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchInputBg == null) {
        break missingId;
      }

      // rootView and rlSearch are the same reference, so both fields of the holder point to one
      // RelativeLayout.
      return new ConfideHomeSearchHeaderBinding((RelativeLayout) rootView, etSearch, ivDeleteIcon,
          ivSearchIcon, rlSearch, viewSearchInputBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
