/*
 * Holds typed references to the views of the fragment_answer_tab layout: a FrameLayout root, a
 * RecyclerView and an included empty-state block. Both inflate overloads end in bind, which finds
 * each required child by id and either builds the holder or throws, naming the first id it could
 * not find.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.fragment_answer_tab.
 */
public final class FragmentAnswerTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the included layout's own holder, so its empty-state views are reached through this
   * field instead of being looked up again.
   */
  @NonNull
  public final IncludeDataEmptyBinding include;

  private FragmentAnswerTabBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull IncludeDataEmptyBinding include) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.include = include;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; attaching happens
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_answer_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerTabBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves the exception naming the first
    // missing view; with recycler_view found and include absent, the message ends in id/include.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.include;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      IncludeDataEmptyBinding include = IncludeDataEmptyBinding.bind(includeView);

      return new FragmentAnswerTabBinding((FrameLayout) rootView, recyclerView, include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
