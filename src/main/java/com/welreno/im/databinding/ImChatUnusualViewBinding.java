/*
 * Binds the im_chat_unusual_view layout, giving typed access to its LinearLayout root, two
 * TextViews and one ImageView. inflate builds the tree from the resource and hands it to bind,
 * which is also usable on an already inflated view. bind looks up the three children in a fixed
 * order and calls the private constructor only when all are present. Otherwise it throws with the
 * name of the first missing ID.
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

public final class ImChatUnusualViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unusualBtn;

  @NonNull
  public final ImageView unusualImg;

  @NonNull
  public final TextView unusualTxt;

  private ImChatUnusualViewBinding(@NonNull LinearLayout rootView, @NonNull TextView unusualBtn,
      @NonNull ImageView unusualImg, @NonNull TextView unusualTxt) {
    this.rootView = rootView;
    this.unusualBtn = unusualBtn;
    this.unusualImg = unusualImg;
    this.unusualTxt = unusualTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatUnusualViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatUnusualViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. addView below attaches and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_chat_unusual_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatUnusualViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // If both unusual_btn and unusual_img are missing, the block exits here, so only unusual_btn
      // is named in the exception.
      id = R.id.unusual_btn;
      TextView unusualBtn = ViewBindings.findChildViewById(rootView, id);
      if (unusualBtn == null) {
        break missingId;
      }

      id = R.id.unusual_img;
      ImageView unusualImg = ViewBindings.findChildViewById(rootView, id);
      if (unusualImg == null) {
        break missingId;
      }

      id = R.id.unusual_txt;
      TextView unusualTxt = ViewBindings.findChildViewById(rootView, id);
      if (unusualTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
      // succeeded.
      return new ImChatUnusualViewBinding((LinearLayout) rootView, unusualBtn, unusualImg,
          unusualTxt);
    }
    // id holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
