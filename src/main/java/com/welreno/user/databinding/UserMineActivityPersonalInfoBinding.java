/*
 * Binds the user_mine_activity_personal_info layout, a LinearLayout root, to ten final fields: six
 * JumpTextViews, two ImageViews, a RelativeLayout and a TitleBar. Both inflate overloads build the
 * tree and feed it to bind. bind resolves the ids in a fixed order and throws naming the first one
 * it cannot find; only when all ten resolve does it build the holder. The fields refer to views
 * within the inflated tree, and getRoot returns the root to be shown.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.JumpTextView;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class UserMineActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumpTextView jtvBirthday;

  @NonNull
  public final JumpTextView jtvCareer;

  @NonNull
  public final JumpTextView jtvJianjie;

  @NonNull
  public final JumpTextView jtvMarriageState;

  @NonNull
  public final JumpTextView jtvNick;

  @NonNull
  public final JumpTextView jtvSex;

  @NonNull
  public final ImageView persionHeadIv;

  @NonNull
  public final RelativeLayout persionHeadRel;

  @NonNull
  public final ImageView personHeadHintIv;

  @NonNull
  public final TitleBar tbTitle;

  /**
   * Reached only from bind after every view has been found, so no argument is null.
   */
  private UserMineActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull JumpTextView jtvBirthday, @NonNull JumpTextView jtvCareer,
      @NonNull JumpTextView jtvJianjie, @NonNull JumpTextView jtvMarriageState,
      @NonNull JumpTextView jtvNick, @NonNull JumpTextView jtvSex,
      @NonNull ImageView persionHeadIv, @NonNull RelativeLayout persionHeadRel,
      @NonNull ImageView personHeadHintIv, @NonNull TitleBar tbTitle) {
    this.rootView = rootView;
    this.jtvBirthday = jtvBirthday;
    this.jtvCareer = jtvCareer;
    this.jtvJianjie = jtvJianjie;
    this.jtvMarriageState = jtvMarriageState;
    this.jtvNick = jtvNick;
    this.jtvSex = jtvSex;
    this.persionHeadIv = persionHeadIv;
    this.persionHeadRel = persionHeadRel;
    this.personHeadHintIv = personHeadHintIv;
    this.tbTitle = tbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root carries no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when parent is given; attachment happens below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.user_mine_activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Example: if persion_head_rel is absent, the six JumpTextView lookups and persion_head_iv
    // succeed, and id becomes R.id.persion_head_rel. The break then carries that id past the
    // return to the throw.
    missingId: {
      id = R.id.jtv_birthday;
      JumpTextView jtvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (jtvBirthday == null) {
        break missingId;
      }

      id = R.id.jtv_career;
      JumpTextView jtvCareer = ViewBindings.findChildViewById(rootView, id);
      if (jtvCareer == null) {
        break missingId;
      }

      id = R.id.jtv_jianjie;
      JumpTextView jtvJianjie = ViewBindings.findChildViewById(rootView, id);
      if (jtvJianjie == null) {
        break missingId;
      }

      id = R.id.jtv_marriage_state;
      JumpTextView jtvMarriageState = ViewBindings.findChildViewById(rootView, id);
      if (jtvMarriageState == null) {
        break missingId;
      }

      id = R.id.jtv_nick;
      JumpTextView jtvNick = ViewBindings.findChildViewById(rootView, id);
      if (jtvNick == null) {
        break missingId;
      }

      id = R.id.jtv_sex;
      JumpTextView jtvSex = ViewBindings.findChildViewById(rootView, id);
      if (jtvSex == null) {
        break missingId;
      }

      id = R.id.persion_head_iv;
      ImageView persionHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (persionHeadIv == null) {
        break missingId;
      }

      id = R.id.persion_head_rel;
      RelativeLayout persionHeadRel = ViewBindings.findChildViewById(rootView, id);
      if (persionHeadRel == null) {
        break missingId;
      }

      id = R.id.person_head_hint_iv;
      ImageView personHeadHintIv = ViewBindings.findChildViewById(rootView, id);
      if (personHeadHintIv == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException rather than a missing-id error if the root is not
      // a LinearLayout.
      return new UserMineActivityPersonalInfoBinding((LinearLayout) rootView, jtvBirthday, jtvCareer,
          jtvJianjie, jtvMarriageState, jtvNick, jtvSex, persionHeadIv, persionHeadRel,
          personHeadHintIv, tbTitle);
    }
    // The local missingId is separate from the label of the same name; it holds the
    // package:type/entry name of whichever id stopped the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
