/*
 * Holds typed references to the root and the nine required child views of the im_chat_item_view
 * layout, so callers use fields instead of repeated ID lookups. Both inflate methods build the
 * view tree from the layout resource and pass it to bind. bind can also be called directly on a
 * view that is already inflated. bind looks up each child by ID in a fixed order and calls the
 * private constructor only when every child is found. All fields are final and are set once in
 * that constructor.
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

public final class ImChatItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of searching
   * for a child, so this field and getRoot return one view.
   */
  @NonNull
  public final LinearLayout chatGlobalLl;

  @NonNull
  public final TextView chatMessageContent;

  @NonNull
  public final ImageView chatMessageImg;

  @NonNull
  public final TextView chatMessageName;

  @NonNull
  public final TextView chatMessageSubDesc;

  @NonNull
  public final TextView chatMessageTab;

  @NonNull
  public final TextView chatMessageTime;

  @NonNull
  public final TextView chatMessageUnreadNum;

  @NonNull
  public final ImageView ivOfficialLogo;

  @NonNull
  public final ImageView notDisturb;

  private ImChatItemViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chatGlobalLl,
      @NonNull TextView chatMessageContent, @NonNull ImageView chatMessageImg,
      @NonNull TextView chatMessageName, @NonNull TextView chatMessageSubDesc,
      @NonNull TextView chatMessageTab, @NonNull TextView chatMessageTime,
      @NonNull TextView chatMessageUnreadNum, @NonNull ImageView ivOfficialLogo,
      @NonNull ImageView notDisturb) {
    this.rootView = rootView;
    this.chatGlobalLl = chatGlobalLl;
    this.chatMessageContent = chatMessageContent;
    this.chatMessageImg = chatMessageImg;
    this.chatMessageName = chatMessageName;
    this.chatMessageSubDesc = chatMessageSubDesc;
    this.chatMessageTab = chatMessageTab;
    this.chatMessageTime = chatMessageTime;
    this.chatMessageUnreadNum = chatMessageUnreadNum;
    this.ivOfficialLogo = ivOfficialLogo;
    this.notDisturb = notDisturb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while the adding is left to addView below. When attachToParent is true, parent must be
    // non-null for that call.
    View root = inflater.inflate(R.layout.im_chat_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the ID that was not
    // found. For example, if the content text is found but the image is not, the block exits with
    // id equal to R.id.chat_message_img and the seven later lookups never run.
    missingId: {
      // The root must itself be a LinearLayout, or this cast throws ClassCastException before any
      // child is looked up.
      LinearLayout chatGlobalLl = (LinearLayout) rootView;

      id = R.id.chat_message_content;
      // findChildViewById searches under the root and returns null when no view there carries the
      // ID, which is the case tested below.
      TextView chatMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageContent == null) {
        break missingId;
      }

      id = R.id.chat_message_img;
      ImageView chatMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageImg == null) {
        break missingId;
      }

      id = R.id.chat_message_name;
      TextView chatMessageName = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageName == null) {
        break missingId;
      }

      id = R.id.chat_message_sub_desc;
      TextView chatMessageSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageSubDesc == null) {
        break missingId;
      }

      id = R.id.chat_message_tab;
      TextView chatMessageTab = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageTab == null) {
        break missingId;
      }

      id = R.id.chat_message_time;
      TextView chatMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageTime == null) {
        break missingId;
      }

      id = R.id.chat_message_unread_num;
      TextView chatMessageUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageUnreadNum == null) {
        break missingId;
      }

      id = R.id.iv_official_logo;
      ImageView ivOfficialLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialLogo == null) {
        break missingId;
      }

      id = R.id.not_disturb;
      ImageView notDisturb = ViewBindings.findChildViewById(rootView, id);
      if (notDisturb == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The root is cast again here for the
      // private rootView field.
      return new ImChatItemViewBinding((LinearLayout) rootView, chatGlobalLl, chatMessageContent,
          chatMessageImg, chatMessageName, chatMessageSubDesc, chatMessageTab, chatMessageTime,
          chatMessageUnreadNum, ivOfficialLogo, notDisturb);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
