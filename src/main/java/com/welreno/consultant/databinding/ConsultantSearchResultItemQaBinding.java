/*
 * Binds the question-and-answer search-result row, a LinearLayout root with eleven child views
 * that include an avatar, three label TextViews and an expandable emoji-aware text view. Inflation
 * by either inflate overload always ends in bind. bind resolves each child by ID in alphabetical
 * field order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first ID that came back null. Callers then read the views from
 * the final fields and the root from getRoot.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.CircleImageView;
import com.obtenia.ydlcommon.view.EmojiExpandableTextView;
import com.welreno.consultant.R;

public final class ConsultantSearchResultItemQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final EmojiExpandableTextView tvContent;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ConsultantSearchResultItemQaBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llLabel,
      @NonNull EmojiExpandableTextView tvContent, @NonNull TextView tvData,
      @NonNull TextView tvIdentity, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvLabel3, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llLabel = llLabel;
    this.tvContent = tvContent;
    this.tvData = tvData;
    this.tvIdentity = tvIdentity;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantSearchResultItemQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row whose root has no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantSearchResultItemQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The separate addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.consultant_search_result_item_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantSearchResultItemQaBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if iv_avatar, ll_label and tv_content resolve
    // but tv_data does not, the exception names tv_data and the remaining seven IDs are not
    // searched.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // Typed as EmojiExpandableTextView, unlike the plain TextView bound to tv_content in the
      // consult-feel row. A view of another class under this ID throws ClassCastException here.
      EmojiExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ConsultantSearchResultItemQaBinding((LinearLayout) rootView, ivAvatar, llLabel,
          tvContent, tvData, tvIdentity, tvLabel1, tvLabel2, tvLabel3, tvTitle, tvUserName, vLine);
    }
    // Converts the failing numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
