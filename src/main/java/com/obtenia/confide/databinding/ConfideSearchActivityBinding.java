/*
 * Binds the confide_search_activity layout, whose root is a LinearLayout, to seven typed child
 * fields. inflate builds the tree and passes it to bind. bind fetches the children in order and
 * either returns a fully populated instance or throws, naming the first missing id.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

/**
 * Instances are created only by bind, so every public field is non-null for the life of the
 * binding.
 */
public final class ConfideSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under etSearch must be an EditText, because the generic lookup in bind casts it when
   * it is assigned.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvSearchCancle;

  /**
   * vTopLine and viewSearchInputBg are typed as plain View, so any widget class under those ids is
   * accepted.
   */
  @NonNull
  public final View vTopLine;

  @NonNull
  public final View viewSearchInputBg;

  private ConfideSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDeleteIcon, @NonNull ImageView ivSearchIcon,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvSearchCancle, @NonNull View vTopLine,
      @NonNull View viewSearchInputBg) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.rlSearch = rlSearch;
    this.tvSearchCancle = tvSearchCancle;
    this.vTopLine = vTopLine;
    this.viewSearchInputBg = viewSearchInputBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // expects. The manual addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.confide_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideSearchActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    missingId: {
      // Order matters only for reporting. If both iv_delete_icon and rl_search are absent, id
      // holds iv_delete_icon when the block is left.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_cancle;
      TextView tvSearchCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancle == null) {
        break missingId;
      }

      id = R.id.v_topLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.view_search_input_bg;
      View viewSearchInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchInputBg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails on this cast.
      return new ConfideSearchActivityBinding((LinearLayout) rootView, etSearch, ivDeleteIcon,
          ivSearchIcon, rlSearch, tvSearchCancle, vTopLine, viewSearchInputBg);
    }
    // The resource name is looked up only on failure, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
