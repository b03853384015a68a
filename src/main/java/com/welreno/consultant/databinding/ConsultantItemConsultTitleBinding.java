/*
 * Binds the consultant_item_consult_title layout, a LinearLayout root with three required
 * children: a delete image, a title text and a top line view. inflate expands the layout and hands
 * its root to bind. bind looks the children up in the order history_delete, title, top_line and
 * stops at the first missing one. The result is an immutable holder whose getRoot returns the
 * LinearLayout.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantItemConsultTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView historyDelete;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topLine;

  private ConsultantItemConsultTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView historyDelete, @NonNull TextView title, @NonNull View topLine) {
    this.rootView = rootView;
    this.historyDelete = historyDelete;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemConsultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemConsultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_item_consult_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemConsultTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first child view that is missing.
    int id;
    // id is reassigned before every lookup, so when the block is left early it names exactly the
    // view that failed. If both title and top_line are absent, only title is reported.
    missingId: {
      id = R.id.history_delete;
      ImageView historyDelete = ViewBindings.findChildViewById(rootView, id);
      if (historyDelete == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ConsultantItemConsultTitleBinding((LinearLayout) rootView, historyDelete, title,
          topLine);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
