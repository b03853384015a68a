/*
 * Binds the im_time_item layout, whose root is a CardView, and exposes its single blockTime text
 * view. Both inflate overloads delegate to bind, which throws a named exception rather than return
 * a binding with a missing view.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImTimeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView blockTime;

  private ImTimeItemBinding(@NonNull CardView rootView, @NonNull TextView blockTime) {
    this.rootView = rootView;
    this.blockTime = blockTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so addView below is the only attachment. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.im_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTimeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one child is required. If blockTime is absent, id still holds its ID, and the message
    // carries its resource name.
    missingId: {
      id = R.id.blockTime;
      TextView blockTime = ViewBindings.findChildViewById(rootView, id);
      if (blockTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CardView.
      return new ImTimeItemBinding((CardView) rootView, blockTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
