/*
 * Gives typed access to a title layout: a ConstraintLayout root holding a single TextView. inflate
 * builds the layout, optionally adds it to a parent, and passes the root to bind, which looks up
 * the title text by ID and either returns a binding or throws NullPointerException naming the
 * missing ID.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

public final class HomeCommonTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeModuleCommonTitleViewTitle;

  private HomeCommonTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeModuleCommonTitleViewTitle) {
    this.rootView = rootView;
    this.homeModuleCommonTitleViewTitle = homeModuleCommonTitleViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCommonTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML have no ViewGroup to build params
    // against and are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCommonTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent's
    // type; the addView below attaches it only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_common_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCommonTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the search so a failed lookup leaves it naming this view for the
      // exception message.
      id = R.id.homeModuleCommonTitleViewTitle;
      TextView homeModuleCommonTitleViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeModuleCommonTitleViewTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // after the title lookup succeeded.
      return new HomeCommonTitleViewBinding((ConstraintLayout) rootView,
          homeModuleCommonTitleViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
