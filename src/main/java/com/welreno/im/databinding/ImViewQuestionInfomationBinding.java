/*
 * Binds a question-entry screen. It has a back button, a horizontally scrolling tips strip, a
 * problem text input inside a constraint layout, a send area, a list, and text labels for title,
 * current problem, duration, impact, send, skip and finish. The inflate overloads create the tree
 * and pass its root to bind. bind looks up fourteen children by id in field order and builds the
 * holder, or throws naming the first id it cannot find.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImViewQuestionInfomationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etInputProblem;

  @NonNull
  public final HorizontalScrollView hsvProblemTips;

  @NonNull
  public final ImageView leftBackBtn;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvCurProblem;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvProblemImpact;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The private constructor means instances come only from bind, after every required child has
   * been found.
   */
  private ImViewQuestionInfomationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull EditText etInputProblem,
      @NonNull HorizontalScrollView hsvProblemTips, @NonNull ImageView leftBackBtn,
      @NonNull LinearLayout llSend, @NonNull RecyclerView recycle, @NonNull TextView tvCurProblem,
      @NonNull TextView tvDuration, @NonNull TextView tvFinish, @NonNull TextView tvProblem,
      @NonNull TextView tvProblemImpact, @NonNull TextView tvSend, @NonNull TextView tvSkip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.etInputProblem = etInputProblem;
    this.hsvProblemTips = hsvProblemTips;
    this.leftBackBtn = leftBackBtn;
    this.llSend = llSend;
    this.recycle = recycle;
    this.tvCurProblem = tvCurProblem;
    this.tvDuration = tvDuration;
    this.tvFinish = tvFinish;
    this.tvProblem = tvProblem;
    this.tvProblemImpact = tvProblemImpact;
    this.tvSend = tvSend;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewQuestionInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root is neither attached nor given parent-derived layout params. The
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImViewQuestionInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the new root. Passing false keeps the inflated root
    // as the value handed to bind.
    View root = inflater.inflate(R.layout.im_view_question_infomation, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImViewQuestionInfomationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id pointing at the absent view.
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_input_problem;
      EditText etInputProblem = ViewBindings.findChildViewById(rootView, id);
      if (etInputProblem == null) {
        break missingId;
      }

      id = R.id.hsv_problem_tips;
      HorizontalScrollView hsvProblemTips = ViewBindings.findChildViewById(rootView, id);
      if (hsvProblemTips == null) {
        break missingId;
      }

      // The back button is looked up like every other child, so a layout without left_back_btn
      // stops binding here even if later views exist.
      id = R.id.left_back_btn;
      ImageView leftBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBackBtn == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_cur_problem;
      TextView tvCurProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvCurProblem == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_problem_impact;
      TextView tvProblemImpact = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemImpact == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all fourteen lookups succeed. A missing view is
      // reported before a wrong root type would surface as ClassCastException.
      return new ImViewQuestionInfomationBinding((LinearLayout) rootView, clInput, etInputProblem,
          hsvProblemTips, leftBackBtn, llSend, recycle, tvCurProblem, tvDuration, tvFinish,
          tvProblem, tvProblemImpact, tvSend, tvSkip, tvTitle);
    }
    // Example: if tv_duration is absent while the earlier ids are found, id holds tv_duration here
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
