/*
 * Wraps one inflated im_team_avchat_voice_mute_item layout and holds direct references to its head
 * image, mute icon and nickname text views, so callers need no ID lookups. Both inflate overloads
 * pass through bind, which resolves every child once and either returns a full binding or throws,
 * so a returned instance never holds a null view.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.avchatkit.common.imageview.HeadImageView;
import com.welreno.im.R;

public final class ImTeamAvchatVoiceMuteItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadImageView headImage;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final TextView tvNickName;

  private ImTeamAvchatVoiceMuteItemBinding(@NonNull LinearLayout rootView,
      @NonNull HeadImageView headImage, @NonNull ImageView imgMute, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.imgMute = imgMute;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTeamAvchatVoiceMuteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to be resolved against, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTeamAvchatVoiceMuteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params, while
    // attachment is left to addView below. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.im_team_avchat_voice_mute_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTeamAvchatVoiceMuteItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, with head_image present and img_mute absent, the exception names
    // img_mute.
    missingId: {
      id = R.id.head_image;
      HeadImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.img_mute;
      ImageView imgMute = ViewBindings.findChildViewById(rootView, id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ImTeamAvchatVoiceMuteItemBinding((LinearLayout) rootView, headImage, imgMute,
          tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
