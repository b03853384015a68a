/*
 * Binds the confide_home_type_item layout, a LinearLayout root that is exposed both as rootView
 * and as llConfideTypeParent, holding an ImageView ivIcon and a TextView tvConfideType. inflate
 * produces the view without attaching it and adds it to the parent only when attachToParent is
 * true. It then calls bind, which resolves the two children by id and otherwise throws with the
 * missing view's resource name.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideHomeTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llConfideTypeParent;

  @NonNull
  public final TextView tvConfideType;

  private ConfideHomeTypeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llConfideTypeParent, @NonNull TextView tvConfideType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llConfideTypeParent = llConfideTypeParent;
    this.tvConfideType = tvConfideType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideHomeTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideHomeTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confide_home_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideHomeTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it cannot break out of the block;
      // id still holds iv_icon's value until the next step overwrites it.
      LinearLayout llConfideTypeParent = (LinearLayout) rootView;

      id = R.id.tv_confide_type;
      TextView tvConfideType = ViewBindings.findChildViewById(rootView, id);
      if (tvConfideType == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llConfideTypeParent, so both fields
      // refer to the same layout.
      return new ConfideHomeTypeItemBinding((LinearLayout) rootView, ivIcon, llConfideTypeParent,
          tvConfideType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
