/*
 * Binds the team_webview layout to typed fields: a plain View, a RelativeLayout, a TextView and a
 * ProgressWebView under a RelativeLayout root. inflate creates the layout and passes its root to
 * bind. bind finds the four views by id in order and throws a NullPointerException naming the
 * first one that is absent, so every field of a built binding is set.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.webview.ProgressWebView;
import com.welreno.im.R;

public final class TeamWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Must be a ProgressWebView in the layout; a view with this id but another class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ProgressWebView wvContent;

  private TeamWebviewBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RelativeLayout rlTitle, @NonNull TextView textTitle,
      @NonNull ProgressWebView wvContent) {
    this.rootView = rootView;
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
  public static TeamWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the new root instead of the parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.team_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamWebviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in this order; if line and wv_content are both missing, only line is reported.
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

      // The root is cast last, after all four views are found, and must be a RelativeLayout.
      return new TeamWebviewBinding((RelativeLayout) rootView, line, rlTitle, textTitle, wvContent);
    }
    // Names the view that failed by its full resource name, e.g. one ending in id/wv_content when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
