/*
 * Wraps an inflated talk list item with a ConstraintLayout root and two TextViews. inflate creates
 * the view tree, and bind resolves both children by id. bind either returns a populated instance
 * or throws a NullPointerException naming the first absent id.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantSearchResultItemTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTalkData;

  @NonNull
  public final TextView tvTitle;

  private ConsultantSearchResultItemTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTalkData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTalkData = tvTalkData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantSearchResultItemTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and does not attach. With no parent, the layout
    // root's layout attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantSearchResultItemTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_search_result_item_talk, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantSearchResultItemTalkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // tv_talk_data is looked up before tv_title, so when both are absent the exception names
    // tv_talk_data.
    missingId: {
      id = R.id.tv_talk_data;
      TextView tvTalkData = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConsultantSearchResultItemTalkBinding((ConstraintLayout) rootView, tvTalkData,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
