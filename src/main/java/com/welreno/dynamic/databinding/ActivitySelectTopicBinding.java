/*
 * Gives typed access to the refresh container, list and back button of activity_select_topic under
 * a LinearLayout root. Both inflate overloads go through bind, which checks the three children in
 * declaration order and calls the private constructor only when none is missing. A missing child
 * causes a NullPointerException that carries its resource name.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.activity_select_topic.
 */
public final class ActivitySelectTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView mBackIv;

  private ActivitySelectTopicBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout smartRefreshlayout, @NonNull RecyclerView recyclerView, @NonNull ImageView mBackIv) {
    this.rootView = rootView;
    this.smartRefreshlayout = smartRefreshlayout;
    this.recyclerView = recyclerView;
    this.mBackIv = mBackIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it keeps no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the result is the layout root; adding the root to
    // the parent afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_select_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The refresh container is searched first and the back button last. If several are missing,
      // smart_refreshlayout is the one named in the error.
      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView mBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mBackIv == null) {
        break missingId;
      }

      // The arguments follow the same order as the constructor's parameters; the LinearLayout cast
      // fails with ClassCastException for any other root type.
      return new ActivitySelectTopicBinding((LinearLayout) rootView, smartRefreshlayout, recyclerView, mBackIv);
    }
    // id still holds whichever lookup broke out of the block, so the error names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
