/*
 * Wraps one inflated bottom-bar layout in typed, final references to its views so callers use
 * fields instead of repeated lookups. Both inflate overloads build the tree from
 * R.layout.im_nim_message_activity_bottom_layout and pass it to bind. bind finds each required
 * child by resource id, then calls the private constructor. bind can also wrap a tree that was
 * inflated elsewhere. Every field is set once in the constructor, and a single missing child makes
 * bind throw instead of returning a partly filled object.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;
import com.welreno.nimbase.business.session.emoji.EmoticonPickerView;

public final class ImNimMessageActivityBottomLayoutBinding implements ViewBinding {
  /**
   * Top of the tree that every other field points into; it is the same object as
   * messageActivityBottomLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFirstQuestion;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final FrameLayout flStartConfide;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final HorizontalScrollView layoutTip;

  /**
   * Not found by id like the others: bind fills it by casting the root, so it always refers to the
   * view getRoot returns.
   */
  @NonNull
  public final LinearLayout messageActivityBottomLayout;

  @NonNull
  public final RecyclerView rvFirstQuestion;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvAddWechat;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvAppointmentTime;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvConfideDiscount;

  @NonNull
  public final TextView tvConsultCard;

  @NonNull
  public final TextView tvPrivateChatPartnerTime;

  @NonNull
  public final TextView tvStartConfide;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every child for
   * null.
   */
  private ImNimMessageActivityBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFirstQuestion, @NonNull EmoticonPickerView emoticonPickerView,
      @NonNull FrameLayout flStartConfide, @NonNull ImageButton ibClose,
      @NonNull HorizontalScrollView layoutTip, @NonNull LinearLayout messageActivityBottomLayout,
      @NonNull RecyclerView rvFirstQuestion, @NonNull RecyclerView rvTask,
      @NonNull TextView tvAddWechat, @NonNull TextView tvAppointment,
      @NonNull TextView tvAppointmentTime, @NonNull TextView tvComment,
      @NonNull TextView tvConfideDiscount, @NonNull TextView tvConsultCard,
      @NonNull TextView tvPrivateChatPartnerTime, @NonNull TextView tvStartConfide,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clFirstQuestion = clFirstQuestion;
    this.emoticonPickerView = emoticonPickerView;
    this.flStartConfide = flStartConfide;
    this.ibClose = ibClose;
    this.layoutTip = layoutTip;
    this.messageActivityBottomLayout = messageActivityBottomLayout;
    this.rvFirstQuestion = rvFirstQuestion;
    this.rvTask = rvTask;
    this.tvAddWechat = tvAddWechat;
    this.tvAppointment = tvAppointment;
    this.tvAppointmentTime = tvAppointmentTime;
    this.tvComment = tvComment;
    this.tvConfideDiscount = tvConfideDiscount;
    this.tvConsultCard = tvConsultCard;
    this.tvPrivateChatPartnerTime = tvPrivateChatPartnerTime;
    this.tvStartConfide = tvStartConfide;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimMessageActivityBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimMessageActivityBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater create layout params that suit
    // the parent without adding the root to it. When attaching is requested, addView below does
    // it.
    View root = inflater.inflate(R.layout.im_nim_message_activity_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing, bind throws while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ImNimMessageActivityBottomLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // The labeled block sends every failed lookup to one shared throw below. The block ends only
    // by break or by the return at its end, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.cl_first_question;
      // findChildViewById searches only the root's descendants, not the root itself, so the root's
      // own id is never looked up here.
      ConstraintLayout clFirstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (clFirstQuestion == null) {
        break missingId;
      }

      id = R.id.emoticon_picker_view;
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.fl_start_confide;
      FrameLayout flStartConfide = ViewBindings.findChildViewById(rootView, id);
      if (flStartConfide == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.layoutTip;
      HorizontalScrollView layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      // The root carries this id, and the child search skips the root, so it is taken by cast. id
      // is not updated here, so a failed cast is a ClassCastException, not the missing-view error.
      LinearLayout messageActivityBottomLayout = (LinearLayout) rootView;

      id = R.id.rv_first_question;
      RecyclerView rvFirstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvFirstQuestion == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_add_wechat;
      TextView tvAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWechat == null) {
        break missingId;
      }

      id = R.id.tvAppointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tvAppointmentTime;
      TextView tvAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentTime == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_confide_discount;
      TextView tvConfideDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvConfideDiscount == null) {
        break missingId;
      }

      id = R.id.tvConsultCard;
      TextView tvConsultCard = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultCard == null) {
        break missingId;
      }

      id = R.id.tv_private_chat_partner_time;
      TextView tvPrivateChatPartnerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChatPartnerTime == null) {
        break missingId;
      }

      id = R.id.tv_start_confide;
      TextView tvStartConfide = ViewBindings.findChildViewById(rootView, id);
      if (tvStartConfide == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as messageActivityBottomLayout.
      return new ImNimMessageActivityBottomLayoutBinding((LinearLayout) rootView, clFirstQuestion,
          emoticonPickerView, flStartConfide, ibClose, layoutTip, messageActivityBottomLayout,
          rvFirstQuestion, rvTask, tvAddWechat, tvAppointment, tvAppointmentTime, tvComment,
          tvConfideDiscount, tvConsultCard, tvPrivateChatPartnerTime, tvStartConfide, tvTip);
    }
    // Converts the numeric id left by the failed step into its full resource name, so the message
    // names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
