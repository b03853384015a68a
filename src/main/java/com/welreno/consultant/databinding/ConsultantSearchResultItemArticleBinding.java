/*
 * Holds typed references to the seven required child views of the
 * consultant_search_result_item_article layout under a ConstraintLayout root. inflate creates the
 * tree and hands the root to bind. bind looks up iv_avatar, iv_icon, tv_data, tv_desc, tv_title,
 * tv_user_name and v_line in that order, and constructs the binding only if all of them exist. A
 * missing view ends bind with a NullPointerException naming the first absent id, so a partially
 * filled binding is never returned.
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

import com.obtenia.ydlcommon.view.CircleImageView;
import com.obtenia.ydlcommon.view.widgets.RoundImageView;
import com.welreno.consultant.R;

public final class ConsultantSearchResultItemArticleBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivAvatar and ivIcon use two different image view classes, CircleImageView and RoundImageView;
   * bind casts each lookup to its field's type.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vLine;

  private ConsultantSearchResultItemArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RoundImageView ivIcon, @NonNull TextView tvData,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIcon = ivIcon;
    this.tvData = tvData;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantSearchResultItemArticleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no parent and its XML layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantSearchResultItemArticleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView does it below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.consultant_search_result_item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantSearchResultItemArticleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // v_line is typed as a plain View, so any widget with this id passes; it is the last lookup
      // before construction.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a ConstraintLayout; otherwise ClassCastException
      // is thrown after all lookups have passed.
      return new ConsultantSearchResultItemArticleBinding((ConstraintLayout) rootView, ivAvatar,
          ivIcon, tvData, tvDesc, tvTitle, tvUserName, vLine);
    }
    // For example, a layout lacking tv_user_name yields Missing required view with ID:
    // <package>:id/tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
