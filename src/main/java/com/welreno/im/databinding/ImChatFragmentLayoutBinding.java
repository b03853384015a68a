/*
 * Binds the im_chat_fragment_layout layout to typed fields: inflate loads the layout and passes
 * its root to bind, which looks up eight children by id (four TextViews, a RecyclerView, a
 * SwipeRefreshLayout, a ChatUnusualView and a LinearLayout) and wraps them with the root. Lookups
 * run in a fixed order and stop at the first miss, so an incomplete layout fails when the binding
 * is created. Only final view references are kept.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;
import com.welreno.im.ui.page.widget.ChatUnusualView;

public final class ImChatFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatAllMessage;

  @NonNull
  public final RecyclerView chatRecyclerview;

  @NonNull
  public final TextView chatServicedMessage;

  @NonNull
  public final TextView chatServicingMessage;

  @NonNull
  public final ChatUnusualView llChatUnusualView;

  @NonNull
  public final LinearLayout llPermissionTip;

  @NonNull
  public final SwipeRefreshLayout srlChatList;

  @NonNull
  public final TextView tvGuide;

  private ImChatFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatAllMessage, @NonNull RecyclerView chatRecyclerview,
      @NonNull TextView chatServicedMessage, @NonNull TextView chatServicingMessage,
      @NonNull ChatUnusualView llChatUnusualView, @NonNull LinearLayout llPermissionTip,
      @NonNull SwipeRefreshLayout srlChatList, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.chatAllMessage = chatAllMessage;
    this.chatRecyclerview = chatRecyclerview;
    this.chatServicedMessage = chatServicedMessage;
    this.chatServicingMessage = chatServicingMessage;
    this.llChatUnusualView = llChatUnusualView;
    this.llPermissionTip = llPermissionTip;
    this.srlChatList = srlChatList;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params and attaching happens below; passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.im_chat_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.chat_all_message;
      TextView chatAllMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatAllMessage == null) {
        break missingId;
      }

      id = R.id.chat_recyclerview;
      RecyclerView chatRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerview == null) {
        break missingId;
      }

      id = R.id.chat_serviced_message;
      TextView chatServicedMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatServicedMessage == null) {
        break missingId;
      }

      id = R.id.chat_servicing_message;
      TextView chatServicingMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatServicingMessage == null) {
        break missingId;
      }

      id = R.id.ll_chat_unusual_view;
      // The view at this id must itself be a ChatUnusualView; the generic lookup is inferred to
      // that type, so another class at this id fails with ClassCastException on this assignment.
      ChatUnusualView llChatUnusualView = ViewBindings.findChildViewById(rootView, id);
      if (llChatUnusualView == null) {
        break missingId;
      }

      id = R.id.ll_permission_tip;
      LinearLayout llPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionTip == null) {
        break missingId;
      }

      id = R.id.srl_chat_list;
      SwipeRefreshLayout srlChatList = ViewBindings.findChildViewById(rootView, id);
      if (srlChatList == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException, even after all
      // eight lookups have succeeded.
      return new ImChatFragmentLayoutBinding((LinearLayout) rootView, chatAllMessage,
          chatRecyclerview, chatServicedMessage, chatServicingMessage, llChatUnusualView,
          llPermissionTip, srlChatList, tvGuide);
    }
    // E.g. if both srl_chat_list and tv_guide are absent, srl_chat_list is reported because it is
    // checked first; getResourceName yields a name of the form package:id/srl_chat_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
