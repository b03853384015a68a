/*
 * Binds a layout whose root is a LinearLayout holding one required NoScrollViewPager, and exposes
 * both. The inflate overloads build the tree and pass its root to bind. bind throws a
 * NullPointerException naming dialog_bottom_scroll_view when that pager is absent.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.NoScrollViewPager;
import com.welreno.im.R;

public final class ImExpertConsultServiceListDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollViewPager dialogBottomScrollView;

  private ImExpertConsultServiceListDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager dialogBottomScrollView) {
    this.rootView = rootView;
    this.dialogBottomScrollView = dialogBottomScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImExpertConsultServiceListDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImExpertConsultServiceListDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off, so the new root is returned even when a parent is given;
    // addView below attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.im_expert_consult_service_list_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImExpertConsultServiceListDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.dialog_bottom_scroll_view;
      NoScrollViewPager dialogBottomScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomScrollView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException even though the pager was found.
      return new ImExpertConsultServiceListDialogLayoutBinding((LinearLayout) rootView,
          dialogBottomScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
