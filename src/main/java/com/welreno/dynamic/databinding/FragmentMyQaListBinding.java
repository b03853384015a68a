/*
 * Holds typed references to the views of the fragment_my_qa_list layout: a LinearLayout root, the
 * list and an included empty-state block. The inflate overloads inflate the layout and hand the
 * root to bind, which checks that each required child exists before building the holder.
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
 * Views of R.layout.fragment_my_qa_list.
 */
public final class FragmentMyQaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQaList;

  /**
   * Holder of the included empty-state layout, bound from the view found under il_empty.
   */
  @NonNull
  public final IncludeDataEmptyBinding ilEmpty;

  private FragmentMyQaListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvQaList, @NonNull IncludeDataEmptyBinding ilEmpty) {
    this.rootView = rootView;
    this.rvQaList = rvQaList;
    this.ilEmpty = ilEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyQaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyQaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets the right layout params; the root is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_qa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyQaListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view it wanted, and that id becomes
    // the exception message, e.g. a missing rv_qa_list gives a name ending in id/rv_qa_list.
    missingId: {
      id = R.id.rv_qa_list;
      RecyclerView rvQaList = ViewBindings.findChildViewById(rootView, id);
      if (rvQaList == null) {
        break missingId;
      }

      id = R.id.il_empty;
      View ilEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ilEmptyView == null) {
        break missingId;
      }
      IncludeDataEmptyBinding ilEmpty = IncludeDataEmptyBinding.bind(ilEmptyView);

      // bind is public, so a root that is not a LinearLayout fails here with a ClassCastException
      // even after both children were found.
      return new FragmentMyQaListBinding((LinearLayout) rootView, rvQaList, ilEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
