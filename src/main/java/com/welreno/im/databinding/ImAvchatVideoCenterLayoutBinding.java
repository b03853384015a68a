/*
 * Binds the centre part of the video call screen, a LinearLayout. It holds a HeadImageView,
 * nickname and notify TextViews, and an included layout wrapped as
 * ImAvchatRefuseReceiveLayoutBinding. The video layout binding builds this from the view under its
 * avchat_video_middle_control id. Errors raised here therefore also reach callers of that bind.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.avchatkit.common.imageview.HeadImageView;
import com.welreno.im.R;

public final class ImAvchatVideoCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadImageView avchatVideoHead;

  @NonNull
  public final TextView avchatVideoNickname;

  @NonNull
  public final TextView avchatVideoNotify;

  /**
   * Through this field callers reach the two buttons as avchatVideoRefuseReceive.receive and
   * avchatVideoRefuseReceive.refuse.
   */
  @NonNull
  public final ImAvchatRefuseReceiveLayoutBinding avchatVideoRefuseReceive;

  private ImAvchatVideoCenterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HeadImageView avchatVideoHead, @NonNull TextView avchatVideoNickname,
      @NonNull TextView avchatVideoNotify,
      @NonNull ImAvchatRefuseReceiveLayoutBinding avchatVideoRefuseReceive) {
    this.rootView = rootView;
    this.avchatVideoHead = avchatVideoHead;
    this.avchatVideoNickname = avchatVideoNickname;
    this.avchatVideoNotify = avchatVideoNotify;
    this.avchatVideoRefuseReceive = avchatVideoRefuseReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAvchatVideoCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAvchatVideoCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the LinearLayout root as the value passed to bind.
    View root = inflater.inflate(R.layout.im_avchat_video_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAvchatVideoCenterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avchat_video_head;
      // The lookup is generic; a view under this id that is not a HeadImageView throws
      // ClassCastException here instead of being reported as missing.
      HeadImageView avchatVideoHead = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoHead == null) {
        break missingId;
      }

      id = R.id.avchat_video_nickname;
      TextView avchatVideoNickname = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoNickname == null) {
        break missingId;
      }

      id = R.id.avchat_video_notify;
      TextView avchatVideoNotify = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoNotify == null) {
        break missingId;
      }

      id = R.id.avchat_video_refuse_receive;
      View avchatVideoRefuseReceive = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoRefuseReceive == null) {
        break missingId;
      }
      // The nested bind checks receive, then refuse; if either is absent, the exception names that
      // inner id, not avchat_video_refuse_receive.
      ImAvchatRefuseReceiveLayoutBinding binding_avchatVideoRefuseReceive = ImAvchatRefuseReceiveLayoutBinding.bind(avchatVideoRefuseReceive);

      // The cast requires a LinearLayout root; it runs only after all four lookups and the nested
      // bind have passed.
      return new ImAvchatVideoCenterLayoutBinding((LinearLayout) rootView, avchatVideoHead,
          avchatVideoNickname, avchatVideoNotify, binding_avchatVideoRefuseReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
