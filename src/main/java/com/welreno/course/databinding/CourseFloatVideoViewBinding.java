/*
 * Wraps the course_float_video_view layout, whose RelativeLayout root holds two ImageViews found
 * by id. inflate creates the tree and passes it to bind, and bind can also be called directly on a
 * tree inflated elsewhere. If either ImageView is absent, bind fails with the missing view's
 * resource name.
 */
package com.welreno.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.course.R;

public final class CourseFloatVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideoClose;

  @NonNull
  public final ImageView ivVideoFullScreen;

  @NonNull
  public final RelativeLayout rlVideoLayout;

  private CourseFloatVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVideoClose, @NonNull ImageView ivVideoFullScreen,
      @NonNull RelativeLayout rlVideoLayout) {
    this.rootView = rootView;
    this.ivVideoClose = ivVideoClose;
    this.ivVideoFullScreen = ivVideoFullScreen;
    this.rlVideoLayout = rlVideoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFloatVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFloatVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout parameters; attaching is
    // done by hand below. Because of that, attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.course_float_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFloatVideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_video_close;
      ImageView ivVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoClose == null) {
        // Leaving the labeled block while id still holds the id that was not found lets the code
        // after the block report which view was missing.
        break missingId;
      }

      id = R.id.iv_video_full_screen;
      ImageView ivVideoFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFullScreen == null) {
        break missingId;
      }

      // The root itself is this layout, so it is cast rather than looked up. rlVideoLayout and
      // getRoot() are the same object, and a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout rlVideoLayout = (RelativeLayout) rootView;

      return new CourseFloatVideoViewBinding((RelativeLayout) rootView, ivVideoClose,
          ivVideoFullScreen, rlVideoLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
