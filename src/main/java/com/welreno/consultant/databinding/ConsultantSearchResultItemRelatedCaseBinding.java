/*
 * Wraps one inflated related-case list item: a ConstraintLayout root plus ten child views,
 * including an avatar, expandable content text and several text labels. inflate builds the view
 * tree from the layout and hands it to bind. bind fetches each child by id in a fixed order and
 * passes all of them to the private constructor, so callers read the public final fields instead
 * of searching the tree. An instance exists only when every listed child is present.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.CircleImageView;
import com.obtenia.ydlcommon.view.EmojiExpandableTextView;
import com.welreno.consultant.R;

public final class ConsultantSearchResultItemRelatedCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llUserEvaluate;

  @NonNull
  public final EmojiExpandableTextView tvContent;

  @NonNull
  public final TextView tvExpertName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserConsulted;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRecommend;

  @NonNull
  public final View vLine;

  /**
   * Receives references that bind has already checked for null, and only bind calls it, so every
   * field stays non-null for the life of the instance.
   */
  private ConsultantSearchResultItemRelatedCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout llUserEvaluate,
      @NonNull EmojiExpandableTextView tvContent, @NonNull TextView tvExpertName,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvUserConsulted,
      @NonNull TextView tvUserName, @NonNull TextView tvUserRecommend, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llUserEvaluate = llUserEvaluate;
    this.tvContent = tvContent;
    this.tvExpertName = tvExpertName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserConsulted = tvUserConsulted;
    this.tvUserName = tvUserName;
    this.tvUserRecommend = tvUserRecommend;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantSearchResultItemRelatedCaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantSearchResultItemRelatedCaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so the result is the item root itself. parent, when
    // given, only supplies layout params, and the optional add happens next.
    View root = inflater.inflate(R.layout.consultant_search_result_item_related_case, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true; otherwise it throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantSearchResultItemRelatedCaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order and the first null ends the block, so only the earliest
    // missing id is reported. For example, if both tv_content and tv_time are absent, the message
    // names tv_content.
    missingId: {
      id = R.id.iv_avatar;
      // The generic return is cast to the declared type at this assignment, so a view with this id
      // but of another class throws a ClassCastException here.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_user_evaluate;
      LinearLayout llUserEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llUserEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EmojiExpandableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      TextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_consulted;
      TextView tvUserConsulted = ViewBindings.findChildViewById(rootView, id);
      if (tvUserConsulted == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_recommend;
      TextView tvUserRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRecommend == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so any view class with this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must be a ConstraintLayout or the cast
      // throws.
      return new ConsultantSearchResultItemRelatedCaseBinding((ConstraintLayout) rootView,
          ivAvatar, llUserEvaluate, tvContent, tvExpertName, tvTime, tvTitle, tvUserConsulted,
          tvUserName, tvUserRecommend, vLine);
    }
    // id still holds the value from the lookup that failed, and it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
