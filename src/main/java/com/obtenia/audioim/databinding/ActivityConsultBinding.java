/*
 * Binds the views of the activity_consult layout to typed final fields. A caller either inflates
 * the layout through one of the inflate overloads, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up each required child by its resource id in a fixed
 * order, casts the root to ConstraintLayout, and only then calls the private constructor, which
 * stores every reference once. If any lookup returns null, no binding is built and a
 * NullPointerException names the first missing id; after construction the fields never change, so
 * one instance stays tied to one inflated view tree.
 */
package com.obtenia.audioim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.audioim.R;
import com.obtenia.ydlcommon.view.CircleProgressView;
import com.obtenia.ydlcommon.view.WaveView;

/**
 * Instances exist only through bind, since the constructor is private; the root view passed in
 * must be a ConstraintLayout, and the same object backs both getRoot and clRootview.
 */
public final class ActivityConsultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same object here and as
   * clRootview, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the edge of the views it
   * references; it is looked up first, so a layout without it fails before any other check.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CircleProgressView circleProgress;

  /**
   * Not found by id: bind assigns the root itself cast to ConstraintLayout, so this equals
   * getRoot() and is never a child of it.
   */
  @NonNull
  public final ConstraintLayout clRootview;

  /**
   * The second tab's container is a ConstraintLayout, while tabs one and three use the
   * LinearLayout fields llTab1 and llTab3; there is no llTab2, so code treating the three tabs
   * alike has to handle this one separately.
   */
  @NonNull
  public final ConstraintLayout clTab2;

  @NonNull
  public final FrameLayout flRemoteVideo;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references, so
   * setting visibility on groupAudio, groupAudio1 or groupVideo can show or hide several sibling
   * views in one call.
   */
  @NonNull
  public final Group groupAudio;

  @NonNull
  public final Group groupAudio1;

  @NonNull
  public final Group groupVideo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQuality;

  @NonNull
  public final ImageView ivSwitchVideo;

  @NonNull
  public final ImageView ivTab1;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivTipTop;

  @NonNull
  public final ImageView ivVideoCamera;

  @NonNull
  public final ImageView ivVideoMic;

  @NonNull
  public final ImageView ivVideoSpeaker;

  @NonNull
  public final LinearLayout layoutQuality;

  @NonNull
  public final ConstraintLayout layoutQualityGroup;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llDurationTop;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llVideoCamera;

  @NonNull
  public final LinearLayout llVideoMic;

  @NonNull
  public final LinearLayout llVideoSpeaker;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvRemainingDuration;

  @NonNull
  public final TextView tvRemainingDurationTop;

  @NonNull
  public final TextView tvSwitchVideo;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvVideoCamera;

  @NonNull
  public final TextView tvVideoMic;

  @NonNull
  public final TextView tvVideoSpeaker;

  @NonNull
  public final TextView tvWaiting;

  @NonNull
  public final WaveView waveView;

  private ActivityConsultBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CircleProgressView circleProgress, @NonNull ConstraintLayout clRootview,
      @NonNull ConstraintLayout clTab2, @NonNull FrameLayout flRemoteVideo,
      @NonNull Group groupAudio, @NonNull Group groupAudio1, @NonNull Group groupVideo,
      @NonNull ImageView ivHead, @NonNull ImageView ivQuality, @NonNull ImageView ivSwitchVideo,
      @NonNull ImageView ivTab1, @NonNull ImageView ivTab2, @NonNull ImageView ivTab3,
      @NonNull ImageView ivTip, @NonNull ImageView ivTipTop, @NonNull ImageView ivVideoCamera,
      @NonNull ImageView ivVideoMic, @NonNull ImageView ivVideoSpeaker,
      @NonNull LinearLayout layoutQuality, @NonNull ConstraintLayout layoutQualityGroup,
      @NonNull LinearLayout llDuration, @NonNull LinearLayout llDurationTop,
      @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab3,
      @NonNull LinearLayout llVideoCamera, @NonNull LinearLayout llVideoMic,
      @NonNull LinearLayout llVideoSpeaker, @NonNull TextView tvCustomer, @NonNull TextView tvDelay,
      @NonNull TextView tvDown, @NonNull TextView tvName, @NonNull TextView tvQuality,
      @NonNull TextView tvRemainingDuration, @NonNull TextView tvRemainingDurationTop,
      @NonNull TextView tvSwitchVideo, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull TextView tvTab3, @NonNull TextView tvUp, @NonNull TextView tvVideoCamera,
      @NonNull TextView tvVideoMic, @NonNull TextView tvVideoSpeaker,
      @NonNull TextView tvWaiting, @NonNull WaveView waveView) {
    // One-time assignments into final fields, so a binding cannot be repointed at another view
    // tree and a fresh one is needed after inflating the layout again.
    this.rootView = rootView;
    this.barrier = barrier;
    this.circleProgress = circleProgress;
    this.clRootview = clRootview;
    this.clTab2 = clTab2;
    this.flRemoteVideo = flRemoteVideo;
    this.groupAudio = groupAudio;
    this.groupAudio1 = groupAudio1;
    this.groupVideo = groupVideo;
    this.ivHead = ivHead;
    this.ivQuality = ivQuality;
    this.ivSwitchVideo = ivSwitchVideo;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTip = ivTip;
    this.ivTipTop = ivTipTop;
    this.ivVideoCamera = ivVideoCamera;
    this.ivVideoMic = ivVideoMic;
    this.ivVideoSpeaker = ivVideoSpeaker;
    this.layoutQuality = layoutQuality;
    this.layoutQualityGroup = layoutQualityGroup;
    this.llDuration = llDuration;
    this.llDurationTop = llDurationTop;
    this.llTab1 = llTab1;
    this.llTab3 = llTab3;
    this.llVideoCamera = llVideoCamera;
    this.llVideoMic = llVideoMic;
    this.llVideoSpeaker = llVideoSpeaker;
    this.tvCustomer = tvCustomer;
    this.tvDelay = tvDelay;
    this.tvDown = tvDown;
    this.tvName = tvName;
    this.tvQuality = tvQuality;
    this.tvRemainingDuration = tvRemainingDuration;
    this.tvRemainingDurationTop = tvRemainingDurationTop;
    this.tvSwitchVideo = tvSwitchVideo;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvUp = tvUp;
    this.tvVideoCamera = tvVideoCamera;
    this.tvVideoMic = tvVideoMic;
    this.tvVideoSpeaker = tvVideoSpeaker;
    this.tvWaiting = tvWaiting;
    this.waveView = waveView;
  }

  /**
   * Satisfies ViewBinding by returning the stored root; when the binding was made through the
   * one-argument inflate or with attachToParent false, this is the view the caller must still
   * place in a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater has no container to
   * build layout params for the root from, so the root's own layout_ attributes are not applied
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true; with a null parent and
   * attachToParent true, parent.addView throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching: the inflater then returns the layout's own
    // root rather than the parent, which bind needs in order to cast it to ConstraintLayout, while
    // a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_consult, parent, false);
    // Attaching is done by hand and before bind, so with attachToParent true the root is already
    // inside parent when a missing view makes bind throw.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shared exit of both inflate overloads; any missing view in the freshly inflated layout
    // surfaces as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout, not only one from inflate; rootView
   * itself is cast to ConstraintLayout, so a root of another class fails with ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public static ActivityConsultBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it below.
    int id;
    // The labelled block turns every failed lookup into one shared exit: id is written before each
    // lookup, so after a break it still holds the id that failed. For example, if barrier and
    // circle_progress are found but cl_tab_2 is not, id equals R.id.cl_tab_2 when control reaches
    // the lines after the block.
    missingId: {
      id = R.id.barrier;
      // findChildViewById returns the generic type expected by the assignment, so a view of
      // another class under this id fails with ClassCastException here rather than being reported
      // as missing.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      // The root is not searched by id; it is cast directly and becomes clRootview. This cast runs
      // only after the first two lookups, so a missing barrier or circle_progress is reported
      // before a wrong root class is detected.
      ConstraintLayout clRootview = (ConstraintLayout) rootView;

      // Each later block follows the same set-id, look-up, break-on-null pattern, and their order
      // decides which id is named when several are missing.
      id = R.id.cl_tab_2;
      ConstraintLayout clTab2 = ViewBindings.findChildViewById(rootView, id);
      if (clTab2 == null) {
        break missingId;
      }

      id = R.id.fl_remote_video;
      FrameLayout flRemoteVideo = ViewBindings.findChildViewById(rootView, id);
      if (flRemoteVideo == null) {
        break missingId;
      }

      id = R.id.group_audio;
      Group groupAudio = ViewBindings.findChildViewById(rootView, id);
      if (groupAudio == null) {
        break missingId;
      }

      id = R.id.group_audio_1;
      Group groupAudio1 = ViewBindings.findChildViewById(rootView, id);
      if (groupAudio1 == null) {
        break missingId;
      }

      id = R.id.group_video;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivQuality;
      ImageView ivQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivQuality == null) {
        break missingId;
      }

      id = R.id.iv_switch_video;
      ImageView ivSwitchVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchVideo == null) {
        break missingId;
      }

      id = R.id.iv_tab_1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.iv_tab_2;
      ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab2 == null) {
        break missingId;
      }

      id = R.id.iv_tab_3;
      ImageView ivTab3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_tip_top;
      ImageView ivTipTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTipTop == null) {
        break missingId;
      }

      id = R.id.iv_video_camera;
      ImageView ivVideoCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCamera == null) {
        break missingId;
      }

      id = R.id.iv_video_mic;
      ImageView ivVideoMic = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMic == null) {
        break missingId;
      }

      id = R.id.iv_video_speaker;
      ImageView ivVideoSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSpeaker == null) {
        break missingId;
      }

      id = R.id.layoutQuality;
      LinearLayout layoutQuality = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuality == null) {
        break missingId;
      }

      id = R.id.layoutQualityGroup;
      ConstraintLayout layoutQualityGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutQualityGroup == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_duration_top;
      LinearLayout llDurationTop = ViewBindings.findChildViewById(rootView, id);
      if (llDurationTop == null) {
        break missingId;
      }

      id = R.id.ll_tab_1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab_3;
      LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.ll_video_camera;
      LinearLayout llVideoCamera = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCamera == null) {
        break missingId;
      }

      id = R.id.ll_video_mic;
      LinearLayout llVideoMic = ViewBindings.findChildViewById(rootView, id);
      if (llVideoMic == null) {
        break missingId;
      }

      id = R.id.ll_video_speaker;
      LinearLayout llVideoSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvDown;
      TextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_remaining_duration;
      TextView tvRemainingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDuration == null) {
        break missingId;
      }

      id = R.id.tv_remaining_duration_top;
      TextView tvRemainingDurationTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDurationTop == null) {
        break missingId;
      }

      id = R.id.tv_switch_video;
      TextView tvSwitchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchVideo == null) {
        break missingId;
      }

      id = R.id.tv_tab_1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tvUp;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_video_camera;
      TextView tvVideoCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCamera == null) {
        break missingId;
      }

      id = R.id.tv_video_mic;
      TextView tvVideoMic = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMic == null) {
        break missingId;
      }

      id = R.id.tv_video_speaker;
      TextView tvVideoSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_waiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means no break was taken, so every local is
      // non-null.
      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Passes rootView again, cast the same way as clRootview, as the private root field; the
      // argument order mirrors the constructor's parameters one for one.
      return new ActivityConsultBinding((ConstraintLayout) rootView, barrier, circleProgress,
          clRootview, clTab2, flRemoteVideo, groupAudio, groupAudio1, groupVideo, ivHead, ivQuality,
          ivSwitchVideo, ivTab1, ivTab2, ivTab3, ivTip, ivTipTop, ivVideoCamera, ivVideoMic,
          ivVideoSpeaker, layoutQuality, layoutQualityGroup, llDuration, llDurationTop, llTab1,
          llTab3, llVideoCamera, llVideoMic, llVideoSpeaker, tvCustomer, tvDelay, tvDown, tvName,
          tvQuality, tvRemainingDuration, tvRemainingDurationTop, tvSwitchVideo, tvTab1, tvTab2,
          tvTab3, tvUp, tvVideoCamera, tvVideoMic, tvVideoSpeaker, tvWaiting, waveView);
    }
    // Only reached through a break. getResourceName turns the int id into its full name of the
    // form package:type/entry, so the message ends in something like :id/cl_tab_2 instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because later required views are not checked once one
    // fails; correcting one id may therefore reveal the next, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
