/*
 * Binds the im_notice_footer_item_view layout by inflating its content directly into a
 * caller-supplied parent and using that parent as the root, so the binding holds no child views.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welreno.im.R;

import java.util.Objects;

public final class ImNoticeFooterItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ImNoticeFooterItemViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNoticeFooterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, this overload attaches the inflated content to it, so bind wraps
    // parent rather than a separate view.
    inflater.inflate(R.layout.im_notice_footer_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ImNoticeFooterItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ImNoticeFooterItemViewBinding(rootView);
  }
}
