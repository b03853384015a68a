/*
 * Binds the im_good_icon_layout tree, which holds two container-and-icon pairs. The grey pair uses
 * the same ids as ImGoodGreyIconLayoutBinding, and a red pair is added. inflate builds the views
 * and passes the root to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first id it cannot find; the returned object only keeps
 * references and changes no view.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImGoodIconLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imGreyStar;

  @NonNull
  public final ImageView imGreyStarIcon;

  @NonNull
  public final LinearLayout imRedStar;

  @NonNull
  public final ImageView imRedStarIcon;

  private ImGoodIconLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imGreyStar, @NonNull ImageView imGreyStarIcon,
      @NonNull LinearLayout imRedStar, @NonNull ImageView imRedStarIcon) {
    this.rootView = rootView;
    this.imGreyStar = imGreyStar;
    this.imGreyStarIcon = imGreyStarIcon;
    this.imRedStar = imRedStar;
    this.imRedStarIcon = imRedStarIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImGoodIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is created detached, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImGoodIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_good_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImGoodIconLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // The grey pair is checked before the red pair. For example, with both grey views present but
    // no im_red_star container, id ends as im_red_star and that name appears in the exception
    // message.
    missingId: {
      id = R.id.im_grey_star;
      LinearLayout imGreyStar = ViewBindings.findChildViewById(rootView, id);
      if (imGreyStar == null) {
        break missingId;
      }

      id = R.id.im_grey_star_icon;
      ImageView imGreyStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imGreyStarIcon == null) {
        break missingId;
      }

      id = R.id.im_red_star;
      LinearLayout imRedStar = ViewBindings.findChildViewById(rootView, id);
      if (imRedStar == null) {
        break missingId;
      }

      id = R.id.im_red_star_icon;
      ImageView imRedStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (imRedStarIcon == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root element to be a LinearLayout or a
      // subclass of it.
      return new ImGoodIconLayoutBinding((LinearLayout) rootView, imGreyStar, imGreyStarIcon,
          imRedStar, imRedStarIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
