/*
 * Gives typed, final access to the views of the chat text-input layout: the edit box, the buttons,
 * the switch and send frames, and the referred-message row. The inflate overloads build
 * R.layout.im_nim_message_activity_text_layout and forward the tree to bind. bind resolves each
 * required child by id in a fixed order and hands all of them to the private constructor. If any
 * child is absent, no binding is created and a NullPointerException names that id.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImNimMessageActivityTextLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind also stores the same ConstraintLayout in textMessageLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button audioRecord;

  @NonNull
  public final FrameLayout audioTextSwitchLayout;

  @NonNull
  public final ImageView buttonAudioMessage;

  @NonNull
  public final ImageView buttonMoreFuntionInText;

  @NonNull
  public final TextView buttonSendMessage;

  @NonNull
  public final ImageView buttonTextMessage;

  @NonNull
  public final ConstraintLayout clInputZone;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final ImageButton ibReferDelete;

  @NonNull
  public final ImageView ivTextToggle;

  @NonNull
  public final LinearLayout llEd;

  @NonNull
  public final LinearLayout llReferMsg;

  @NonNull
  public final FrameLayout sendLayout;

  @NonNull
  public final FrameLayout switchLayout;

  /**
   * Filled by casting the root rather than by lookup, so it is identical to getRoot's result.
   */
  @NonNull
  public final ConstraintLayout textMessageLayout;

  @NonNull
  public final TextView tvReferContent;

  /**
   * Reachable only through bind, so every argument has already been found and checked for null.
   */
  private ImNimMessageActivityTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button audioRecord, @NonNull FrameLayout audioTextSwitchLayout,
      @NonNull ImageView buttonAudioMessage, @NonNull ImageView buttonMoreFuntionInText,
      @NonNull TextView buttonSendMessage, @NonNull ImageView buttonTextMessage,
      @NonNull ConstraintLayout clInputZone, @NonNull EditText editTextMessage,
      @NonNull ImageView emojiButton, @NonNull ImageButton ibReferDelete,
      @NonNull ImageView ivTextToggle, @NonNull LinearLayout llEd, @NonNull LinearLayout llReferMsg,
      @NonNull FrameLayout sendLayout, @NonNull FrameLayout switchLayout,
      @NonNull ConstraintLayout textMessageLayout, @NonNull TextView tvReferContent) {
    this.rootView = rootView;
    this.audioRecord = audioRecord;
    this.audioTextSwitchLayout = audioTextSwitchLayout;
    this.buttonAudioMessage = buttonAudioMessage;
    this.buttonMoreFuntionInText = buttonMoreFuntionInText;
    this.buttonSendMessage = buttonSendMessage;
    this.buttonTextMessage = buttonTextMessage;
    this.clInputZone = clInputZone;
    this.editTextMessage = editTextMessage;
    this.emojiButton = emojiButton;
    this.ibReferDelete = ibReferDelete;
    this.ivTextToggle = ivTextToggle;
    this.llEd = llEd;
    this.llReferMsg = llReferMsg;
    this.sendLayout = sendLayout;
    this.switchLayout = switchLayout;
    this.textMessageLayout = textMessageLayout;
    this.tvReferContent = tvReferContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimMessageActivityTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimMessageActivityTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it only borrows parent for layout params. Attaching
    // is done by the addView call below, before bind runs.
    View root = inflater.inflate(R.layout.im_nim_message_activity_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimMessageActivityTextLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // Any failed lookup leaves this block by break and reaches the shared throw. A full match
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.audioRecord;
      // ViewBindings.findChildViewById looks through the root's children and their descendants but
      // skips the root, so the root's own id cannot be found this way.
      Button audioRecord = ViewBindings.findChildViewById(rootView, id);
      if (audioRecord == null) {
        break missingId;
      }

      id = R.id.audioTextSwitchLayout;
      FrameLayout audioTextSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioTextSwitchLayout == null) {
        break missingId;
      }

      id = R.id.buttonAudioMessage;
      ImageView buttonAudioMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudioMessage == null) {
        break missingId;
      }

      id = R.id.buttonMoreFuntionInText;
      ImageView buttonMoreFuntionInText = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreFuntionInText == null) {
        break missingId;
      }

      id = R.id.buttonSendMessage;
      TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.buttonTextMessage;
      ImageView buttonTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextMessage == null) {
        break missingId;
      }

      id = R.id.cl_input_zone;
      ConstraintLayout clInputZone = ViewBindings.findChildViewById(rootView, id);
      if (clInputZone == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      ImageView emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.ib_refer_delete;
      ImageButton ibReferDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibReferDelete == null) {
        break missingId;
      }

      id = R.id.iv_text_toggle;
      ImageView ivTextToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivTextToggle == null) {
        break missingId;
      }

      id = R.id.ll_ed;
      LinearLayout llEd = ViewBindings.findChildViewById(rootView, id);
      if (llEd == null) {
        break missingId;
      }

      id = R.id.ll_refer_msg;
      LinearLayout llReferMsg = ViewBindings.findChildViewById(rootView, id);
      if (llReferMsg == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      FrameLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      FrameLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // The root itself has this id, so it is cast instead of searched for. id still holds
      // R.id.switchLayout here, but no break follows this cast, so that value is never reported
      // for it.
      ConstraintLayout textMessageLayout = (ConstraintLayout) rootView;

      id = R.id.tv_refer_content;
      TextView tvReferContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReferContent == null) {
        break missingId;
      }

      // The root is passed as both rootView and textMessageLayout.
      return new ImNimMessageActivityTextLayoutBinding((ConstraintLayout) rootView, audioRecord,
          audioTextSwitchLayout, buttonAudioMessage, buttonMoreFuntionInText, buttonSendMessage,
          buttonTextMessage, clInputZone, editTextMessage, emojiButton, ibReferDelete,
          ivTextToggle, llEd, llReferMsg, sendLayout, switchLayout, textMessageLayout,
          tvReferContent);
    }
    // getResourceName maps the numeric id to its full resource name so that the exception text
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
