/*
 * Holds typed references to the views of the ai_chat_activity layout, so callers do not have to
 * look each one up by id. Callers get an instance in one of two ways: through inflate, which
 * inflates the layout and passes the root to bind, or through bind on a root they already have.
 * bind resolves all fourteen required child ids before the private constructor runs, so every
 * public field is non-null once an instance exists. The first id that cannot be found stops the
 * lookup and is reported by resource name in a NullPointerException.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.ai_chat_activity.
 */
public final class AiChatActivityBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot. bind casts whatever root it receives to
   * LinearLayout, so a root of another type passes every child lookup and then fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText et;

  /**
   * Typed as plain View, so any widget carrying R.id.view_fake satisfies the binding. Callers must
   * cast it themselves to use subtype methods.
   */
  @NonNull
  public final View viewFake;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ImageView ivJumpQingzhou;

  @NonNull
  public final TextView tvBuyRecords;

  @NonNull
  public final ImageView ivAiAvatar;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  /**
   * Also held as a plain View rather than a button class, so any view with R.id.btn_send binds
   * here.
   */
  @NonNull
  public final View btnSend;

  /**
   * findChildViewById is generic and the cast happens at the assignment in bind. A view of another
   * class under R.id.srl_chat_msg therefore throws ClassCastException there instead of binding.
   */
  @NonNull
  public final SmartRefreshLayout srlChatMsg;

  @NonNull
  public final TextView tvAiName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final FrameLayout fl;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * Several parameters share a type, so the argument order in bind must match this list exactly.
   */
  private AiChatActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv, @NonNull EditText et, @NonNull View viewFake, @NonNull TextView tvCountdown, @NonNull ImageView ivJumpQingzhou, @NonNull TextView tvBuyRecords, @NonNull ImageView ivAiAvatar, @NonNull ImageView ivAudio, @NonNull ImageView ivBack, @NonNull View btnSend, @NonNull SmartRefreshLayout srlChatMsg, @NonNull TextView tvAiName, @NonNull TextView tvTip, @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.rv = rv;
    this.et = et;
    this.viewFake = viewFake;
    this.tvCountdown = tvCountdown;
    this.ivJumpQingzhou = ivJumpQingzhou;
    this.tvBuyRecords = tvBuyRecords;
    this.ivAiAvatar = ivAiAvatar;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.btnSend = btnSend;
    this.srlChatMsg = srlChatMsg;
    this.tvAiName = tvAiName;
    this.tvTip = tvTip;
    this.fl = fl;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, the type bind casts the root to, so callers can
   * use it as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params from the layout file are
   * not resolved against any container.
   */
  @NonNull
  public static AiChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params. Attaching happens below, which keeps the inflated root, not the parent, as the view
    // passed to bind.
    View root = inflater.inflate(R.layout.ai_chat_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break therefore leaves id naming the first
    // missing view in this order, with rv checked first and fl last.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.view_fake;
      View viewFake = ViewBindings.findChildViewById(rootView, id);
      if (viewFake == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.iv_jump_qingzhou;
      ImageView ivJumpQingzhou = ViewBindings.findChildViewById(rootView, id);
      if (ivJumpQingzhou == null) {
        break missingId;
      }

      id = R.id.tv_buy_records;
      TextView tvBuyRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyRecords == null) {
        break missingId;
      }

      id = R.id.iv_ai_avatar;
      ImageView ivAiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAiAvatar == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btn_send;
      View btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.srl_chat_msg;
      SmartRefreshLayout srlChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (srlChatMsg == null) {
        break missingId;
      }

      id = R.id.tv_ai_name;
      TextView tvAiName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new AiChatActivityBinding((LinearLayout) rootView, rv, et, viewFake, tvCountdown, ivJumpQingzhou, tvBuyRecords, ivAiAvatar, ivAudio, ivBack, btnSend, srlChatMsg, tvAiName, tvTip, fl);
    }
    // getResourceName turns the int id into package:type/entry form. For example, a missing
    // R.id.et gives a name ending in id/et, which is more readable in the exception than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
