/*
 * Wraps an inflated test list item: a ConstraintLayout root with a RoundImageView icon and three
 * TextViews for title, content and a go-test label. inflate builds the tree from the layout and
 * optionally attaches it. bind then fetches each child by id before calling the private
 * constructor. A layout lacking any of the four children causes a NullPointerException instead of
 * a partly filled binding.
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

import com.obtenia.ydlcommon.view.widgets.RoundImageView;
import com.welreno.consultant.R;

public final class ConsultantSearchResultItemTest1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoTest;

  @NonNull
  public final TextView tvTitle;

  private ConsultantSearchResultItemTest1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivIcon, @NonNull TextView tvContent, @NonNull TextView tvGoTest,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvGoTest = tvGoTest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantSearchResultItemTest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantSearchResultItemTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the item root is returned, and attaching, if requested, is
    // done explicitly below.
    View root = inflater.inflate(R.layout.consultant_search_result_item_test1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantSearchResultItemTest1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // If a view with this id exists but is not a RoundImageView, the implicit cast at this
      // assignment throws a ClassCastException.
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_go_test;
      TextView tvGoTest = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTest == null) {
        break missingId;
      }

      // This is the last lookup. When only tv_title is missing, id keeps R.id.tv_title and that
      // name goes into the message.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root has to be a ConstraintLayout for this cast to succeed.
      return new ConsultantSearchResultItemTest1Binding((ConstraintLayout) rootView, ivIcon,
          tvContent, tvGoTest, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
