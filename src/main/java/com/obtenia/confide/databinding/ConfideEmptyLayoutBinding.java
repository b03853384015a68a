/*
 * Wraps the confide_empty_layout layout: a relative layout with an image, a linear container and a
 * hint text. inflate builds the root detached and optionally adds it to the parent. bind resolves
 * the three children by id in a fixed order and throws for the first one that is absent.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final LinearLayout emptyRl;

  @NonNull
  public final TextView hintMsg;

  private ConfideEmptyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyImg,
      @NonNull LinearLayout emptyRl, @NonNull TextView hintMsg) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.emptyRl = emptyRl;
    this.hintMsg = hintMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.confide_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideEmptyLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Lookups run empty_img, empty_rl, hint_msg; a break keeps id on the failed one, so a layout
    // missing only hint_msg reports hint_msg.
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_rl;
      LinearLayout emptyRl = ViewBindings.findChildViewById(rootView, id);
      if (emptyRl == null) {
        break missingId;
      }

      id = R.id.hint_msg;
      TextView hintMsg = ViewBindings.findChildViewById(rootView, id);
      if (hintMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ConfideEmptyLayoutBinding((RelativeLayout) rootView, emptyImg, emptyRl, hintMsg);
    }
    // getResourceName yields the package-qualified name, so the message reads like
    // package:id/empty_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
