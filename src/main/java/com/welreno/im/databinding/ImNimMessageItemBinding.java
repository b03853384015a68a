/*
 * Binds the chat message row layout R.layout.im_nim_message_item to typed references for nineteen
 * child views, plus the root RelativeLayout, which is also exposed as messageParent. Callers get
 * an instance from an inflate overload, which inflates the layout detached and passes the new root
 * to bind, or by calling bind on a view that is already inflated, such as a recycled row. bind
 * resolves the children in a fixed order and throws as soon as one is absent, so a constructed
 * instance holds no null references. Every field is final and set once in the private constructor,
 * so the binding reflects the view tree as it was when bind ran.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;
import com.welreno.nimbase.common.ui.imageview.HeadImageView;

/**
 * 消息列表视图 item
 */
public final class ImNimMessageItemBinding implements ViewBinding {
  @NonNull
  public final TextView audioLeftSmallTip;

  @NonNull
  public final TextView audioRightSmallTip;

  @NonNull
  public final FrameLayout contentWidth;

  @NonNull
  public final ImageView ivOfficialLogo;

  @NonNull
  public final ImageView messageItemAlert;

  /**
   * 消息主体
   */
  @NonNull
  public final LinearLayout messageItemBody;

  /**
   * 具体类型消息内容
   */
  @NonNull
  public final FrameLayout messageItemContent;

  @NonNull
  public final ImageView messageItemNameIcon;

  @NonNull
  public final LinearLayout messageItemNameLayout;

  @NonNull
  public final TextView messageItemNickname;

  /**
   * 左侧头像
   */
  @NonNull
  public final HeadImageView messageItemPortraitLeft;

  /**
   * 右侧头像
   */
  @NonNull
  public final HeadImageView messageItemPortraitRight;

  @NonNull
  public final ProgressBar messageItemProgress;

  @NonNull
  public final TextView messageItemTime;

  /**
   * 消息布局外层
   */
  @NonNull
  public final RelativeLayout messageParent;

  @NonNull
  public final TextView teamAckMsg;

  @NonNull
  public final TextView textZhujiangren6;

  @NonNull
  public final TextView tvAiAssistantTag;

  @NonNull
  public final TextView tvIdentityTag;

  @NonNull
  public final TextView tvSpeechText;

  /**
   * This is the same object as messageParent, because bind casts the one root view to
   * RelativeLayout for both; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The constructor is private so that instances come only from bind, which has already
   * null-checked every argument before calling it. It only stores the references and does no
   * lookup of its own.
   */
  private ImNimMessageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioLeftSmallTip, @NonNull TextView audioRightSmallTip,
      @NonNull FrameLayout contentWidth, @NonNull ImageView ivOfficialLogo,
      @NonNull ImageView messageItemAlert, @NonNull LinearLayout messageItemBody,
      @NonNull FrameLayout messageItemContent, @NonNull ImageView messageItemNameIcon,
      @NonNull LinearLayout messageItemNameLayout, @NonNull TextView messageItemNickname,
      @NonNull HeadImageView messageItemPortraitLeft, @NonNull HeadImageView messageItemPortraitRight,
      @NonNull ProgressBar messageItemProgress, @NonNull TextView messageItemTime,
      @NonNull RelativeLayout messageParent, @NonNull TextView teamAckMsg,
      @NonNull TextView textZhujiangren6, @NonNull TextView tvAiAssistantTag,
      @NonNull TextView tvIdentityTag, @NonNull TextView tvSpeechText) {
    this.rootView = rootView;
    this.audioLeftSmallTip = audioLeftSmallTip;
    this.audioRightSmallTip = audioRightSmallTip;
    this.contentWidth = contentWidth;
    this.ivOfficialLogo = ivOfficialLogo;
    this.messageItemAlert = messageItemAlert;
    this.messageItemBody = messageItemBody;
    this.messageItemContent = messageItemContent;
    this.messageItemNameIcon = messageItemNameIcon;
    this.messageItemNameLayout = messageItemNameLayout;
    this.messageItemNickname = messageItemNickname;
    this.messageItemPortraitLeft = messageItemPortraitLeft;
    this.messageItemPortraitRight = messageItemPortraitRight;
    this.messageItemProgress = messageItemProgress;
    this.messageItemTime = messageItemTime;
    this.messageParent = messageParent;
    this.teamAckMsg = teamAckMsg;
    this.textZhujiangren6 = textZhujiangren6;
    this.tvAiAssistantTag = tvAiAssistantTag;
    this.tvIdentityTag = tvIdentityTag;
    this.tvSpeechText = tvSpeechText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into LayoutParams for
    // any container, and the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so that the root's layout_ attributes produce matching
    // LayoutParams, but attachToRoot is false, so the call returns the inflated root and not
    // parent; that root is what bind needs.
    View root = inflater.inflate(R.layout.im_nim_message_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimMessageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // being searched. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.audio_left_small_tip;
      // findChildViewById searches below the root and returns null when no view has the ID. Its
      // result takes the declared type, so a view of another class under that ID fails with
      // ClassCastException rather than reaching the null check.
      TextView audioLeftSmallTip = ViewBindings.findChildViewById(rootView, id);
      if (audioLeftSmallTip == null) {
        break missingId;
      }

      id = R.id.audio_right_small_tip;
      TextView audioRightSmallTip = ViewBindings.findChildViewById(rootView, id);
      if (audioRightSmallTip == null) {
        break missingId;
      }

      id = R.id.content_width;
      FrameLayout contentWidth = ViewBindings.findChildViewById(rootView, id);
      if (contentWidth == null) {
        break missingId;
      }

      id = R.id.iv_official_logo;
      ImageView ivOfficialLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialLogo == null) {
        break missingId;
      }

      id = R.id.message_item_alert;
      ImageView messageItemAlert = ViewBindings.findChildViewById(rootView, id);
      if (messageItemAlert == null) {
        break missingId;
      }

      id = R.id.message_item_body;
      LinearLayout messageItemBody = ViewBindings.findChildViewById(rootView, id);
      if (messageItemBody == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      FrameLayout messageItemContent = ViewBindings.findChildViewById(rootView, id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_name_icon;
      ImageView messageItemNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNameIcon == null) {
        break missingId;
      }

      id = R.id.message_item_name_layout;
      LinearLayout messageItemNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNameLayout == null) {
        break missingId;
      }

      id = R.id.message_item_nickname;
      TextView messageItemNickname = ViewBindings.findChildViewById(rootView, id);
      if (messageItemNickname == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_left;
      // The portrait views must be HeadImageView instances in the layout, for the reason given at
      // the first lookup; a plain ImageView under this ID would not bind.
      HeadImageView messageItemPortraitLeft = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPortraitLeft == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_right;
      HeadImageView messageItemPortraitRight = ViewBindings.findChildViewById(rootView, id);
      if (messageItemPortraitRight == null) {
        break missingId;
      }

      id = R.id.message_item_progress;
      ProgressBar messageItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageItemProgress == null) {
        break missingId;
      }

      id = R.id.message_item_time;
      TextView messageItemTime = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTime == null) {
        break missingId;
      }

      // The root is taken as messageParent by cast instead of by lookup, since the lookup never
      // matches the root itself. A root that is not a RelativeLayout throws ClassCastException
      // here, after the fourteen lookups above have already passed.
      RelativeLayout messageParent = (RelativeLayout) rootView;

      id = R.id.team_ack_msg;
      TextView teamAckMsg = ViewBindings.findChildViewById(rootView, id);
      if (teamAckMsg == null) {
        break missingId;
      }

      id = R.id.text_zhujiangren6;
      TextView textZhujiangren6 = ViewBindings.findChildViewById(rootView, id);
      if (textZhujiangren6 == null) {
        break missingId;
      }

      id = R.id.tv_ai_assistant_tag;
      TextView tvAiAssistantTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAssistantTag == null) {
        break missingId;
      }

      id = R.id.tv_identity_tag;
      TextView tvIdentityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTag == null) {
        break missingId;
      }

      id = R.id.tv_speech_text;
      TextView tvSpeechText = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so getRoot() and messageParent hand out the same
      // instance.
      return new ImNimMessageItemBinding((RelativeLayout) rootView, audioLeftSmallTip,
          audioRightSmallTip, contentWidth, ivOfficialLogo, messageItemAlert, messageItemBody,
          messageItemContent, messageItemNameIcon, messageItemNameLayout, messageItemNickname,
          messageItemPortraitLeft, messageItemPortraitRight, messageItemProgress, messageItemTime,
          messageParent, teamAckMsg, textZhujiangren6, tvAiAssistantTag, tvIdentityTag,
          tvSpeechText);
    }
    // This code runs only after a break. getResourceName turns the integer in id into its full
    // package:type/entry name, for example ending in id/message_item_time when the time view was
    // the first one missing, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
