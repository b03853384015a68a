/*
 * Binds the im_dialog_chatteam_his layout and holds its RelativeLayout root and one required
 * ImageView. inflate builds the tree from the resource and passes it to bind. bind looks the image
 * up by ID and either builds the instance or throws, naming the missing ID.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImDialogChatteamHisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTip;

  private ImDialogChatteamHisBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTip) {
    this.rootView = rootView;
    this.imgTip = imgTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogChatteamHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogChatteamHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below attaches and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.im_dialog_chatteam_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogChatteamHisBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // With a single lookup, a break always leaves id equal to R.id.img_tip, so that is the only
    // name the exception can report.
    missingId: {
      id = R.id.img_tip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ImDialogChatteamHisBinding((RelativeLayout) rootView, imgTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
