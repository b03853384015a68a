/*
 * Binds the feedback layout to typed references to its RelativeLayout root and eight required
 * descendants: two EditTexts, a RecyclerView, an ImageView, a TitleBar, two TextViews and a plain
 * View. Both inflate methods end in bind. bind looks up each ID in a fixed order and either builds
 * the instance through the private constructor or throws for the first missing ID. Unlike the
 * other bindings in this package, its root is a RelativeLayout, so both the field and getRoot use
 * that type.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class UserMineActivityFeedBackBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; a layout whose top element has any
   * other type fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etFeedBack;

  @NonNull
  public final EditText etInputPhone;

  /**
   * Only the RecyclerView itself is bound here; whoever uses it has to supply its adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView feedbackImgRcv;

  @NonNull
  public final ImageView ivAddImag;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as plain View, so any view class carrying the matching ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Only stores references; bind has already rejected every null child before calling this.
   */
  private UserMineActivityFeedBackBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etFeedBack, @NonNull EditText etInputPhone,
      @NonNull RecyclerView feedbackImgRcv, @NonNull ImageView ivAddImag,
      @NonNull TitleBar tbTitle, @NonNull TextView tvCommit, @NonNull TextView tvPhone,
      @NonNull View view) {
    this.rootView = rootView;
    this.etFeedBack = etFeedBack;
    this.etInputPhone = etInputPhone;
    this.feedbackImgRcv = feedbackImgRcv;
    this.ivAddImag = ivAddImag;
    this.tbTitle = tbTitle;
    this.tvCommit = tvCommit;
    this.tvPhone = tvPhone;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller must attach the returned root, which has no container
   * LayoutParams.
   */
  @NonNull
  public static UserMineActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only to build LayoutParams. Attaching here would make the inflater
    // return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.user_mine_activity_feed_back, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityFeedBackBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its ID.
    int id;
    // Any failed lookup breaks to the throw while id keeps the failing ID. For example, with both
    // tv_commit and view missing, the loop stops at tv_commit and the message names it.
    missingId: {
      id = R.id.et_feed_back;
      // If a view with this ID exists but is not an EditText, this assignment throws
      // ClassCastException instead of the missing-view exception.
      EditText etFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (etFeedBack == null) {
        break missingId;
      }

      id = R.id.et_input_phone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.feedback_img_rcv;
      RecyclerView feedbackImgRcv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImgRcv == null) {
        break missingId;
      }

      id = R.id.iv_add_imag;
      ImageView ivAddImag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImag == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // This ID is literally named view; it is required like the others, and its lookup fails only
      // when the ID is absent.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded.
      return new UserMineActivityFeedBackBinding((RelativeLayout) rootView, etFeedBack,
          etInputPhone, feedbackImgRcv, ivAddImag, tbTitle, tvCommit, tvPhone, view);
    }
    // Converts the failing integer ID to its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
