/*
 * Binds the im_team_avchat_item layout, a ConstraintLayout root with six required children: two
 * ImageViews, two TextViews, a ProgressBar and an AVChatTextureViewRenderer. inflate creates the
 * tree from the layout resource, and bind resolves all six children in a fixed order. It builds
 * the object only when every child is present. The public fields then let callers update text,
 * images, progress and the renderer without repeated lookups.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;
import com.welreno.im.R;

public final class ImTeamAvchatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView avchatStateText;

  /**
   * A ProgressBar here, while the same avchat_volume ID names a TextView in
   * im_team_avchat_surface_layout; each binding searches only its own root, so the two never
   * collide.
   */
  @NonNull
  public final ProgressBar avchatVolume;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final TextView nickNameText;

  /**
   * Typed as AVChatTextureViewRenderer, so the layout must declare that class or a subclass under
   * the surface ID.
   */
  @NonNull
  public final AVChatTextureViewRenderer surface;

  private ImTeamAvchatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull TextView avchatStateText,
      @NonNull ProgressBar avchatVolume, @NonNull ImageView loadingImage,
      @NonNull TextView nickNameText, @NonNull AVChatTextureViewRenderer surface) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avchatStateText = avchatStateText;
    this.avchatVolume = avchatVolume;
    this.loadingImage = loadingImage;
    this.nickNameText = nickNameText;
    this.surface = surface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTeamAvchatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTeamAvchatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation, with parent still supplying layout params; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.im_team_avchat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTeamAvchatItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avchat_state_text;
      TextView avchatStateText = ViewBindings.findChildViewById(rootView, id);
      if (avchatStateText == null) {
        break missingId;
      }

      id = R.id.avchat_volume;
      // The ProgressBar type is inferred from the assignment; if the ID pointed to another widget
      // class, a ClassCastException would be thrown here.
      ProgressBar avchatVolume = ViewBindings.findChildViewById(rootView, id);
      if (avchatVolume == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.nick_name_text;
      TextView nickNameText = ViewBindings.findChildViewById(rootView, id);
      if (nickNameText == null) {
        break missingId;
      }

      id = R.id.surface;
      // Checked last, so a layout missing only the surface fails after the five other lookups have
      // succeeded.
      AVChatTextureViewRenderer surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      return new ImTeamAvchatItemBinding((ConstraintLayout) rootView, avatarImage, avchatStateText,
          avchatVolume, loadingImage, nickNameText, surface);
    }
    // id is the ID of the first lookup that returned null; for example, it is R.id.loading_image
    // when the avatar, state text and volume views exist but the loading image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
