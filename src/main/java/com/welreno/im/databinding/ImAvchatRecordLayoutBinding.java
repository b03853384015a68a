/*
 * Binds the record layout: a RelativeLayout root holding two required TextViews, a tip and a
 * warning. It uses the same inflate-then-bind path as the other bindings. The audio and video
 * layout bindings also build it from the view they find under their avchat_record_layout id.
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

import com.welreno.im.R;

public final class ImAvchatRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avchatRecordTip;

  @NonNull
  public final TextView avchatRecordWarning;

  private ImAvchatRecordLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avchatRecordTip, @NonNull TextView avchatRecordWarning) {
    this.rootView = rootView;
    this.avchatRecordTip = avchatRecordTip;
    this.avchatRecordWarning = avchatRecordWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAvchatRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are ignored, so this form suits a view that is
    // placed in a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAvchatRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, which it casts to
    // RelativeLayout; a parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.im_avchat_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAvchatRecordLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Two lookups in a fixed order; if both views are missing, the tip's id is the one named in
    // the exception.
    missingId: {
      id = R.id.avchat_record_tip;
      TextView avchatRecordTip = ViewBindings.findChildViewById(rootView, id);
      if (avchatRecordTip == null) {
        break missingId;
      }

      id = R.id.avchat_record_warning;
      TextView avchatRecordWarning = ViewBindings.findChildViewById(rootView, id);
      if (avchatRecordWarning == null) {
        break missingId;
      }

      return new ImAvchatRecordLayoutBinding((RelativeLayout) rootView, avchatRecordTip,
          avchatRecordWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
