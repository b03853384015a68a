/*
 * Binds the views of the consultant_item_community_qa layout to typed fields, so callers reach
 * them without their own lookups. The inflate overloads expand that layout and hand the root to
 * bind. bind looks up each required child by ID in a fixed order and builds the holder through the
 * private constructor only when every child exists. Otherwise it throws, naming the first missing
 * ID, and no partial object is returned. The fl field is the root itself, so fl and getRoot refer
 * to the same FrameLayout.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.EmojiExpandableTextView;
import com.welreno.consultant.R;

public final class ConsultantItemCommunityQaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bgCorner;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final EmojiExpandableTextView tvExpand;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ConsultantItemCommunityQaBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bgCorner, @NonNull View divider, @NonNull FrameLayout fl,
      @NonNull Group group, @NonNull RecyclerView rvLabel, @NonNull TextView tvCategory,
      @NonNull TextView tvDesc, @NonNull EmojiExpandableTextView tvExpand, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgCorner = bgCorner;
    this.divider = divider;
    this.fl = fl;
    this.group = group;
    this.rvLabel = rvLabel;
    this.tvCategory = tvCategory;
    this.tvDesc = tvDesc;
    this.tvExpand = tvExpand;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemCommunityQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemCommunityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // left to the next step, so the root is added at most once. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.consultant_item_community_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemCommunityQaBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.bg_corner;
      ConstraintLayout bgCorner = ViewBindings.findChildViewById(rootView, id);
      if (bgCorner == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a FrameLayout
      // therefore fails with a ClassCastException even when later children are missing.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      EmojiExpandableTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConsultantItemCommunityQaBinding((FrameLayout) rootView, bgCorner, divider, fl,
          group, rvLabel, tvCategory, tvDesc, tvExpand, tvMore, tvTitle);
    }
    // Example: if tv_desc is absent, id still holds R.id.tv_desc when the block is left. The later
    // lookups never run, and the message carries the full resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
