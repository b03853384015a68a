/*
 * Binds the confide detail screen: a RelativeLayout root with a title bar, share and close icons,
 * a divider, a ProgressWebView and an included bottom bar that gets its own
 * ConfideBottomTwoBinding. inflate builds the tree from confide_activity_confide_detail and hands
 * it to bind. bind looks up each required child by id in a fixed order, then either returns a
 * fully populated binding or throws naming the first id it could not find.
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
import com.obtenia.webview.ProgressWebView;

public final class ConfideActivityConfideDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeWebviewIcon;

  /**
   * Nested binding over the included bottom layout, built from that included view rather than from
   * this root.
   */
  @NonNull
  public final ConfideBottomTwoBinding includeConfideBtn;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View line;

  /**
   * The same object as the root view; bind casts rootView instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ProgressWebView wvContent;

  private ConfideActivityConfideDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeWebviewIcon, @NonNull ConfideBottomTwoBinding includeConfideBtn,
      @NonNull ImageView ivShare, @NonNull View line, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlTitle, @NonNull TextView textTitle,
      @NonNull ProgressWebView wvContent) {
    this.rootView = rootView;
    this.closeWebviewIcon = closeWebviewIcon;
    this.includeConfideBtn = includeConfideBtn;
    this.ivShare = ivShare;
    this.line = line;
    this.rlParent = rlParent;
    this.rlTitle = rlTitle;
    this.textTitle = textTitle;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideActivityConfideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideActivityConfideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params; the view is added
    // below when asked, and a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.confide_activity_confide_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideActivityConfideDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path; reaching the return
    // means every view was found.
    missingId: {
      id = R.id.close_webview_Icon;
      ImageView closeWebviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeWebviewIcon == null) {
        break missingId;
      }

      id = R.id.include_confide_btn;
      View includeConfideBtn = ViewBindings.findChildViewById(rootView, id);
      if (includeConfideBtn == null) {
        break missingId;
      }
      // Binding the included view checks that layout's children too, and throws its own exception
      // if one of them is missing.
      ConfideBottomTwoBinding binding_includeConfideBtn = ConfideBottomTwoBinding.bind(includeConfideBtn);

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup here; a root that is not a RelativeLayout fails with a ClassCastException rather
      // than the missing-view error.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.wv_content;
      ProgressWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new ConfideActivityConfideDetailBinding((RelativeLayout) rootView, closeWebviewIcon,
          binding_includeConfideBtn, ivShare, line, rlParent, rlTitle, textTitle, wvContent);
    }
    // For example, if text_title is absent, id still holds R.id.text_title and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
