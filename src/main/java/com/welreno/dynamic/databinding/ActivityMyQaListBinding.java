/*
 * Gives typed access to the LinearLayout root of activity_my_qa_list and its single refresh
 * container. Both inflate overloads go through bind, which looks up refresh_qa_list among the
 * root's children. If that view is absent, bind throws a NullPointerException that names the ID,
 * so no binding with a null field is created.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.activity_my_qa_list.
 */
public final class ActivityMyQaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshQaList;

  private ActivityMyQaListBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshQaList) {
    this.rootView = rootView;
    this.refreshQaList = refreshQaList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches, so the returned view is always the layout root. When
    // attachToParent is true, the root is added to the parent afterwards, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_qa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQaListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_qa_list;
      // findChildViewById is generic, so the result is cast to SmartRefreshLayout when it is
      // assigned. A view of another class under this ID throws ClassCastException instead of
      // taking the null branch.
      SmartRefreshLayout refreshQaList = ViewBindings.findChildViewById(rootView, id);
      if (refreshQaList == null) {
        break missingId;
      }

      // This is reached only when the lookup succeeded. A root that is not a LinearLayout fails
      // this cast.
      return new ActivityMyQaListBinding((LinearLayout) rootView, refreshQaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
