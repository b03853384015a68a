/*
 * Binds the user_activity_finger_print_set layout, a RelativeLayout root with two children reached
 * as textCheck and titleBar. Inflation and binding are split so that bind can also wrap a view
 * tree inflated elsewhere. On every path bind checks text_check before title_bar and refuses to
 * build the object if either is missing.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class UserActivityFingerPrintSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textCheck;

  @NonNull
  public final TitleBar titleBar;

  private UserActivityFingerPrintSetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textCheck, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.textCheck = textCheck;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFingerPrintSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching, so the returned
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityFingerPrintSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_finger_print_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFingerPrintSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_check;
      TextView textCheck = ViewBindings.findChildViewById(rootView, id);
      if (textCheck == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new UserActivityFingerPrintSetBinding((RelativeLayout) rootView, textCheck, titleBar);
    }
    // Turns the numeric id of the first missing view into its resource name so the
    // NullPointerException message names the view. If text_check is missing, title_bar is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
