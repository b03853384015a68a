/*
 * Binds a layout made of one TextView, exposed both as the root and as tvWhichQuestion; bind only
 * checks for null and casts, with no ID lookup.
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

public final class ImLingxiWhichQuestionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvWhichQuestion;

  private ImLingxiWhichQuestionItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvWhichQuestion) {
    this.rootView = rootView;
    this.tvWhichQuestion = tvWhichQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImLingxiWhichQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImLingxiWhichQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attachToParent decides whether the TextView
    // is added to it.
    View root = inflater.inflate(R.layout.im_lingxi_which_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImLingxiWhichQuestionItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check stops a null root from producing a
    // binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException at this cast.
    TextView tvWhichQuestion = (TextView) rootView;

    return new ImLingxiWhichQuestionItemBinding((TextView) rootView, tvWhichQuestion);
  }
}
