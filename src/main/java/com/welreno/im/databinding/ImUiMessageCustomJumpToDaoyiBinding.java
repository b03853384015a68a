/*
 * Gives typed access to the two text views of the `im_ui_message_custom_jump_to_daoyi` layout,
 * whose root is a `LinearLayout`. Both `inflate` overloads end in `bind`, which looks up `desc`
 * and then `jumpToDaoYi` under the root. It returns a holder only if both are present; otherwise
 * it throws naming the first missing ID.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessageCustomJumpToDaoyiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView jumpToDaoYi;

  private ImUiMessageCustomJumpToDaoyiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desc, @NonNull TextView jumpToDaoYi) {
    this.rootView = rootView;
    this.desc = desc;
    this.jumpToDaoYi = jumpToDaoYi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomJumpToDaoyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomJumpToDaoyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_ui_message_custom_jump_to_daoyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomJumpToDaoyiBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    // `desc` is checked first, so if both views are absent the error reports `desc`, not
    // `jumpToDaoYi`.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.jumpToDaoYi;
      TextView jumpToDaoYi = ViewBindings.findChildViewById(rootView, id);
      if (jumpToDaoYi == null) {
        break missingId;
      }

      // The root is cast here only after both lookups succeed, so a root of another type fails
      // with `ClassCastException` instead of the missing-view error.
      return new ImUiMessageCustomJumpToDaoyiBinding((LinearLayout) rootView, desc, jumpToDaoYi);
    }
    // Runs only after a `break`, when `id` is the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
