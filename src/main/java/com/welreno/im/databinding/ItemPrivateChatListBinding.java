/*
 * Binds the views of the item_private_chat_list layout to typed final fields, so callers reach
 * each view without their own lookups. Callers either call inflate, which inflates the layout and
 * passes the new root to bind, or call bind on a root they already hold. bind looks up ten
 * required views below the root by id, in a fixed order, and throws a NullPointerException naming
 * the first one it cannot find. Because of that check, every field of a built binding is set. The
 * root is also stored as chatGlobalLl, so that field and getRoot return the same object.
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

import com.obtenia.ydlcommon.view.CircleImageView;
import com.welreno.im.R;

public final class ItemPrivateChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout chatGlobalLl;

  @NonNull
  public final TextView chatMessageContent;

  @NonNull
  public final CircleImageView chatMessageImg;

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
  public final ConstraintLayout clChatItem;

  @NonNull
  public final ImageView ivOfficialLogo;

  @NonNull
  public final TextView tvBeforeTag;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ItemPrivateChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatGlobalLl, @NonNull TextView chatMessageContent,
      @NonNull CircleImageView chatMessageImg, @NonNull TextView chatMessageName,
      @NonNull TextView chatMessageSubDesc, @NonNull TextView chatMessageTab,
      @NonNull TextView chatMessageTime, @NonNull TextView chatMessageUnreadNum,
      @NonNull ConstraintLayout clChatItem, @NonNull ImageView ivOfficialLogo,
      @NonNull TextView tvBeforeTag) {
    this.rootView = rootView;
    this.chatGlobalLl = chatGlobalLl;
    this.chatMessageContent = chatMessageContent;
    this.chatMessageImg = chatMessageImg;
    this.chatMessageName = chatMessageName;
    this.chatMessageSubDesc = chatMessageSubDesc;
    this.chatMessageTab = chatMessageTab;
    this.chatMessageTime = chatMessageTime;
    this.chatMessageUnreadNum = chatMessageUnreadNum;
    this.clChatItem = clChatItem;
    this.ivOfficialLogo = ivOfficialLogo;
    this.tvBeforeTag = tvBeforeTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // root's XML layout attributes are not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Passing false stops the
    // inflater from attaching the view, so inflate returns the new root and not the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.item_private_chat_list, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateChatListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The root must be a ConstraintLayout; any other type throws ClassCastException here, before
      // any lookup runs.
      ConstraintLayout chatGlobalLl = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both chat_message_content and tv_before_tag are missing,
      // only chat_message_content is named in the exception.
      id = R.id.chat_message_content;
      TextView chatMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageContent == null) {
        break missingId;
      }

      id = R.id.chat_message_img;
      // The generic return of findChildViewById is cast to the variable's type, so a view with
      // this id but a different class throws ClassCastException instead of giving null.
      CircleImageView chatMessageImg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.cl_chat_item;
      ConstraintLayout clChatItem = ViewBindings.findChildViewById(rootView, id);
      if (clChatItem == null) {
        break missingId;
      }

      id = R.id.iv_official_logo;
      ImageView ivOfficialLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialLogo == null) {
        break missingId;
      }

      id = R.id.tv_before_tag;
      TextView tvBeforeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeTag == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is passed twice, as rootView and as
      // chatGlobalLl.
      return new ItemPrivateChatListBinding((ConstraintLayout) rootView, chatGlobalLl,
          chatMessageContent, chatMessageImg, chatMessageName, chatMessageSubDesc, chatMessageTab,
          chatMessageTime, chatMessageUnreadNum, clChatItem, ivOfficialLogo, tvBeforeTag);
    }
    // Turns the id left by the failed lookup into its full resource name for the message; if only
    // tv_before_tag is absent, the name ends in id/tv_before_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
