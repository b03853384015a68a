/*
 * Holds typed references into the `im_ui_message_custom_order_alreadydone` layout, whose root is a
 * `RelativeLayout`. `inflate` creates the view tree and passes its root to `bind`. `bind` finds
 * seven children by ID in a fixed order and reuses the root as `linRoot`. The result is one
 * instance with every field set, or a `NullPointerException` naming the first ID that could not be
 * found. Nothing here is mutable after construction.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessageCustomOrderAlreadydoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Not searched for: `bind` stores the root itself here, so `linRoot` and `getRoot()` return the
   * same `RelativeLayout`.
   */
  @NonNull
  public final RelativeLayout linRoot;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Only `bind` calls this, after checking each argument is non-null.
   */
  private ImUiMessageCustomOrderAlreadydoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull RelativeLayout linRoot,
      @NonNull RelativeLayout rlCenter, @NonNull TextView tvDate, @NonNull TextView tvPackage,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.linRoot = linRoot;
    this.rlCenter = rlCenter;
    this.tvDate = tvDate;
    this.tvPackage = tvPackage;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomOrderAlreadydoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomOrderAlreadydoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is used for layout params only; attaching happens in the `addView` below and needs
    // a non-null `parent` when requested.
    View root = inflater.inflate(R.layout.im_ui_message_custom_order_alreadydone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomOrderAlreadydoneBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step records the ID before searching, then exits at the first null; if `tv_submit` were
    // missing, `img_icon` through `tv_package` would be found and the message would name
    // `tv_submit`.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The cast runs after `img_icon` is found and throws `ClassCastException` for a root of
      // another type, which the named-ID message below does not cover.
      RelativeLayout linRoot = (RelativeLayout) rootView;

      id = R.id.rl_center;
      RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new ImUiMessageCustomOrderAlreadydoneBinding((RelativeLayout) rootView, imgIcon,
          linRoot, rlCenter, tvDate, tvPackage, tvSubmit, tvTitle, tvType);
    }
    // Builds the error from the ID left in `id` by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
