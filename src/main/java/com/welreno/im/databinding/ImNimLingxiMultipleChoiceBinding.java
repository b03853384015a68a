/*
 * Binds the multiple-choice layout, a ConstraintLayout root holding a title TextView, a confirm
 * TextView and a RecyclerView. inflate creates the tree from the layout resource, and bind finds
 * the three children in the order confirm, title, list, returning the holder only when all three
 * exist. Any absent child ends bind with a NullPointerException that names it.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImNimLingxiMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmMultipleChoice;

  @NonNull
  public final TextView multipleChoiceTitle;

  @NonNull
  public final RecyclerView multipleQuestionRv;

  private ImNimLingxiMultipleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmMultipleChoice, @NonNull TextView multipleChoiceTitle,
      @NonNull RecyclerView multipleQuestionRv) {
    this.rootView = rootView;
    this.confirmMultipleChoice = confirmMultipleChoice;
    this.multipleChoiceTitle = multipleChoiceTitle;
    this.multipleQuestionRv = multipleQuestionRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimLingxiMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimLingxiMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_nim_lingxi_multiple_choice, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // the one-argument inflate passes null and false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimLingxiMultipleChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Execution leaves this block early only through a break, so reaching the lines after it means
    // a lookup returned null; for instance, a missing multiple_question_rv leaves id at
    // R.id.multiple_question_rv after two successful lookups.
    missingId: {
      id = R.id.confirm_multiple_choice;
      TextView confirmMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (confirmMultipleChoice == null) {
        break missingId;
      }

      id = R.id.multiple_choice_title;
      TextView multipleChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceTitle == null) {
        break missingId;
      }

      id = R.id.multiple_question_rv;
      RecyclerView multipleQuestionRv = ViewBindings.findChildViewById(rootView, id);
      if (multipleQuestionRv == null) {
        break missingId;
      }

      return new ImNimLingxiMultipleChoiceBinding((ConstraintLayout) rootView,
          confirmMultipleChoice, multipleChoiceTitle, multipleQuestionRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
