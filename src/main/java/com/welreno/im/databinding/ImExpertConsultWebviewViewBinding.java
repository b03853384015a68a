/*
 * Inflates or wraps the im_expert_consult_webview_view layout and exposes its root RelativeLayout
 * and its ProgressWebView as typed fields. Both inflate methods end in bind, which looks up the
 * one required child by id and throws a NullPointerException naming that id when it is absent, so
 * a binding object never holds a null field.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.webview.ProgressWebView;
import com.welreno.im.R;

public final class ImExpertConsultWebviewViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressWebView wvContent;

  private ImExpertConsultWebviewViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressWebView wvContent) {
    this.rootView = rootView;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImExpertConsultWebviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImExpertConsultWebviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout parameters without attaching
    // the root; attaching happens on the next line only when asked. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.im_expert_consult_webview_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImExpertConsultWebviewViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.wv_content;
      ProgressWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root class fails here
      // with a ClassCastException.
      return new ImExpertConsultWebviewViewBinding((RelativeLayout) rootView, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
