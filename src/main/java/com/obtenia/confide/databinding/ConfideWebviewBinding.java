/*
 * Binds the confide_webview layout, a RelativeLayout root holding a close icon, a line view, the
 * rlTitle bar, textTitle and a ProgressWebView, to typed fields. inflate builds the tree and hands
 * its root to bind. bind resolves the five children in order and throws, naming the first one
 * missing, so callers can reach the web view and its title bar directly.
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

public final class ConfideWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeWebviewIcon;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as ProgressWebView, so the view with ID wv_content must be that class or a subclass;
   * otherwise the assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressWebView wvContent;

  private ConfideWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeWebviewIcon, @NonNull View line, @NonNull RelativeLayout rlTitle,
      @NonNull TextView textTitle, @NonNull ProgressWebView wvContent) {
    this.rootView = rootView;
    this.closeWebviewIcon = closeWebviewIcon;
    this.line = line;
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
  public static ConfideWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is done separately so that
    // bind gets the web view layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.confide_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideWebviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // close_webview_Icon is tried first and wv_content last, which decides which ID the message
      // names when several are absent.
      id = R.id.close_webview_Icon;
      ImageView closeWebviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeWebviewIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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

      return new ConfideWebviewBinding((RelativeLayout) rootView, closeWebviewIcon, line, rlTitle,
          textTitle, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
