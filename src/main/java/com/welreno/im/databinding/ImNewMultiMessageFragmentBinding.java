/*
 * Holds direct references to the views of the layout im_new_multi_message_fragment, so callers
 * need no repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each of the thirteen required children by ID and builds the object only once all of
 * them are found; otherwise it throws, naming the first missing ID. The root must be a
 * LinearLayout, and because the fields are final, a binding stays tied to the one tree it was
 * built from.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welreno.im.R;

public final class ImNewMultiMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout chatBtn;

  @NonNull
  public final TextView chatBtnTxt;

  @NonNull
  public final TextView chatTopUnreadNum;

  @NonNull
  public final RelativeLayout communiteBtn;

  @NonNull
  public final TextView communiteBtnTxt;

  /**
   * Declared as a plain View, so callers that need a more specific widget type must cast it
   * themselves.
   */
  @NonNull
  public final View customIndicator;

  @NonNull
  public final TextView interactTopUnreadNum;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView noticeTopUnreadNum;

  @NonNull
  public final RelativeLayout notificationBtn;

  @NonNull
  public final TextView notificationBtnTxt;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes arguments only after each was found
   * non-null.
   */
  private ImNewMultiMessageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout chatBtn, @NonNull TextView chatBtnTxt,
      @NonNull TextView chatTopUnreadNum, @NonNull RelativeLayout communiteBtn,
      @NonNull TextView communiteBtnTxt, @NonNull View customIndicator,
      @NonNull TextView interactTopUnreadNum, @NonNull LinearLayout llKefu,
      @NonNull LinearLayout llMore, @NonNull TextView noticeTopUnreadNum,
      @NonNull RelativeLayout notificationBtn, @NonNull TextView notificationBtnTxt,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.chatBtn = chatBtn;
    this.chatBtnTxt = chatBtnTxt;
    this.chatTopUnreadNum = chatTopUnreadNum;
    this.communiteBtn = communiteBtn;
    this.communiteBtnTxt = communiteBtnTxt;
    this.customIndicator = customIndicator;
    this.interactTopUnreadNum = interactTopUnreadNum;
    this.llKefu = llKefu;
    this.llMore = llMore;
    this.noticeTopUnreadNum = noticeTopUnreadNum;
    this.notificationBtn = notificationBtn;
    this.notificationBtnTxt = notificationBtnTxt;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNewMultiMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout parameters from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNewMultiMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater takes layout parameters from it
    // without adding the view; the attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.im_new_multi_message_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNewMultiMessageFragmentBinding bind(@NonNull View rootView) {
    // Each step assigns the ID before searching, so after a break id still holds the ID of the
    // view that was not found.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // path below. The checks run in a fixed order, so if both chat_btn and view_pager are absent,
    // the message names chat_btn.
    missingId: {
      id = R.id.chat_btn;
      RelativeLayout chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.chat_btn_txt;
      TextView chatBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (chatBtnTxt == null) {
        break missingId;
      }

      id = R.id.chat_top_unread_num;
      TextView chatTopUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (chatTopUnreadNum == null) {
        break missingId;
      }

      id = R.id.communite_btn;
      RelativeLayout communiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (communiteBtn == null) {
        break missingId;
      }

      id = R.id.communite_btn_txt;
      TextView communiteBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (communiteBtnTxt == null) {
        break missingId;
      }

      id = R.id.custom_indicator;
      View customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.interact_top_unread_num;
      TextView interactTopUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (interactTopUnreadNum == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.notice_top_unread_num;
      TextView noticeTopUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (noticeTopUnreadNum == null) {
        break missingId;
      }

      id = R.id.notification_btn;
      RelativeLayout notificationBtn = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtn == null) {
        break missingId;
      }

      id = R.id.notification_btn_txt;
      TextView notificationBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (notificationBtnTxt == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-ID message.
      return new ImNewMultiMessageFragmentBinding((LinearLayout) rootView, chatBtn, chatBtnTxt,
          chatTopUnreadNum, communiteBtn, communiteBtnTxt, customIndicator, interactTopUnreadNum,
          llKefu, llMore, noticeTopUnreadNum, notificationBtn, notificationBtnTxt, viewPager);
    }
    // Turns the numeric ID into its full resource name, so the failure names the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
