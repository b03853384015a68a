/*
 * Wraps the im_team_avchat_holder layout, whose ConstraintLayout root exposes no ID-bound
 * children, so the binding holds only that root. inflate builds it from the layout resource, and
 * bind only checks and casts the given view.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welreno.im.R;

public final class ImTeamAvchatHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ImTeamAvchatHolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTeamAvchatHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTeamAvchatHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the sibling bindings, attachment happens after inflation so that bind receives the
    // layout's root.
    View root = inflater.inflate(R.layout.im_team_avchat_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTeamAvchatHolderBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; it reports the
    // parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ImTeamAvchatHolderBinding((ConstraintLayout) rootView);
  }
}
