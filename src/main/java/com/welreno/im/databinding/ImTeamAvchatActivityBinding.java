/*
 * Binds the im_team_avchat_activity layout, a FrameLayout root that contains two included
 * sub-layouts, each wrapped in its own binding class. bind finds each include by its ID and
 * immediately calls that sub-binding's bind, so validation is recursive. A missing child anywhere
 * in the tree aborts with a NullPointerException naming that child. The root itself is exposed
 * twice, as getRoot and as parentLayout.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImTeamAvchatActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parentLayout;

  /**
   * Nested binding for the included call layout; its children are reached as
   * teamAvchatCallLayout.receive and so on.
   */
  @NonNull
  public final ImTeamAvchatCallLayoutBinding teamAvchatCallLayout;

  @NonNull
  public final ImTeamAvchatSurfaceLayoutBinding teamAvchatSurfaceLayout;

  private ImTeamAvchatActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout parentLayout,
      @NonNull ImTeamAvchatCallLayoutBinding teamAvchatCallLayout,
      @NonNull ImTeamAvchatSurfaceLayoutBinding teamAvchatSurfaceLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.teamAvchatCallLayout = teamAvchatCallLayout;
    this.teamAvchatSurfaceLayout = teamAvchatSurfaceLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTeamAvchatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTeamAvchatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_team_avchat_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attaching manually keeps the value handed to bind as the
      // inflated root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTeamAvchatActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // parentLayout is the root view itself, so it is taken by cast instead of by ID lookup; a
      // non-FrameLayout root throws ClassCastException before any child is checked.
      FrameLayout parentLayout = (FrameLayout) rootView;

      id = R.id.team_avchat_call_layout;
      View teamAvchatCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamAvchatCallLayout == null) {
        break missingId;
      }
      // The sub-binding checks its own children now, before the surface include is looked up; if
      // one of them is missing, its NullPointerException propagates from here and names that inner
      // ID, not an ID of this layout.
      ImTeamAvchatCallLayoutBinding binding_teamAvchatCallLayout = ImTeamAvchatCallLayoutBinding.bind(teamAvchatCallLayout);

      id = R.id.team_avchat_surface_layout;
      View teamAvchatSurfaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamAvchatSurfaceLayout == null) {
        break missingId;
      }
      ImTeamAvchatSurfaceLayoutBinding binding_teamAvchatSurfaceLayout = ImTeamAvchatSurfaceLayoutBinding.bind(teamAvchatSurfaceLayout);

      return new ImTeamAvchatActivityBinding((FrameLayout) rootView, parentLayout,
          binding_teamAvchatCallLayout, binding_teamAvchatSurfaceLayout);
    }
    // Only the two include IDs can reach this path; failures inside the sub-layouts throw from
    // their own bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
