/*
 * Binds the nim_message_item_text_confide layout, a ConstraintLayout root with one required
 * TextView, to typed fields. inflate creates the layout and passes it to bind. bind finds
 * tv_content and throws a NullPointerException naming it if the view is absent, so a built binding
 * always has tvContent set.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class NimMessageItemTextConfideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root, not the root itself.
   */
  @NonNull
  public final TextView tvContent;

  private NimMessageItemTextConfideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMessageItemTextConfideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMessageItemTextConfideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so bind gets the new root. Passing a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.nim_message_item_text_confide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMessageItemTextConfideBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // findChildViewById searches below the root, so a root that itself has id tv_content would
      // not satisfy this lookup.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds and throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new NimMessageItemTextConfideBinding((ConstraintLayout) rootView, tvContent);
    }
    // Uses the full resource name of tv_content in the message, rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
