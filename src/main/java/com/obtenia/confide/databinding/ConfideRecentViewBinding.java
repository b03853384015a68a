/*
 * Holds typed references to the views of the confide_recent_view layout, whose root is a
 * RelativeLayout holding one CardView, two ImageViews and three TextViews. Both inflate overloads
 * build that view tree and pass its root to bind. bind looks up each child by id and either
 * returns a binding with every field set or throws. Callers then use the public final fields for
 * the children and getRoot for the tree itself.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideRecentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvName;

  private ConfideRecentViewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvIcon,
      @NonNull ImageView imgIcon, @NonNull ImageView imgSex, @NonNull TextView tvAgain,
      @NonNull TextView tvHistory, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.imgIcon = imgIcon;
    this.imgSex = imgSex;
    this.tvAgain = tvAgain;
    this.tvHistory = tvHistory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideRecentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container from which to build LayoutParams
    // out of the root's layout_ attributes, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideRecentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, while passing parent still lets the
    // inflater derive LayoutParams from it. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.confide_recent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideRecentViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first required
    // view that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.cv_icon;
      CardView cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ConfideRecentViewBinding((RelativeLayout) rootView, cvIcon, imgIcon, imgSex,
          tvAgain, tvHistory, tvName);
    }
    // Example: if cv_icon is found but img_icon is not, id still holds R.id.img_icon, and
    // getResourceName turns it into its full package:id/img_icon form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
