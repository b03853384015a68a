/*
 * Wraps the activity layout's views in typed references: inflate builds the view tree and hands it
 * to bind, which looks up the title bar and casts the root, throwing if the title bar is absent.
 * getRoot and messageFragmentContainer return the same LinearLayout object.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;
import com.welreno.uikit.custom.widget.TitleBarBottom;

public final class ImYdlNimMessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBottom chatTb;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  private ImYdlNimMessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBottom chatTb, @NonNull LinearLayout messageFragmentContainer) {
    this.rootView = rootView;
    this.chatTb = chatTb;
    this.messageFragmentContainer = messageFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImYdlNimMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImYdlNimMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view.
    // Attaching happens below only on request, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.im_ydl_nim_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImYdlNimMessageActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.chat_tb;
      TitleBarBottom chatTb = ViewBindings.findChildViewById(rootView, id);
      if (chatTb == null) {
        break missingId;
      }

      // The container is the root itself, cast again. findChildViewById skips the root, so the
      // container cannot be looked up by id.
      LinearLayout messageFragmentContainer = (LinearLayout) rootView;

      return new ImYdlNimMessageActivityBinding((LinearLayout) rootView, chatTb,
          messageFragmentContainer);
    }
    // getResourceName yields the qualified name, so a missing title bar gives a message ending in
    // id/chat_tb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
