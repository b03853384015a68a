/*
 * Holds typed references to the views of the fragment_voice_question layout: a LinearLayout root,
 * a list and an included empty-state block. Both inflate overloads end in bind, which checks rv
 * and then include and throws on the first one it cannot find.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.fragment_voice_question.
 */
public final class FragmentVoiceQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holder of the included empty-state layout, bound from the view found under the include id.
   */
  @NonNull
  public final IncludeDataEmptyBinding include;

  private FragmentVoiceQuestionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv, @NonNull IncludeDataEmptyBinding include) {
    this.rootView = rootView;
    this.rv = rv;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; added to parent only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if rv is found but include is not, the message ends in
    // id/include; a view missing inside the include throws from IncludeDataEmptyBinding.bind
    // instead.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.include;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      IncludeDataEmptyBinding include = IncludeDataEmptyBinding.bind(includeView);

      return new FragmentVoiceQuestionBinding((LinearLayout) rootView, rv, include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
