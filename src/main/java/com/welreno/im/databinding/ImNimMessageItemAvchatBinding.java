/*
 * Binds the audio/video call message item layout: a state text and a type image inside a
 * LinearLayout root, which is also exposed as messageItemAvchatContent. inflate builds
 * R.layout.im_nim_message_item_avchat and passes it to bind, which resolves both children and
 * calls the private constructor.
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

import com.welreno.im.R;

public final class ImNimMessageItemAvchatBinding implements ViewBinding {
  /**
   * Same object as messageItemAvchatContent, since bind fills both from the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageItemAvchatContent;

  @NonNull
  public final TextView messageItemAvchatState;

  @NonNull
  public final ImageView messageItemAvchatTypeImg;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ImNimMessageItemAvchatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageItemAvchatContent, @NonNull TextView messageItemAvchatState,
      @NonNull ImageView messageItemAvchatTypeImg) {
    this.rootView = rootView;
    this.messageItemAvchatContent = messageItemAvchatContent;
    this.messageItemAvchatState = messageItemAvchatState;
    this.messageItemAvchatTypeImg = messageItemAvchatTypeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimMessageItemAvchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimMessageItemAvchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it only derives layout params from parent. addView attaches the
    // root when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.im_nim_message_item_avchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimMessageItemAvchatBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    missingId: {
      // The cast runs before id is first assigned, and no break follows it, so a failure here is a
      // ClassCastException rather than the missing-view error.
      LinearLayout messageItemAvchatContent = (LinearLayout) rootView;

      id = R.id.message_item_avchat_state;
      TextView messageItemAvchatState = ViewBindings.findChildViewById(rootView, id);
      if (messageItemAvchatState == null) {
        break missingId;
      }

      id = R.id.message_item_avchat_type_img;
      ImageView messageItemAvchatTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (messageItemAvchatTypeImg == null) {
        break missingId;
      }

      return new ImNimMessageItemAvchatBinding((LinearLayout) rootView, messageItemAvchatContent,
          messageItemAvchatState, messageItemAvchatTypeImg);
    }
    // Maps the id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
