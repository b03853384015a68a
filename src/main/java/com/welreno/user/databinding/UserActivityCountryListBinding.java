/*
 * Binds the user_activity_country_list layout, whose root must be a LinearLayout, to two typed
 * fields, countryLv and ivClose. Both inflate overloads end in bind, which looks up country_lv and
 * then iv_close. It throws a NullPointerException naming whichever is missing first, so a returned
 * binding always holds both views.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.user.R;

public final class UserActivityCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView countryLv;

  @NonNull
  public final ImageView ivClose;

  private UserActivityCountryListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView countryLv, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.countryLv = countryLv;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_country_list, parent, false);
    // With attach true the inflater would return the parent instead of this layout's root; adding
    // the root here keeps bind working on the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityCountryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country_lv;
      ListView countryLv = ViewBindings.findChildViewById(rootView, id);
      if (countryLv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a different root type fails
      // here with a ClassCastException instead of the missing-id error.
      return new UserActivityCountryListBinding((LinearLayout) rootView, countryLv, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
