/*
 * Binds the user_activity_h5 layout, a LinearLayout root holding an ImageView reached as ivPop and
 * a WebView reached as webView. inflate builds the tree and passes its root to bind. bind looks up
 * iv_pop and then web_view and throws a NullPointerException naming the first one absent.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.user.R;

public final class UserActivityH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPop;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this constructor, after both lookups succeed, so the stored views are never
   * null.
   */
  private UserActivityH5Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivPop,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivPop = ivPop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView and uses the inflated root, so even when attached it
    // searches and casts the layout's own root rather than the parent.
    return bind(root);
  }

  @NonNull
  public static UserActivityH5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pop;
      ImageView ivPop = ViewBindings.findChildViewById(rootView, id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new UserActivityH5Binding((LinearLayout) rootView, ivPop, webView);
    }
    // If iv_pop was found but web_view was not, id still holds web_view's id, so the message names
    // web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
