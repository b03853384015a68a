/*
 * Wraps a parent view after the im_chat_footer_item_view layout has been inflated straight into
 * it, keeping that parent as the binding's root.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welreno.im.R;

import java.util.Objects;

public final class ImChatFooterItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ImChatFooterItemViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatFooterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this form attaches the inflated views to parent, so bind receives
    // parent, and getRoot later returns it rather than the inflated view.
    inflater.inflate(R.layout.im_chat_footer_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ImChatFooterItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ImChatFooterItemViewBinding(rootView);
  }
}
