/*
 * Binds the im_notice_item_view layout: a LinearLayout root with a title, content text, an image
 * and an unread-count text. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the four children by id in a fixed order, and throws with the resource name of the
 * first one absent. It calls the private constructor only when all four were found, so the public
 * fields are non-null.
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

public final class ImNoticeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeMessageContent;

  @NonNull
  public final ImageView noticeMessageImg;

  @NonNull
  public final TextView noticeMessageTitle;

  @NonNull
  public final TextView noticeMessageUnreadNum;

  /**
   * Reached only from bind after all four lookups succeed; the order of arguments matches the
   * order of the lookups.
   */
  private ImNoticeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeMessageContent, @NonNull ImageView noticeMessageImg,
      @NonNull TextView noticeMessageTitle, @NonNull TextView noticeMessageUnreadNum) {
    this.rootView = rootView;
    this.noticeMessageContent = noticeMessageContent;
    this.noticeMessageImg = noticeMessageImg;
    this.noticeMessageTitle = noticeMessageTitle;
    this.noticeMessageUnreadNum = noticeMessageUnreadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNoticeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attachToRoot false makes inflate return the item's
    // own root.
    View root = inflater.inflate(R.layout.im_notice_item_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNoticeItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Checks start with the content text. A layout without both the image and the unread count
      // reports notice_message_img, since it comes first.
      id = R.id.notice_message_content;
      TextView noticeMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageContent == null) {
        break missingId;
      }

      id = R.id.notice_message_img;
      ImageView noticeMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageImg == null) {
        break missingId;
      }

      id = R.id.notice_message_title;
      TextView noticeMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageTitle == null) {
        break missingId;
      }

      id = R.id.notice_message_unread_num;
      TextView noticeMessageUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (noticeMessageUnreadNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new ImNoticeItemViewBinding((LinearLayout) rootView, noticeMessageContent,
          noticeMessageImg, noticeMessageTitle, noticeMessageUnreadNum);
    }
    // getResourceName resolves the int id of the first missing view into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
