/*
 * Binds a consultant_item_search_words_old row whose root is a ConstraintLayout holding one
 * required TextView. bind finds the TextView below the root or throws a NullPointerException
 * naming tv_search_words.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

/**
 * Unlike ConsultantItemSearchWordsBinding, this binding has a ConstraintLayout root, so getRoot
 * returns that type.
 */
public final class ConsultantItemSearchWordsOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearchWords;

  private ConsultantItemSearchWordsOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSearchWords) {
    this.rootView = rootView;
    this.tvSearchWords = tvSearchWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemSearchWordsOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemSearchWordsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. It is added to parent afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.consultant_item_search_words_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is a single lookup, so the only id the error path can report is tv_search_words.
   */
  @NonNull
  public static ConsultantItemSearchWordsOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_search_words;
      TextView tvSearchWords = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWords == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A view of any other type throws ClassCastException
      // here.
      return new ConsultantItemSearchWordsOldBinding((ConstraintLayout) rootView, tvSearchWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
