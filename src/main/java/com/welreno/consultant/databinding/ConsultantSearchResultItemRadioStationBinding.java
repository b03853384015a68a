/*
 * Binds a radio-station search-result row, a ConstraintLayout with an icon, three TextViews and a
 * divider view named vLine. Both inflate overloads load the layout and delegate to bind. bind
 * looks up the five children in alphabetical field order and passes them to the private
 * constructor. If any lookup returns null, bind throws a NullPointerException carrying that view's
 * resource name instead of returning a partly filled binding.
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

public final class ConsultantSearchResultItemRadioStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private ConsultantSearchResultItemRadioStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivIcon, @NonNull TextView tvAuthor, @NonNull TextView tvData,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAuthor = tvAuthor;
    this.tvData = tvData;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantSearchResultItemRadioStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantSearchResultItemRadioStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the row parent-appropriate layout params. The
    // optional addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.consultant_search_result_item_radio_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantSearchResultItemRadioStationBinding bind(@NonNull View rootView) {
    // id holds whichever ID is being searched. If iv_icon is found but tv_author is not, the break
    // leaves id at tv_author, which the message then names.
    int id;
    missingId: {
      id = R.id.iv_icon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException.
      return new ConsultantSearchResultItemRadioStationBinding((ConstraintLayout) rootView, ivIcon,
          tvAuthor, tvData, tvTitle, vLine);
    }
    // Only reached through a break, so id is the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
