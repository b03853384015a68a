/*
 * Binds the FrameLayout of R.layout.confide_load_end_view and its three TextViews, whose ids mark
 * an end state, a fail state and a loading state. The inflate overloads create the view tree,
 * optionally add it to a parent, and then call bind. bind resolves the three views by id and
 * returns a binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first id that was not found.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideLoadEndViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadMoreLoadEndView;

  @NonNull
  public final TextView loadMoreLoadFailView;

  @NonNull
  public final TextView loadMoreLoadingView;

  /**
   * Keeps the three status views side by side; this class stores references only and does not
   * choose which one is visible.
   */
  private ConfideLoadEndViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loadMoreLoadEndView, @NonNull TextView loadMoreLoadFailView,
      @NonNull TextView loadMoreLoadingView) {
    this.rootView = rootView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideLoadEndViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from any parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideLoadEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, addView on parent
    // follows, which requires a non-null parent.
    View root = inflater.inflate(R.layout.confide_load_end_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideLoadEndViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run end, fail, loading; a break leaves id at the first one absent, and that id is
    // the one reported.
    missingId: {
      id = R.id.load_more_load_end_view;
      TextView loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      TextView loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      TextView loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; the three views are stored in the same order as the
      // lookups.
      return new ConfideLoadEndViewBinding((FrameLayout) rootView, loadMoreLoadEndView,
          loadMoreLoadFailView, loadMoreLoadingView);
    }
    // Maps the failing id to its resource name so the error message can name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
