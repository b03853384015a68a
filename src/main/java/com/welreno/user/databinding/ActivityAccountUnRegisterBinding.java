/*
 * Holds typed references to the title bar, unregister text and web view of the account-unregister
 * layout. inflate creates the layout and hands it to bind, which looks up each child by id in
 * turn. The first child not found ends the lookup, and its resource name goes into a
 * NullPointerException.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class ActivityAccountUnRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvUnregister;

  @NonNull
  public final WebView webView;

  private ActivityAccountUnRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar tbTitle, @NonNull TextView tvUnregister, @NonNull WebView webView) {
    this.rootView = rootView;
    this.tbTitle = tbTitle;
    this.tvUnregister = tvUnregister;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountUnRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountUnRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given attachToParent false here, and the view is added by hand afterwards.
    // For that reason parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_un_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountUnRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup so that, after a break, it still holds the id that
    // was missing.
    missingId: {
      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      TextView tvUnregister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregister == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAccountUnRegisterBinding((LinearLayout) rootView, tbTitle, tvUnregister,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
