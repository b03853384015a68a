/*
 * Holds typed references to the views of the message fragment layout. inflate builds the tree from
 * the layout and passes it to bind. bind looks up each required view by id, in a fixed order,
 * under the root. Only if every lookup succeeds does it hand them, with the root, to the private
 * constructor. The first id that yields no view stops the lookup and goes into the exception
 * message, so a binding is never returned with a null field. The root must be a LinearLayout,
 * since bind and getRoot both treat it as one.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;
import com.welreno.nimbase.common.ui.imageview.HeadImageView;
import com.welreno.uikit.business.session.helper.MsgBkImageView;

/**
 * Instances are immutable: each field is final and set once by the constructor, which only bind
 * calls.
 */
public final class ImYdlNimMessageFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field below stays non-null for the binding's whole life, because bind refuses to build a
   * binding with any view missing.
   */
  @NonNull
  public final LinearLayout actionCall;

  @NonNull
  public final LinearLayout actionFeedback;

  @NonNull
  public final LinearLayout actionHelp;

  @NonNull
  public final TextView assessmentBtn;

  @NonNull
  public final TextView assessmentContent;

  @NonNull
  public final LinearLayout assessmentHint;

  @NonNull
  public final ImageView assessmentImgLeft;

  @NonNull
  public final LinearLayout calendarHint;

  /**
   * Typed as the androidx ConstraintLayout, so the layout must use that class under
   * cl_assistant_wx or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout clAssistantWx;

  @NonNull
  public final ImageView confideIcon;

  @NonNull
  public final TextView confideLastTime;

  @NonNull
  public final TextView confideTextLeft;

  @NonNull
  public final RelativeLayout constraintLl;

  @NonNull
  public final FrameLayout flQuestionContent;

  @NonNull
  public final ImageView imgAntation;

  @NonNull
  public final ImageView imgCancel;

  /**
   * Typed as HeadImageView, so a plain ImageView under this id would fail the cast in bind.
   */
  @NonNull
  public final HeadImageView ivAssistantWxHead;

  @NonNull
  public final FrameLayout layoutPlayAudio;

  @NonNull
  public final RelativeLayout linActions;

  @NonNull
  public final LinearLayout llActionsYi;

  @NonNull
  public final LinearLayout llInfoDetail;

  @NonNull
  public final LinearLayout llTextConfide;

  /**
   * Typed as MsgBkImageView; the same cast rule applies as for the head image.
   */
  @NonNull
  public final MsgBkImageView messageActivityBackground;

  /**
   * This container and messageListView are separate lookups, so each id must exist on its own.
   */
  @NonNull
  public final FrameLayout messageActivityListViewContainer;

  /**
   * Looked up like the other views, so the layout must already contain it under the root when bind
   * runs.
   */
  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final TextView noticeBtn;

  @NonNull
  public final TextView questionMultiple;

  @NonNull
  public final FrameLayout quickFl;

  @NonNull
  public final RelativeLayout rlConsultNow;

  @NonNull
  public final RelativeLayout rlContain;

  @NonNull
  public final RelativeLayout rlDoctorName;

  @NonNull
  public final TextView time;

  /**
   * Held as a Chronometer, so callers can start and stop it through this reference without a cast.
   */
  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView timerTip;

  @NonNull
  public final LinearLayout timerTipContainer;

  @NonNull
  public final LinearLayout topViewContainer;

  @NonNull
  public final TextView tvAssistantWxName;

  @NonNull
  public final TextView tvAssistantWxTip;

  @NonNull
  public final TextView tvConsultNow;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvFrom;

  /**
   * Typed as plain View, so any view class under view_empty is accepted.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * bind calls this only after confirming every argument is non-null.
   */
  private ImYdlNimMessageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionCall, @NonNull LinearLayout actionFeedback,
      @NonNull LinearLayout actionHelp, @NonNull TextView assessmentBtn,
      @NonNull TextView assessmentContent, @NonNull LinearLayout assessmentHint,
      @NonNull ImageView assessmentImgLeft, @NonNull LinearLayout calendarHint,
      @NonNull ConstraintLayout clAssistantWx, @NonNull ImageView confideIcon,
      @NonNull TextView confideLastTime, @NonNull TextView confideTextLeft,
      @NonNull RelativeLayout constraintLl, @NonNull FrameLayout flQuestionContent,
      @NonNull ImageView imgAntation, @NonNull ImageView imgCancel,
      @NonNull HeadImageView ivAssistantWxHead, @NonNull FrameLayout layoutPlayAudio,
      @NonNull RelativeLayout linActions, @NonNull LinearLayout llActionsYi,
      @NonNull LinearLayout llInfoDetail, @NonNull LinearLayout llTextConfide,
      @NonNull MsgBkImageView messageActivityBackground,
      @NonNull FrameLayout messageActivityListViewContainer, @NonNull RecyclerView messageListView,
      @NonNull TextView noticeBtn, @NonNull TextView questionMultiple,
      @NonNull FrameLayout quickFl, @NonNull RelativeLayout rlConsultNow,
      @NonNull RelativeLayout rlContain, @NonNull RelativeLayout rlDoctorName, @NonNull TextView time,
      @NonNull Chronometer timer, @NonNull TextView timerTip,
      @NonNull LinearLayout timerTipContainer, @NonNull LinearLayout topViewContainer,
      @NonNull TextView tvAssistantWxName, @NonNull TextView tvAssistantWxTip,
      @NonNull TextView tvConsultNow, @NonNull TextView tvDoctorName, @NonNull TextView tvFrom,
      @NonNull View viewEmpty) {
    // Assignment order does not matter; no field is read during construction.
    this.rootView = rootView;
    this.actionCall = actionCall;
    this.actionFeedback = actionFeedback;
    this.actionHelp = actionHelp;
    this.assessmentBtn = assessmentBtn;
    this.assessmentContent = assessmentContent;
    this.assessmentHint = assessmentHint;
    this.assessmentImgLeft = assessmentImgLeft;
    this.calendarHint = calendarHint;
    this.clAssistantWx = clAssistantWx;
    this.confideIcon = confideIcon;
    this.confideLastTime = confideLastTime;
    this.confideTextLeft = confideTextLeft;
    this.constraintLl = constraintLl;
    this.flQuestionContent = flQuestionContent;
    this.imgAntation = imgAntation;
    this.imgCancel = imgCancel;
    this.ivAssistantWxHead = ivAssistantWxHead;
    this.layoutPlayAudio = layoutPlayAudio;
    this.linActions = linActions;
    this.llActionsYi = llActionsYi;
    this.llInfoDetail = llInfoDetail;
    this.llTextConfide = llTextConfide;
    this.messageActivityBackground = messageActivityBackground;
    this.messageActivityListViewContainer = messageActivityListViewContainer;
    this.messageListView = messageListView;
    this.noticeBtn = noticeBtn;
    this.questionMultiple = questionMultiple;
    this.quickFl = quickFl;
    this.rlConsultNow = rlConsultNow;
    this.rlContain = rlContain;
    this.rlDoctorName = rlDoctorName;
    this.time = time;
    this.timer = timer;
    this.timerTip = timerTip;
    this.timerTipContainer = timerTipContainer;
    this.topViewContainer = topViewContainer;
    this.tvAssistantWxName = tvAssistantWxName;
    this.tvAssistantWxTip = tvAssistantWxTip;
    this.tvConsultNow = tvConsultNow;
    this.tvDoctorName = tvDoctorName;
    this.tvFrom = tvFrom;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was inflated or passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ImYdlNimMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until
    // something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImYdlNimMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A parent, when given, still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.im_ydl_nim_message_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything; it only searches and casts, so it also works on a view tree
   * inflated elsewhere from the same layout.
   */
  @NonNull
  public static ImYdlNimMessageFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // not found. Later ids are not checked.
    missingId: {
      id = R.id.action_call;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null if nothing matches. A view of another class under this id throws
      // ClassCastException at this assignment instead of breaking.
      LinearLayout actionCall = ViewBindings.findChildViewById(rootView, id);
      if (actionCall == null) {
        break missingId;
      }

      id = R.id.action_feedback;
      LinearLayout actionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (actionFeedback == null) {
        break missingId;
      }

      id = R.id.action_help;
      LinearLayout actionHelp = ViewBindings.findChildViewById(rootView, id);
      if (actionHelp == null) {
        break missingId;
      }

      // Each block has the same shape: set id, look up, break on null. The id must be set before
      // the lookup so the error names the right view.
      id = R.id.assessment_btn;
      TextView assessmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (assessmentBtn == null) {
        break missingId;
      }

      id = R.id.assessment_content;
      TextView assessmentContent = ViewBindings.findChildViewById(rootView, id);
      if (assessmentContent == null) {
        break missingId;
      }

      id = R.id.assessment_hint;
      LinearLayout assessmentHint = ViewBindings.findChildViewById(rootView, id);
      if (assessmentHint == null) {
        break missingId;
      }

      id = R.id.assessment_img_left;
      ImageView assessmentImgLeft = ViewBindings.findChildViewById(rootView, id);
      if (assessmentImgLeft == null) {
        break missingId;
      }

      id = R.id.calendar_hint;
      LinearLayout calendarHint = ViewBindings.findChildViewById(rootView, id);
      if (calendarHint == null) {
        break missingId;
      }

      // Reordering these blocks changes only which view gets reported when several are absent.
      id = R.id.cl_assistant_wx;
      ConstraintLayout clAssistantWx = ViewBindings.findChildViewById(rootView, id);
      if (clAssistantWx == null) {
        break missingId;
      }

      id = R.id.confideIcon;
      ImageView confideIcon = ViewBindings.findChildViewById(rootView, id);
      if (confideIcon == null) {
        break missingId;
      }

      id = R.id.confideLastTime;
      TextView confideLastTime = ViewBindings.findChildViewById(rootView, id);
      if (confideLastTime == null) {
        break missingId;
      }

      id = R.id.confideTextLeft;
      TextView confideTextLeft = ViewBindings.findChildViewById(rootView, id);
      if (confideTextLeft == null) {
        break missingId;
      }

      id = R.id.constraint_ll;
      RelativeLayout constraintLl = ViewBindings.findChildViewById(rootView, id);
      if (constraintLl == null) {
        break missingId;
      }

      id = R.id.fl_question_content;
      FrameLayout flQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (flQuestionContent == null) {
        break missingId;
      }

      id = R.id.img_antation;
      ImageView imgAntation = ViewBindings.findChildViewById(rootView, id);
      if (imgAntation == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.iv_assistant_wx_head;
      HeadImageView ivAssistantWxHead = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistantWxHead == null) {
        break missingId;
      }

      id = R.id.layoutPlayAudio;
      FrameLayout layoutPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayAudio == null) {
        break missingId;
      }

      id = R.id.lin_actions;
      RelativeLayout linActions = ViewBindings.findChildViewById(rootView, id);
      if (linActions == null) {
        break missingId;
      }

      id = R.id.ll_actions_yi;
      LinearLayout llActionsYi = ViewBindings.findChildViewById(rootView, id);
      if (llActionsYi == null) {
        break missingId;
      }

      id = R.id.ll_info_detail;
      LinearLayout llInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDetail == null) {
        break missingId;
      }

      id = R.id.ll_text_confide;
      LinearLayout llTextConfide = ViewBindings.findChildViewById(rootView, id);
      if (llTextConfide == null) {
        break missingId;
      }

      // A view of another class under this id throws at the assignment, before the null check
      // runs.
      id = R.id.message_activity_background;
      MsgBkImageView messageActivityBackground = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityBackground == null) {
        break missingId;
      }

      id = R.id.message_activity_list_view_container;
      FrameLayout messageActivityListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityListViewContainer == null) {
        break missingId;
      }

      // A missing list view aborts the whole bind like any other id. Every view in this method is
      // required.
      id = R.id.messageListView;
      RecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.noticeBtn;
      TextView noticeBtn = ViewBindings.findChildViewById(rootView, id);
      if (noticeBtn == null) {
        break missingId;
      }

      id = R.id.question_multiple;
      TextView questionMultiple = ViewBindings.findChildViewById(rootView, id);
      if (questionMultiple == null) {
        break missingId;
      }

      id = R.id.quick_fl;
      FrameLayout quickFl = ViewBindings.findChildViewById(rootView, id);
      if (quickFl == null) {
        break missingId;
      }

      // rl_consult_now, rl_contain and rl_doctor_name are declared as RelativeLayout here.
      // Changing their class in the layout requires changing these types too.
      id = R.id.rl_consult_now;
      RelativeLayout rlConsultNow = ViewBindings.findChildViewById(rootView, id);
      if (rlConsultNow == null) {
        break missingId;
      }

      id = R.id.rl_contain;
      RelativeLayout rlContain = ViewBindings.findChildViewById(rootView, id);
      if (rlContain == null) {
        break missingId;
      }

      id = R.id.rl_doctor_name;
      RelativeLayout rlDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (rlDoctorName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A plain TextView under timer would fail the Chronometer cast rather than break.
      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_tip;
      TextView timerTip = ViewBindings.findChildViewById(rootView, id);
      if (timerTip == null) {
        break missingId;
      }

      id = R.id.timer_tip_container;
      LinearLayout timerTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerTipContainer == null) {
        break missingId;
      }

      id = R.id.top_view_container;
      LinearLayout topViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (topViewContainer == null) {
        break missingId;
      }

      // Both assistant text views are required even if the layout hides them; a view with
      // visibility gone is still found by id.
      id = R.id.tv_assistant_wx_name;
      TextView tvAssistantWxName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantWxName == null) {
        break missingId;
      }

      id = R.id.tv_assistant_wx_tip;
      TextView tvAssistantWxTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantWxTip == null) {
        break missingId;
      }

      id = R.id.tv_consult_now;
      TextView tvConsultNow = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultNow == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      // This is the last check; passing it means all lookups succeeded.
      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root class throws ClassCastException
      // rather than the missing-view error.
      return new ImYdlNimMessageFragmentBinding((LinearLayout) rootView, actionCall, actionFeedback,
          actionHelp, assessmentBtn, assessmentContent, assessmentHint, assessmentImgLeft,
          calendarHint, clAssistantWx, confideIcon, confideLastTime, confideTextLeft, constraintLl,
          flQuestionContent, imgAntation, imgCancel, ivAssistantWxHead, layoutPlayAudio, linActions,
          llActionsYi, llInfoDetail, llTextConfide, messageActivityBackground,
          messageActivityListViewContainer, messageListView, noticeBtn, questionMultiple, quickFl,
          rlConsultNow, rlContain, rlDoctorName, time, timer, timerTip, timerTipContainer,
          topViewContainer, tvAssistantWxName, tvAssistantWxTip, tvConsultNow, tvDoctorName, tvFrom,
          viewEmpty);
    }
    // Reached only via break. getResourceName gives the qualified name, so a missing timer yields
    // a message ending in id/timer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a layout that lacks a required view; no binding is created in that
    // case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
