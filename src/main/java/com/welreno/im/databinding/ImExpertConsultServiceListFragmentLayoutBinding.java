/*
 * Binds a layout rooted in a LinearLayout and exposes five required children, among them a
 * NoScrollViewPager and a group of empty-state views. The inflate overloads create the tree,
 * optionally add it to a parent, and pass the new root to bind. bind checks each id in declaration
 * order and throws a NullPointerException naming the first one it cannot find, so it never returns
 * a binding with a null field.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.NoScrollViewPager;
import com.welreno.im.R;

public final class ImExpertConsultServiceListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so bind requires the view under consult_service_dialog_close to be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout consultServiceDialogClose;

  @NonNull
  public final NoScrollViewPager dialogBottomScrollView;

  @NonNull
  public final TextView dialogEmpty;

  @NonNull
  public final LinearLayout dialogLlEmpty;

  @NonNull
  public final TextView emptyTvTitle;

  private ImExpertConsultServiceListFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout consultServiceDialogClose,
      @NonNull NoScrollViewPager dialogBottomScrollView, @NonNull TextView dialogEmpty,
      @NonNull LinearLayout dialogLlEmpty, @NonNull TextView emptyTvTitle) {
    this.rootView = rootView;
    this.consultServiceDialogClose = consultServiceDialogClose;
    this.dialogBottomScrollView = dialogBottomScrollView;
    this.dialogEmpty = dialogEmpty;
    this.dialogLlEmpty = dialogLlEmpty;
    this.emptyTvTitle = emptyTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImExpertConsultServiceListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no layout params from a
    // container until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImExpertConsultServiceListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so the root view is always
    // returned here, whether or not it is attached.
    View root = inflater.inflate(R.layout.im_expert_consult_service_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImExpertConsultServiceListFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The order matters only for the error message: with both dialog_empty and empty_tv_title
    // absent, the exception names dialog_empty.
    missingId: {
      id = R.id.consult_service_dialog_close;
      LinearLayout consultServiceDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceDialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_scroll_view;
      NoScrollViewPager dialogBottomScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomScrollView == null) {
        break missingId;
      }

      id = R.id.dialog_empty;
      TextView dialogEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmpty == null) {
        break missingId;
      }

      id = R.id.dialog_ll_empty;
      LinearLayout dialogLlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dialogLlEmpty == null) {
        break missingId;
      }

      id = R.id.empty_tv_title;
      TextView emptyTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after all five
      // lookups succeed.
      return new ImExpertConsultServiceListFragmentLayoutBinding((LinearLayout) rootView,
          consultServiceDialogClose, dialogBottomScrollView, dialogEmpty, dialogLlEmpty,
          emptyTvTitle);
    }
    // id holds the id whose lookup returned null, so getResourceName reports that view and no
    // other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
