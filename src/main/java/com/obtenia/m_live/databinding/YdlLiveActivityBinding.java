/*
 * Gives typed access to the ydl_live_activity layout: a VideoViewContainer, a TabLayout and a
 * ViewPager2 inside a LinearLayout root. inflate builds the tree and passes the root to bind. bind
 * finds the three children by ID and throws for the first one missing. The returned object exposes
 * them as public fields, and getRoot returns the root passed to bind.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obtenia.m_live.R;
import com.obtenia.m_live.play.VideoViewContainer;

public final class YdlLiveActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoViewContainer flLivePlayer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpLiveFunction;

  private YdlLiveActivityBinding(@NonNull LinearLayout rootView,
      @NonNull VideoViewContainer flLivePlayer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vpLiveFunction) {
    this.rootView = rootView;
    this.flLivePlayer = flLivePlayer;
    this.tabLayout = tabLayout;
    this.vpLiveFunction = vpLiveFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YdlLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached, ready to be set as content by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YdlLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the LinearLayout root bind casts. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ydl_live_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YdlLiveActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is player, tabs, pager. With only the pager missing, id ends as
    // R.id.vpLiveFunction and the message names it.
    missingId: {
      id = R.id.flLivePlayer;
      VideoViewContainer flLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (flLivePlayer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpLiveFunction;
      ViewPager2 vpLiveFunction = ViewBindings.findChildViewById(rootView, id);
      if (vpLiveFunction == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new YdlLiveActivityBinding((LinearLayout) rootView, flLivePlayer, tabLayout,
          vpLiveFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
