/*
 * Wraps the three child views of the im_ui_system_msg_item_list layout, an image, a body container
 * and a text view, in typed final fields. Inflation always ends in bind, which requires each id
 * under a LinearLayout root and throws, naming the first one missing.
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

public final class ImUiSystemMsgItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linBody;

  @NonNull
  public final TextView textContent;

  private ImUiSystemMsgItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout linBody, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.img = img;
    this.linBody = linBody;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiSystemMsgItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiSystemMsgItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.im_ui_system_msg_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiSystemMsgItemListBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw reports the failing id: with img present but lin_body
    // absent, it holds lin_body.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lin_body;
      LinearLayout linBody = ViewBindings.findChildViewById(rootView, id);
      if (linBody == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // Reached only when all three views are found; the cast needs a LinearLayout root.
      return new ImUiSystemMsgItemListBinding((LinearLayout) rootView, img, linBody, textContent);
    }
    // getResourceName expands the id to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
