/*
 * Binds the views of the consultant_item_community_voice layout to typed fields, including a
 * circular icon image and a Layer helper next to the text views. The inflate overloads expand the
 * layout and pass its root to bind. bind looks up each required child by ID in a fixed order and
 * creates the holder only when all are present. Otherwise it throws, naming the first missing ID.
 * The fl field is the root itself, so fl and getRoot return the same FrameLayout.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.CircleImageView;
import com.obtenia.ydlcommon.view.EmojiExpandableTextView;
import com.welreno.consultant.R;

public final class ConsultantItemCommunityVoiceBinding implements ViewBinding {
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
  public final CircleImageView ivIcon;

  @NonNull
  public final Layer layer;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final EmojiExpandableTextView tvExpand;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  private ConsultantItemCommunityVoiceBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bgCorner, @NonNull View divider, @NonNull FrameLayout fl,
      @NonNull Group group, @NonNull CircleImageView ivIcon, @NonNull Layer layer,
      @NonNull TextView tvCategory, @NonNull TextView tvDesc,
      @NonNull EmojiExpandableTextView tvExpand, @NonNull TextView tvInfo, @NonNull TextView tvMore,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgCorner = bgCorner;
    this.divider = divider;
    this.fl = fl;
    this.group = group;
    this.ivIcon = ivIcon;
    this.layer = layer;
    this.tvCategory = tvCategory;
    this.tvDesc = tvDesc;
    this.tvExpand = tvExpand;
    this.tvInfo = tvInfo;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemCommunityVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemCommunityVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params. Attachment
    // happens separately below, so the root is never added twice. When attachToParent is true, a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.consultant_item_community_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemCommunityVoiceBinding bind(@NonNull View rootView) {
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

      // The root is cast before the remaining lookups. A root that is not a FrameLayout fails with
      // a ClassCastException even if later children are also missing.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // ivIcon and layer are looked up between group and tv_category, and the reported missing
      // view follows this order.
      id = R.id.iv_icon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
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

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ConsultantItemCommunityVoiceBinding((FrameLayout) rootView, bgCorner, divider, fl,
          group, ivIcon, layer, tvCategory, tvDesc, tvExpand, tvInfo, tvMore, tvName);
    }
    // Example: if tv_info is absent, id holds R.id.tv_info when the block is left. tv_more and
    // tv_name are never looked up, and the message carries the full resource name of tv_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
