/*
 * Binds the dialog_ai_chat layout to nineteen typed, non-null fields. inflate inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves every child id in a
 * fixed order before the constructor runs. The order matters only for errors: the first absent id
 * ends the lookup and is the one named in the thrown NullPointerException. Ids such as iv_audio,
 * tv_countdown and tv_ai_name are also used in ai_chat_activity. This causes no clash, because
 * each binding searches only beneath its own root.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.obtenia.ydlcommon.view.LoadAnimatorView;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.dialog_ai_chat.
 */
public final class DialogAiChatBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot. bind casts the supplied view to LinearLayout, so passing
   * a root of another type ends in ClassCastException after the child lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Group helper, which applies visibility and elevation to the views it
   * references. Changing its visibility affects those referenced views, not a container of its
   * own.
   */
  @NonNull
  public final Group groupAsk;

  @NonNull
  public final ConstraintLayout clAiTip;

  @NonNull
  public final TextView tvAiReply;

  @NonNull
  public final ImageView ivAudio;

  /**
   * Lottie animation view. The generic lookup in bind casts to LottieAnimationView on assignment,
   * so the view under R.id.sound_wave must be that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView soundWave;

  /**
   * Second Group helper, bound by the id R.id.group_repley as spelled in the layout. Renaming the
   * field or the id means changing both the layout and bind.
   */
  @NonNull
  public final Group groupRepley;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ImageView iconListen;

  @NonNull
  public final TextView tvAiTip;

  /**
   * Bound by exact declared type. A layout that places another view class under R.id.load_animator
   * fails with ClassCastException inside bind.
   */
  @NonNull
  public final LoadAnimatorView loadAnimator;

  @NonNull
  public final TextView tvAskAi;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final ImageView ivCai;

  @NonNull
  public final TextView tvAgain;

  /**
   * Bound as a LinearLayout container rather than a single widget, so listeners set on it apply to
   * the whole row area.
   */
  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final TextView tvAiName;

  /**
   * Private constructor called only from bind after every lookup is non-null. The nineteen
   * arguments must stay in the same order as the fields, since many share TextView or ImageView
   * types and a swap would still compile.
   */
  private DialogAiChatBinding(@NonNull LinearLayout rootView, @NonNull Group groupAsk, @NonNull ConstraintLayout clAiTip, @NonNull TextView tvAiReply, @NonNull ImageView ivAudio, @NonNull LottieAnimationView soundWave, @NonNull Group groupRepley, @NonNull ImageView ivHorn, @NonNull TextView tvCountdown, @NonNull ImageView iconListen, @NonNull TextView tvAiTip, @NonNull LoadAnimatorView loadAnimator, @NonNull TextView tvAskAi, @NonNull TextView tvListen, @NonNull ImageView ivClose, @NonNull ImageView ivZan, @NonNull ImageView ivCai, @NonNull TextView tvAgain, @NonNull LinearLayout llSend, @NonNull TextView tvAiName) {
    this.rootView = rootView;
    this.groupAsk = groupAsk;
    this.clAiTip = clAiTip;
    this.tvAiReply = tvAiReply;
    this.ivAudio = ivAudio;
    this.soundWave = soundWave;
    this.groupRepley = groupRepley;
    this.ivHorn = ivHorn;
    this.tvCountdown = tvCountdown;
    this.iconListen = iconListen;
    this.tvAiTip = tvAiTip;
    this.loadAnimator = loadAnimator;
    this.tvAskAi = tvAskAi;
    this.tvListen = tvListen;
    this.ivClose = ivClose;
    this.ivZan = ivZan;
    this.ivCai = ivCai;
    this.tvAgain = tvAgain;
    this.llSend = llSend;
    this.tvAiName = tvAiName;
  }

  /**
   * Returns the LinearLayout root that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attaching. The caller is left to add getRoot to
   * a window or container.
   */
  @NonNull
  public static DialogAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater. This way parent only contributes
    // layout params and the inflated view itself is returned.
    View root = inflater.inflate(R.layout.dialog_ai_chat, parent, false);
    // parent must not be null when attachToParent is true, since addView is invoked on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child beneath rootView, throwing on the first that is missing.
   */
  @NonNull
  public static DialogAiChatBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. After a break it still holds the id that failed, with
    // group_ask checked first and tv_ai_name last.
    missingId: {
      id = R.id.group_ask;
      Group groupAsk = ViewBindings.findChildViewById(rootView, id);
      if (groupAsk == null) {
        break missingId;
      }

      id = R.id.cl_ai_tip;
      ConstraintLayout clAiTip = ViewBindings.findChildViewById(rootView, id);
      if (clAiTip == null) {
        break missingId;
      }

      id = R.id.tv_ai_reply;
      TextView tvAiReply = ViewBindings.findChildViewById(rootView, id);
      if (tvAiReply == null) {
        break missingId;
      }

      // iv_audio is the same id used by ai_chat_activity, and it is found here only within this
      // layout's root.
      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.sound_wave;
      LottieAnimationView soundWave = ViewBindings.findChildViewById(rootView, id);
      if (soundWave == null) {
        break missingId;
      }

      id = R.id.group_repley;
      Group groupRepley = ViewBindings.findChildViewById(rootView, id);
      if (groupRepley == null) {
        break missingId;
      }

      id = R.id.iv_horn;
      ImageView ivHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.icon_listen;
      ImageView iconListen = ViewBindings.findChildViewById(rootView, id);
      if (iconListen == null) {
        break missingId;
      }

      id = R.id.tv_ai_tip;
      TextView tvAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }

      id = R.id.load_animator;
      LoadAnimatorView loadAnimator = ViewBindings.findChildViewById(rootView, id);
      if (loadAnimator == null) {
        break missingId;
      }

      id = R.id.tv_ask_ai;
      TextView tvAskAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAskAi == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      TextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.iv_cai;
      ImageView ivCai = ViewBindings.findChildViewById(rootView, id);
      if (ivCai == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.tv_ai_name;
      TextView tvAiName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiName == null) {
        break missingId;
      }

      // Runs only when all nineteen views were found. The root cast here is the last thing that
      // can fail.
      return new DialogAiChatBinding((LinearLayout) rootView, groupAsk, clAiTip, tvAiReply, ivAudio, soundWave, groupRepley, ivHorn, tvCountdown, iconListen, tvAiTip, loadAnimator, tvAskAi, tvListen, ivClose, ivZan, ivCai, tvAgain, llSend, tvAiName);
    }
    // Resolves the failing id to its resource name for the message. getResourceName itself throws
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
