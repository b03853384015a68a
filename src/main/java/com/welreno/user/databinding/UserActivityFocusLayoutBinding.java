/*
 * Exposes the four child views of the user_activity_focus_layout layout, whose root is a
 * LinearLayout, as public final fields. inflate creates the tree, optionally adds it to a parent,
 * and delegates to bind. bind looks up collect_focus_out_btn, focus_scrollview,
 * focus_scrollview_ll and upload_focus_info_btn in that order. It throws a NullPointerException
 * naming the first one not found, so no half-filled binding is ever returned.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.user.R;

public final class UserActivityFocusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectFocusOutBtn;

  @NonNull
  public final ScrollView focusScrollview;

  /**
   * Found by its own id under the root like the others; bind does not check where it sits relative
   * to focusScrollview.
   */
  @NonNull
  public final LinearLayout focusScrollviewLl;

  @NonNull
  public final TextView uploadFocusInfoBtn;

  private UserActivityFocusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectFocusOutBtn, @NonNull ScrollView focusScrollview,
      @NonNull LinearLayout focusScrollviewLl, @NonNull TextView uploadFocusInfoBtn) {
    this.rootView = rootView;
    this.collectFocusOutBtn = collectFocusOutBtn;
    this.focusScrollview = focusScrollview;
    this.focusScrollviewLl = focusScrollviewLl;
    this.uploadFocusInfoBtn = uploadFocusInfoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityFocusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is passed to the inflater so the layout's root can get layout
   * params suited to that parent, even though attaching is left to addView. A null parent is only
   * valid when attachToParent is false.
   */
  @NonNull
  public static UserActivityFocusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_focus_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityFocusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collect_focus_out_btn;
      TextView collectFocusOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectFocusOutBtn == null) {
        break missingId;
      }

      id = R.id.focus_scrollview;
      ScrollView focusScrollview = ViewBindings.findChildViewById(rootView, id);
      if (focusScrollview == null) {
        break missingId;
      }

      id = R.id.focus_scrollview_ll;
      LinearLayout focusScrollviewLl = ViewBindings.findChildViewById(rootView, id);
      if (focusScrollviewLl == null) {
        break missingId;
      }

      id = R.id.upload_focus_info_btn;
      TextView uploadFocusInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadFocusInfoBtn == null) {
        break missingId;
      }

      // All four views are known non-null here, so the constructor receives only checked views.
      return new UserActivityFocusLayoutBinding((LinearLayout) rootView, collectFocusOutBtn,
          focusScrollview, focusScrollviewLl, uploadFocusInfoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
