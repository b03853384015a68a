/*
 * Binds the first-question layout: a FrameLayout root holding one ImageView found by id. inflate
 * builds the view tree and hands it to bind, which resolves the child and either returns the
 * holder or throws an exception naming the missing id.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImNimLingxiFirstQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView firstQuestion;

  private ImNimLingxiFirstQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstQuestion) {
    this.rootView = rootView;
    this.firstQuestion = firstQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimLingxiFirstQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimLingxiFirstQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_nim_lingxi_first_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimLingxiFirstQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump out with id still holding the id being searched,
    // so the single throw below can name it.
    missingId: {
      id = R.id.first_question;
      ImageView firstQuestion = ViewBindings.findChildViewById(rootView, id);
      if (firstQuestion == null) {
        break missingId;
      }

      return new ImNimLingxiFirstQuestionBinding((FrameLayout) rootView, firstQuestion);
    }
    // getResourceName turns the int id into its "package:type/entry" form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
