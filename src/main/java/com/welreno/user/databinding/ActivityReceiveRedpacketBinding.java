/*
 * Binds the views of the activity_receive_redpacket layout to typed fields so callers do not have
 * to look them up by id again. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds fifteen required children by id and stops at the first one that is absent;
 * otherwise it hands them, with the root, to the private constructor. The result is an immutable
 * holder, since every field is final and assigned once, and getRoot returns the LinearLayout the
 * tree was bound from.
 */
package com.welreno.user.databinding;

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

import com.obtenia.ydlcommon.view.CircleImageView;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class ActivityReceiveRedpacketBinding implements ViewBinding {
  /**
   * Typed as the layout's root class and exposed only through getRoot, so the ViewBinding contract
   * returns the same object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every public field below is non-null by construction, because bind throws before
   * building an instance if any lookup returns null.
   */
  @NonNull
  public final CircleImageView expertHeader;

  @NonNull
  public final TextView expertMoney;

  @NonNull
  public final TextView expertName;

  @NonNull
  public final TextView expertTime;

  @NonNull
  public final TextView receiveDivide;

  @NonNull
  public final CircleImageView receiveHead;

  @NonNull
  public final TextView receiveIntroduce;

  @NonNull
  public final TextView receiveMind;

  @NonNull
  public final TextView receiveMoney;

  @NonNull
  public final TextView receiveName;

  /**
   * Holds the view with id receive_name_; the id's trailing underscore becomes the suffix 1 in the
   * field name.
   */
  @NonNull
  public final TextView receiveName1;

  @NonNull
  public final RelativeLayout receiveReceived;

  @NonNull
  public final TextView receiveUnreceived;

  @NonNull
  public final TextView receiveView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already passed its null check.
   */
  private ActivityReceiveRedpacketBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView expertHeader, @NonNull TextView expertMoney,
      @NonNull TextView expertName, @NonNull TextView expertTime, @NonNull TextView receiveDivide,
      @NonNull CircleImageView receiveHead, @NonNull TextView receiveIntroduce,
      @NonNull TextView receiveMind, @NonNull TextView receiveMoney, @NonNull TextView receiveName,
      @NonNull TextView receiveName1, @NonNull RelativeLayout receiveReceived,
      @NonNull TextView receiveUnreceived, @NonNull TextView receiveView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.expertHeader = expertHeader;
    this.expertMoney = expertMoney;
    this.expertName = expertName;
    this.expertTime = expertTime;
    this.receiveDivide = receiveDivide;
    this.receiveHead = receiveHead;
    this.receiveIntroduce = receiveIntroduce;
    this.receiveMind = receiveMind;
    this.receiveMoney = receiveMoney;
    this.receiveName = receiveName;
    this.receiveName1 = receiveName1;
    this.receiveReceived = receiveReceived;
    this.receiveUnreceived = receiveUnreceived;
    this.receiveView = receiveView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to resolve the root's layout
    // parameters against, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater itself never attaches the view. A non-null parent is still
    // passed so that the root gets layout parameters suited to that container.
    View root = inflater.inflate(R.layout.activity_receive_redpacket, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in the fixed order below; the first lookup that yields null breaks
   * out of the labeled block with id still holding that id. For example, if both receive_money and
   * title_bar are absent, receive_money is checked first, so the exception names it.
   */
  @NonNull
  public static ActivityReceiveRedpacketBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception
    int id;
    missingId: {
      id = R.id.expert_header;
      // findChildViewById takes its return type from this variable, so a view with this id but
      // another class throws ClassCastException instead of being reported as missing.
      CircleImageView expertHeader = ViewBindings.findChildViewById(rootView, id);
      if (expertHeader == null) {
        break missingId;
      }

      id = R.id.expert_money;
      TextView expertMoney = ViewBindings.findChildViewById(rootView, id);
      if (expertMoney == null) {
        break missingId;
      }

      id = R.id.expert_name;
      TextView expertName = ViewBindings.findChildViewById(rootView, id);
      if (expertName == null) {
        break missingId;
      }

      id = R.id.expert_time;
      TextView expertTime = ViewBindings.findChildViewById(rootView, id);
      if (expertTime == null) {
        break missingId;
      }

      id = R.id.receive_divide;
      TextView receiveDivide = ViewBindings.findChildViewById(rootView, id);
      if (receiveDivide == null) {
        break missingId;
      }

      id = R.id.receive_head;
      CircleImageView receiveHead = ViewBindings.findChildViewById(rootView, id);
      if (receiveHead == null) {
        break missingId;
      }

      id = R.id.receive_introduce;
      TextView receiveIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (receiveIntroduce == null) {
        break missingId;
      }

      id = R.id.receive_mind;
      TextView receiveMind = ViewBindings.findChildViewById(rootView, id);
      if (receiveMind == null) {
        break missingId;
      }

      id = R.id.receive_money;
      TextView receiveMoney = ViewBindings.findChildViewById(rootView, id);
      if (receiveMoney == null) {
        break missingId;
      }

      id = R.id.receive_name;
      TextView receiveName = ViewBindings.findChildViewById(rootView, id);
      if (receiveName == null) {
        break missingId;
      }

      id = R.id.receive_name_;
      TextView receiveName1 = ViewBindings.findChildViewById(rootView, id);
      if (receiveName1 == null) {
        break missingId;
      }

      id = R.id.receive_received;
      RelativeLayout receiveReceived = ViewBindings.findChildViewById(rootView, id);
      if (receiveReceived == null) {
        break missingId;
      }

      id = R.id.receive_unreceived;
      TextView receiveUnreceived = ViewBindings.findChildViewById(rootView, id);
      if (receiveUnreceived == null) {
        break missingId;
      }

      id = R.id.receive_view;
      TextView receiveView = ViewBindings.findChildViewById(rootView, id);
      if (receiveView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root class throws
      // ClassCastException even after every lookup has succeeded.
      return new ActivityReceiveRedpacketBinding((LinearLayout) rootView, expertHeader, expertMoney,
          expertName, expertTime, receiveDivide, receiveHead, receiveIntroduce, receiveMind,
          receiveMoney, receiveName, receiveName1, receiveReceived, receiveUnreceived, receiveView,
          titleBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a missing view surfaces at runtime in whichever caller
    // inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
