/*
 * Binds the call screen layout, a FrameLayout root that holds three included sub-layouts for
 * audio, surface and video. inflate inflates the layout without attaching it, adds it to parent on
 * request, and calls bind. bind finds each include by id and passes it at once to that
 * sub-layout's own bind, so each public field is a nested binding rather than a view. A missing id
 * at this level throws with its resource name. A missing child inside an include fails inside the
 * nested bind.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImAvchatActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImAvchatAudioLayoutBinding avchatAudioLayout;

  @NonNull
  public final ImAvchatSurfaceLayoutBinding avchatSurfaceLayout;

  @NonNull
  public final ImAvchatVideoLayoutBinding avchatVideoLayout;

  @NonNull
  public final FrameLayout parentLayout;

  private ImAvchatActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ImAvchatAudioLayoutBinding avchatAudioLayout,
      @NonNull ImAvchatSurfaceLayoutBinding avchatSurfaceLayout,
      @NonNull ImAvchatVideoLayoutBinding avchatVideoLayout, @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.avchatAudioLayout = avchatAudioLayout;
    this.avchatSurfaceLayout = avchatSurfaceLayout;
    this.avchatVideoLayout = avchatVideoLayout;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImAvchatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImAvchatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand so root stays the inflated FrameLayout and not parent.
    View root = inflater.inflate(R.layout.im_avchat_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImAvchatActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the error path can name the include that was not found.
    missingId: {
      id = R.id.avchat_audio_layout;
      View avchatAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (avchatAudioLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next include is searched, so a fault inside the audio
      // layout throws from there and the surface and video lookups never run.
      ImAvchatAudioLayoutBinding binding_avchatAudioLayout = ImAvchatAudioLayoutBinding.bind(avchatAudioLayout);

      id = R.id.avchat_surface_layout;
      View avchatSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (avchatSurfaceLayout == null) {
        break missingId;
      }
      // The surface include is bound the same way, so its own required children must all be
      // present.
      ImAvchatSurfaceLayoutBinding binding_avchatSurfaceLayout = ImAvchatSurfaceLayoutBinding.bind(avchatSurfaceLayout);

      id = R.id.avchat_video_layout;
      View avchatVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoLayout == null) {
        break missingId;
      }
      ImAvchatVideoLayoutBinding binding_avchatVideoLayout = ImAvchatVideoLayoutBinding.bind(avchatVideoLayout);

      // parentLayout has no lookup of its own. It is the root view, so parentLayout and getRoot()
      // return the same object.
      FrameLayout parentLayout = (FrameLayout) rootView;

      // Both the root and parentLayout rely on this cast, which requires a FrameLayout root.
      return new ImAvchatActivityBinding((FrameLayout) rootView, binding_avchatAudioLayout,
          binding_avchatSurfaceLayout, binding_avchatVideoLayout, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
