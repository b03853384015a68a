/*
 * Wraps the answer-question layout, whose root is itself a single TextView, so the binding holds
 * that one view twice: once as the root and once as answerQuestion.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.im.R;

import java.util.Objects;

public final class ImNimLingxiAnswerQuestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView answerQuestion;

  private ImNimLingxiAnswerQuestionBinding(@NonNull TextView rootView,
      @NonNull TextView answerQuestion) {
    this.rootView = rootView;
    this.answerQuestion = answerQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimLingxiAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimLingxiAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives root layout parameters from it, while false keeps the inflater from
    // attaching, so root stays the inflated view; attachToParent true then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.im_nim_lingxi_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimLingxiAnswerQuestionBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup happens here; the root is cast directly, so a root that is not a TextView
    // fails with ClassCastException.
    TextView answerQuestion = (TextView) rootView;

    return new ImNimLingxiAnswerQuestionBinding((TextView) rootView, answerQuestion);
  }
}
