/*
 * Gives typed access to the views of the consult call-status message layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up five descendants by ID,
 * reuses the root itself as the content container and builds the binding, or throws naming the
 * first ID it could not find.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessageCustomConsultCallStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageItemAvchatBtn;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the one
   * root view.
   */
  @NonNull
  public final ConstraintLayout messageItemAvchatContent;

  @NonNull
  public final View messageItemAvchatLine;

  @NonNull
  public final TextView messageItemAvchatState;

  @NonNull
  public final ImageView messageItemTypeImgLeft;

  @NonNull
  public final ImageView messageItemTypeImgRight;

  /**
   * bind passes the same root object for both rootView and messageItemAvchatContent.
   */
  private ImUiMessageCustomConsultCallStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageItemAvchatBtn,
      @NonNull ConstraintLayout messageItemAvchatContent, @NonNull View messageItemAvchatLine,
      @NonNull TextView messageItemAvchatState, @NonNull ImageView messageItemTypeImgLeft,
      @NonNull ImageView messageItemTypeImgRight) {
    this.rootView = rootView;
    this.messageItemAvchatBtn = messageItemAvchatBtn;
    this.messageItemAvchatContent = messageItemAvchatContent;
    this.messageItemAvchatLine = messageItemAvchatLine;
    this.messageItemAvchatState = messageItemAvchatState;
    this.messageItemTypeImgLeft = messageItemTypeImgLeft;
    this.messageItemTypeImgRight = messageItemTypeImgRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomConsultCallStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflating with attachment off, so the returned binding always wraps the
   * layout root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ImUiMessageCustomConsultCallStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_ui_message_custom_consult_call_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomConsultCallStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // id is set only before lookups that can fail. The content step needs no ID because it never
    // breaks out, and a root that is not a ConstraintLayout fails there with ClassCastException
    // after only the button lookup.
    missingId: {
      id = R.id.message_item_avchat_btn;
      TextView messageItemAvchatBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageItemAvchatBtn == null) {
        break missingId;
      }

      // The content container is the root view itself.
      ConstraintLayout messageItemAvchatContent = (ConstraintLayout) rootView;

      id = R.id.message_item_avchat_line;
      View messageItemAvchatLine = ViewBindings.findChildViewById(rootView, id);
      if (messageItemAvchatLine == null) {
        break missingId;
      }

      id = R.id.message_item_avchat_state;
      TextView messageItemAvchatState = ViewBindings.findChildViewById(rootView, id);
      if (messageItemAvchatState == null) {
        break missingId;
      }

      id = R.id.message_item_type_img_left;
      ImageView messageItemTypeImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTypeImgLeft == null) {
        break missingId;
      }

      id = R.id.message_item_type_img_right;
      ImageView messageItemTypeImgRight = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTypeImgRight == null) {
        break missingId;
      }

      // This cast repeats the one made for the content container, so it cannot fail once that one
      // has succeeded.
      return new ImUiMessageCustomConsultCallStatusBinding((ConstraintLayout) rootView,
          messageItemAvchatBtn, messageItemAvchatContent, messageItemAvchatLine,
          messageItemAvchatState, messageItemTypeImgLeft, messageItemTypeImgRight);
    }
    // Resolves the failing numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
