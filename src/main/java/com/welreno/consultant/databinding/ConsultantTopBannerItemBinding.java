/*
 * Wraps an inflated consultant_top_banner_item layout, exposing its image and two text views as
 * fields. inflate creates the view tree and hands its root to bind. bind finds consult_img,
 * consult_tag and consult_title in that order and throws a NullPointerException naming the first
 * one missing.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantTopBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView consultImg;

  @NonNull
  public final TextView consultTag;

  @NonNull
  public final TextView consultTitle;

  private ConsultantTopBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView consultImg, @NonNull TextView consultTag, @NonNull TextView consultTitle) {
    this.rootView = rootView;
    this.consultImg = consultImg;
    this.consultTag = consultTag;
    this.consultTitle = consultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantTopBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantTopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the banner root rather than parent, and bind
    // receives the right view. A non-null parent still shapes the layout params.
    View root = inflater.inflate(R.layout.consultant_top_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantTopBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just searched, which the code
    // after the block reports.
    missingId: {
      id = R.id.consult_img;
      ImageView consultImg = ViewBindings.findChildViewById(rootView, id);
      if (consultImg == null) {
        break missingId;
      }

      id = R.id.consult_tag;
      TextView consultTag = ViewBindings.findChildViewById(rootView, id);
      if (consultTag == null) {
        break missingId;
      }

      id = R.id.consult_title;
      TextView consultTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ConsultantTopBannerItemBinding((ConstraintLayout) rootView, consultImg, consultTag,
          consultTitle);
    }
    // getResourceName turns the missing numeric ID into a resource name, e.g. the message ends
    // with the consult_title entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
