/*
 * Binds R.layout.dialog_forbid_chat. bind locates two buttons (btn_cancel, btn_forbid_chat) and
 * two text views (tv_name, tv_tag) beneath the ConstraintLayout root and returns them as final
 * public fields. Both inflate overloads end in bind, so any binding returned has all four views,
 * and a missing one raises a NullPointerException naming its id.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;

/**
 * 禁言用户
 */
public final class DialogForbidChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnForbidChat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private DialogForbidChatBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnForbidChat, @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnForbidChat = btnForbidChat;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForbidChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForbidChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added to parent only in the branch
    // below, so true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_forbid_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForbidChatBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Each lookup first stores its id. When a lookup returns null and the block breaks, id still
    // names the view that was missing.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_forbid_chat;
      Button btnForbidChat = ViewBindings.findChildViewById(rootView, id);
      if (btnForbidChat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must really be a ConstraintLayout, or
      // the cast throws.
      return new DialogForbidChatBinding((ConstraintLayout) rootView, btnCancel, btnForbidChat,
          tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
