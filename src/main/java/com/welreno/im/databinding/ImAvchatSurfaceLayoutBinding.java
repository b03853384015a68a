/*
 * Binds the call surface layout: a FrameLayout root with large and small preview containers, an
 * ImageView for the small preview, a notification TextView and a plain View field touchZone. It
 * has no nested bindings, so bind does six lookups and one cast. Both inflate overloads share one
 * path: inflate unattached, add the view to the parent if asked, then bind.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImAvchatSurfaceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout largeSizePreview;

  @NonNull
  public final TextView notificationLayout;

  @NonNull
  public final LinearLayout smallSizePreview;

  @NonNull
  public final ImageView smallSizePreviewCoverImg;

  @NonNull
  public final FrameLayout smallSizePreviewLayout;

  /**
   * Typed as plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View touchZone;

  private ImAvchatSurfaceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout largeSizePreview, @NonNull TextView notificationLayout,
      @NonNull LinearLayout smallSizePreview, @NonNull ImageView smallSizePreviewCoverImg,
      @NonNull FrameLayout smallSizePreviewLayout, @NonNull View touchZone) {
    this.rootView = rootView;
    this.largeSizePreview = largeSizePreview;
    this.notificationLayout = notificationLayout;
    this.smallSizePreview = smallSizePreview;
    this.smallSizePreviewCoverImg = smallSizePreviewCoverImg;
    this.smallSizePreviewLayout = smallSizePreviewLayout;
    this.touchZone = touchZone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so layout params declared on the FrameLayout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAvchatSurfaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned View is this layout's FrameLayout root, which bind requires.
    View root = inflater.inflate(R.layout.im_avchat_surface_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAvchatSurfaceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.large_size_preview;
      // The lookup is generic, so the assignment casts the found view to LinearLayout. A view of
      // another class under this id throws ClassCastException instead of reaching the missing-id
      // branch.
      LinearLayout largeSizePreview = ViewBindings.findChildViewById(rootView, id);
      if (largeSizePreview == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase, such as notificationLayout and
      // smallSizePreviewCoverImg; each must match the layout's id exactly as written.
      id = R.id.notificationLayout;
      TextView notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.small_size_preview;
      LinearLayout smallSizePreview = ViewBindings.findChildViewById(rootView, id);
      if (smallSizePreview == null) {
        break missingId;
      }

      id = R.id.smallSizePreviewCoverImg;
      ImageView smallSizePreviewCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (smallSizePreviewCoverImg == null) {
        break missingId;
      }

      id = R.id.small_size_preview_layout;
      FrameLayout smallSizePreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallSizePreviewLayout == null) {
        break missingId;
      }

      id = R.id.touch_zone;
      View touchZone = ViewBindings.findChildViewById(rootView, id);
      if (touchZone == null) {
        break missingId;
      }

      return new ImAvchatSurfaceLayoutBinding((FrameLayout) rootView, largeSizePreview,
          notificationLayout, smallSizePreview, smallSizePreviewCoverImg, smallSizePreviewLayout,
          touchZone);
    }
    // If several views are missing, the first in this order is named: large preview, notification,
    // small preview, cover image, small preview layout, touch zone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
