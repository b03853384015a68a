/*
 * Gives typed access to the recent-item card: a CardView root holding a cover ImageView and two
 * TextViews, one for a name and one for a state. inflate builds the tree from
 * R.layout.confide_item_home_recent and passes it to bind. bind looks up the three children by id
 * in a fixed order and throws on the first one it cannot find. Callers then reach the views
 * through final fields and reach the card through getRoot.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideItemHomeRecentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCoverUrl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so every instance comes through bind with its lookups already checked.
   */
  private ConfideItemHomeRecentBinding(@NonNull CardView rootView, @NonNull ImageView ivCoverUrl,
      @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivCoverUrl = ivCoverUrl;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideItemHomeRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideItemHomeRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params here. Attaching is done separately below, so when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.confide_item_home_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideItemHomeRecentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.iv_coverUrl;
      ImageView ivCoverUrl = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverUrl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException before any binding is
      // returned.
      return new ConfideItemHomeRecentBinding((CardView) rootView, ivCoverUrl, tvName, tvState);
    }
    // getResourceName turns the numeric id into a readable name for the exception, for example the
    // name of tv_state when that child is not present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
