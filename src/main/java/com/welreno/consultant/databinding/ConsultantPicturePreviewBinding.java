/*
 * Binds the consultant_picture_preview layout, a RelativeLayout root holding one required
 * GridView. inflate creates the tree and defers to bind. bind returns the binding, or throws with
 * the grid_view resource name when the grid is absent.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridView;

  private ConsultantPicturePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and its XML layout params are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantPicturePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    // Unlike the multi-view bindings, id is set only on the failure path; Java accepts the read
    // after the block because the sole break follows that assignment.
    missingId: {
      GridView gridView = ViewBindings.findChildViewById(rootView, R.id.grid_view);
      if (gridView == null) {
        id = R.id.grid_view;
        break missingId;
      }
      // Casting the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new ConsultantPicturePreviewBinding((RelativeLayout) rootView, gridView);
    }
    // Example: without a grid_view child, the message reads Missing required view with ID:
    // followed by <package>:id/grid_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
