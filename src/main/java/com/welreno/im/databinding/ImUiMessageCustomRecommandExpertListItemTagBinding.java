/*
 * Inflates or wraps the expert list item tag layout and exposes its single text view. Both inflate
 * overloads produce a root view and hand it to bind, which finds the text view among the root's
 * children and builds the instance. A view inflated elsewhere can go straight to bind, as long as
 * its root is a RelativeLayout.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessageCustomRecommandExpertListItemTagBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; bind casts the root to RelativeLayout only after the child lookup
   * succeeds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recommandExpertListItemTagTv;

  private ImUiMessageCustomRecommandExpertListItemTagBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recommandExpertListItemTagTv) {
    this.rootView = rootView;
    this.recommandExpertListItemTagTv = recommandExpertListItemTagTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomRecommandExpertListItemTagBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, so no parent-generated layout params are
    // applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomRecommandExpertListItemTagBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent build the root's XML layout params,
    // while attaching is left to the addView below; attachToParent true with a null parent throws
    // a NullPointerException there.
    View root = inflater.inflate(R.layout.im_ui_message_custom_recommand_expert_list_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomRecommandExpertListItemTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recommand_expert_list_item_tag_tv;
      TextView recommandExpertListItemTagTv = ViewBindings.findChildViewById(rootView, id);
      if (recommandExpertListItemTagTv == null) {
        break missingId;
      }

      return new ImUiMessageCustomRecommandExpertListItemTagBinding((RelativeLayout) rootView,
          recommandExpertListItemTagTv);
    }
    // The numeric id is turned into its full resource name so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
