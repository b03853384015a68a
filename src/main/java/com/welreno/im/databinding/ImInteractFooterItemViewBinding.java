/*
 * Binds the im_interact_footer_item_view layout into an existing parent and does not create a
 * separate root: the layout's views are inflated straight into parent, and parent itself becomes
 * the binding root. Only one inflate form exists, and it requires a non-null parent.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

import java.util.Objects;

public final class ImInteractFooterItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView interactFooterText;

  private ImInteractFooterItemViewBinding(@NonNull View rootView,
      @NonNull TextView interactFooterText) {
    this.rootView = rootView;
    this.interactFooterText = interactFooterText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImInteractFooterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is parent, before
    // any inflation work.
    Objects.requireNonNull(parent, "parent");
    // This two-argument call attaches the inflated views to parent and returns parent. The return
    // value is therefore ignored, and bind receives parent directly.
    inflater.inflate(R.layout.im_interact_footer_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ImInteractFooterItemViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.interact_footer_text;
      TextView interactFooterText = ViewBindings.findChildViewById(rootView, id);
      if (interactFooterText == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container passed to inflate is
      // accepted as the root.
      return new ImInteractFooterItemViewBinding(rootView, interactFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
