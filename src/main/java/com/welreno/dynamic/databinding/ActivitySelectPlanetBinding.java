/*
 * Gives typed access to the back button, two lists and refresh container of
 * activity_select_planet. Both inflate overloads end in bind, which looks up the four children in
 * field order and constructs the binding only once all are found. The first missing ID is reported
 * by name in a NullPointerException, and no binding is returned in that case.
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
 * Views of R.layout.activity_select_planet.
 */
public final class ActivitySelectPlanetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mBackIv;

  @NonNull
  public final RecyclerView rvTab;

  /**
   * rvTab and rvDetail are both RecyclerView and are told apart only by ID (R.id.rv_tab and
   * R.id.rv_detail).
   */
  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final SmartRefreshLayout smartRefreshlayout;

  private ActivitySelectPlanetBinding(@NonNull LinearLayout rootView, @NonNull ImageView mBackIv, @NonNull RecyclerView rvTab, @NonNull RecyclerView rvDetail, @NonNull SmartRefreshLayout smartRefreshlayout) {
    this.rootView = rootView;
    this.mBackIv = mBackIv;
    this.rvTab = rvTab;
    this.rvDetail = rvDetail;
    this.smartRefreshlayout = smartRefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPlanetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root. With attachToParent
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_planet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPlanetBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if rv_tab is found and rv_detail is not, the
    // break leaves id at R.id.rv_detail, smart_refreshlayout is never searched, and the message
    // names rv_detail.
    missingId: {
      id = R.id.m_back_iv;
      ImageView mBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout;
      SmartRefreshLayout smartRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshlayout == null) {
        break missingId;
      }

      // rvTab and rvDetail are passed by position with the same type, so swapping them here would
      // compile but bind each list to the other's field.
      return new ActivitySelectPlanetBinding((LinearLayout) rootView, mBackIv, rvTab, rvDetail, smartRefreshlayout);
    }
    // The name comes from the ID that caused the break, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
