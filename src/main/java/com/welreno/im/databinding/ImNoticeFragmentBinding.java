/*
 * Binds the im_notice_fragment layout: a RelativeLayout root holding a ChatUnusualView and an
 * XRecyclerView list. Both inflate overloads end in bind. bind requires both children, checks them
 * in a fixed order and throws with the name of the first one missing. A binding is built only when
 * both are present.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welreno.im.R;
import com.welreno.im.ui.page.widget.ChatUnusualView;

public final class ImNoticeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatUnusualView llNoticeUnusualView;

  @NonNull
  public final XRecyclerView noticeRecyclerview;

  private ImNoticeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatUnusualView llNoticeUnusualView, @NonNull XRecyclerView noticeRecyclerview) {
    this.rootView = rootView;
    this.llNoticeUnusualView = llNoticeUnusualView;
    this.noticeRecyclerview = noticeRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave adding getRoot() to the hierarchy to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attachToRoot false makes inflate return the layout
    // root.
    View root = inflater.inflate(R.layout.im_notice_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNoticeFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // If both children are absent, this first lookup fails and ll_notice_unusual_view is the id
      // reported.
      id = R.id.ll_notice_unusual_view;
      ChatUnusualView llNoticeUnusualView = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeUnusualView == null) {
        break missingId;
      }

      id = R.id.notice_recyclerview;
      XRecyclerView noticeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (noticeRecyclerview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, unlike the LinearLayout roots of the
      // other bindings.
      return new ImNoticeFragmentBinding((RelativeLayout) rootView, llNoticeUnusualView,
          noticeRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
