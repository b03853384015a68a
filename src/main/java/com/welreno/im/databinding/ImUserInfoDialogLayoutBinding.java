/*
 * Wraps the views of the im_user_info_dialog_layout layout in typed final fields: six text views,
 * one image view and two container layouts. Both inflate overloads create the tree and hand it to
 * bind, which resolves nine ids under the RelativeLayout root in a fixed order. The instance is
 * built only when all are found; otherwise bind throws, naming the first id it missed.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUserInfoDialogLayoutBinding implements ViewBinding {
  /**
   * Private; callers get it from getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dialogUserDetailBg;

  @NonNull
  public final TextView userInfoDialogAgeTv;

  @NonNull
  public final ImageView userInfoDialogClose;

  @NonNull
  public final TextView userInfoDialogConsultTypeTv;

  @NonNull
  public final TextView userInfoDialogQuestionDesLeftTv;

  @NonNull
  public final TextView userInfoDialogQuestionDesTv;

  @NonNull
  public final TextView userInfoDialogSexTv;

  @NonNull
  public final RelativeLayout userInfoDialogSourceFrom;

  @NonNull
  public final TextView userInfoDialogSourceFromTv;

  /**
   * Private; bind is the only caller and has checked every argument for null first.
   */
  private ImUserInfoDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogUserDetailBg, @NonNull TextView userInfoDialogAgeTv,
      @NonNull ImageView userInfoDialogClose, @NonNull TextView userInfoDialogConsultTypeTv,
      @NonNull TextView userInfoDialogQuestionDesLeftTv,
      @NonNull TextView userInfoDialogQuestionDesTv, @NonNull TextView userInfoDialogSexTv,
      @NonNull RelativeLayout userInfoDialogSourceFrom,
      @NonNull TextView userInfoDialogSourceFromTv) {
    this.rootView = rootView;
    this.dialogUserDetailBg = dialogUserDetailBg;
    this.userInfoDialogAgeTv = userInfoDialogAgeTv;
    this.userInfoDialogClose = userInfoDialogClose;
    this.userInfoDialogConsultTypeTv = userInfoDialogConsultTypeTv;
    this.userInfoDialogQuestionDesLeftTv = userInfoDialogQuestionDesLeftTv;
    this.userInfoDialogQuestionDesTv = userInfoDialogQuestionDesTv;
    this.userInfoDialogSexTv = userInfoDialogSexTv;
    this.userInfoDialogSourceFrom = userInfoDialogSourceFrom;
    this.userInfoDialogSourceFromTv = userInfoDialogSourceFromTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so no container supplies the root's layout params.
   */
  @NonNull
  public static ImUserInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUserInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies only layout params here, since the inflater is told not to attach;
    // attaching is done by addView.
    View root = inflater.inflate(R.layout.im_user_info_dialog_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUserInfoDialogLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that failed, not the last one
    // tried.
    int id;
    // Each null result breaks from this labeled block to the throw; the return is reached only
    // when all nine views are found.
    missingId: {
      id = R.id.dialog_user_detail_bg;
      LinearLayout dialogUserDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogUserDetailBg == null) {
        break missingId;
      }

      id = R.id.user_info_dialog_age_tv;
      TextView userInfoDialogAgeTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDialogAgeTv == null) {
        break missingId;
      }

      id = R.id.user_info_dialog_close;
      ImageView userInfoDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDialogClose == null) {
        break missingId;
      }

      id = R.id.user_info_dialog_consultType_tv;
      TextView userInfoDialogConsultTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDialogConsultTypeTv == null) {
        break missingId;
      }

      id = R.id.user_info_dialog_questionDes_left_tv;
      TextView userInfoDialogQuestionDesLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDialogQuestionDesLeftTv == null) {
        break missingId;
      }

      id = R.id.user_info_dialog_questionDes_tv;
      TextView userInfoDialogQuestionDesTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDialogQuestionDesTv == null) {
        break missingId;
      }

      id = R.id.user_info_dialog_sex_tv;
      TextView userInfoDialogSexTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDialogSexTv == null) {
        break missingId;
      }

      id = R.id.user_info_dialog_sourceFrom;
      RelativeLayout userInfoDialogSourceFrom = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDialogSourceFrom == null) {
        break missingId;
      }

      id = R.id.user_info_dialog_sourceFrom_tv;
      TextView userInfoDialogSourceFromTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoDialogSourceFromTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; other root types throw ClassCastException.
      return new ImUserInfoDialogLayoutBinding((RelativeLayout) rootView, dialogUserDetailBg,
          userInfoDialogAgeTv, userInfoDialogClose, userInfoDialogConsultTypeTv,
          userInfoDialogQuestionDesLeftTv, userInfoDialogQuestionDesTv, userInfoDialogSexTv,
          userInfoDialogSourceFrom, userInfoDialogSourceFromTv);
    }
    // Maps the failed id to its package:type/entry name. For example, if only the close image is
    // absent, the message names user_info_dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Order matters for the message: with both the sex and source text views absent, only
    // user_info_dialog_sex_tv is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
