/*
 * Gives typed access to the eight views of the activity_answer_publish layout. Both inflate
 * overloads end in bind, which also accepts a root the caller inflated elsewhere. bind looks up
 * every id in a fixed order and builds the holder through the private constructor only when all
 * are present; otherwise it throws, naming the first missing id.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.activity_answer_publish.
 */
public final class ActivityAnswerPublishBinding implements ViewBinding {
  /**
   * Reached through getRoot as a LinearLayout; bind's cast enforces that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Private, so instances exist only through bind; the arguments follow bind's lookup order, and
   * same-typed ones swapped would compile but point fields at the wrong views.
   */
  private ActivityAnswerPublishBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuestion, @NonNull ImageView ivClose, @NonNull EditText etAnswer, @NonNull TextView tvCount, @NonNull TextView tvPublish, @NonNull ImageView ivCloseTip, @NonNull RelativeLayout rlTip, @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.ivClose = ivClose;
    this.etAnswer = etAnswer;
    this.tvCount = tvCount;
    this.tvPublish = tvPublish;
    this.ivCloseTip = ivCloseTip;
    this.rlTip = rlTip;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachment happens below and only when
    // asked; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_answer_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerPublishBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search means a break leaves it on the view that was not found, and
    // the first missing view in this order is the one reported.
    missingId: {
      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.et_answer;
      // The result is cast to EditText on assignment, so a different view class under this id
      // throws ClassCastException rather than reaching the missing-id path.
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.iv_close_tip;
      ImageView ivCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // A second LinearLayout nested under the root, found by its own id; the root itself is not
      // returned by this search.
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; a root that is not a LinearLayout
      // fails at this cast.
      return new ActivityAnswerPublishBinding((LinearLayout) rootView, tvQuestion, ivClose, etAnswer, tvCount, tvPublish, ivCloseTip, rlTip, llTitle);
    }
    // Turns the numeric id from the failed step into its resource name so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
