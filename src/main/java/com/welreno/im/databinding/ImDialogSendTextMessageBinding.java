/*
 * Binds the im_dialog_send_text_message layout and holds its ConstraintLayout root and four
 * required children: a send TextView, an EditText, an ImageView and a second TextView. inflate
 * builds the tree from the resource and hands it to bind, which can also wrap an already inflated
 * view. bind looks the children up in a fixed order and calls the private constructor only when
 * all four are found. Otherwise it throws with the name of the first ID that was not found.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImDialogSendTextMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSendMessage;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivTextToggle;

  @NonNull
  public final TextView tvReferContent;

  private ImDialogSendTextMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSendMessage, @NonNull EditText etMessage,
      @NonNull ImageView ivTextToggle, @NonNull TextView tvReferContent) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.etMessage = etMessage;
    this.ivTextToggle = ivTextToggle;
    this.tvReferContent = tvReferContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogSendTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogSendTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. The addView below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.im_dialog_send_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogSendTextMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // This order decides which ID is reported. If btn_send_message and et_message are both
      // missing, only btn_send_message appears in the message.
      id = R.id.btn_send_message;
      TextView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.et_message;
      // findChildViewById is generic and takes its return type from this variable. If the view
      // with this ID is not an EditText, a ClassCastException is thrown here instead of the
      // missing-ID exception.
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_text_toggle;
      ImageView ivTextToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivTextToggle == null) {
        break missingId;
      }

      id = R.id.tv_refer_content;
      TextView tvReferContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReferContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups succeeded.
      return new ImDialogSendTextMessageBinding((ConstraintLayout) rootView, btnSendMessage,
          etMessage, ivTextToggle, tvReferContent);
    }
    // id still holds the ID whose lookup returned null, and it is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
