/*
 * Gives typed access to the views of the activity_comment_detail layout. The layout holds two
 * same-shaped sets of icon, name, info and content views, the second set suffixed with 1, plus a
 * constraint Group, a refresh layout, a list and navigation icons. Either inflate overload or a
 * direct call leads to bind. bind resolves seventeen ids in a fixed order and builds the holder
 * only when all of them exist. The first id not found is reported through a NullPointerException.
 * Fields are final and set once in the private constructor, so the references stay tied to the
 * tree that was bound.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obtenia.ydlcommon.view.DrawableText;
import com.obtenia.ydlcommon.view.like.ArticleRl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.activity_comment_detail.
 */
public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * Private and returned from getRoot as a LinearLayout; bind's cast is what makes that return
   * type hold.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArticleRl articlerl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Typed DrawableText despite the tv prefix; the lookup in bind casts to this class.
   */
  @NonNull
  public final DrawableText tvLike;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvContent;

  /**
   * A ConstraintLayout Group: changing its visibility also changes the views it references, so
   * showing or hiding it can affect views bound to other fields here.
   */
  @NonNull
  public final Group group;

  /**
   * First of the views suffixed with 1, which have the same types as ivIcon, tvName, tvInfo and
   * tvContent but their own ids, so each set is looked up separately.
   */
  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  /**
   * Parameters follow bind's lookup order, and the duplicated sets share types, so swapping, for
   * example, tvName and tvName1 would compile yet wire the wrong views.
   */
  private ActivityCommentDetailBinding(@NonNull LinearLayout rootView, @NonNull ArticleRl articlerl, @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout srl, @NonNull DrawableText tvLike, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvInfo, @NonNull TextView tvContent, @NonNull Group group, @NonNull TextView tvContent1, @NonNull ImageView ivIcon1, @NonNull TextView tvName1, @NonNull TextView tvInfo1, @NonNull ConstraintLayout clComment, @NonNull ImageView ivBack, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.articlerl = articlerl;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.srl = srl;
    this.tvLike = tvLike;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvInfo = tvInfo;
    this.tvContent = tvContent;
    this.group = group;
    this.tvContent1 = tvContent1;
    this.ivIcon1 = ivIcon1;
    this.tvName1 = tvName1;
    this.tvInfo1 = tvInfo1;
    this.clComment = clComment;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is attached by hand below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so breaking out leaves id on the missing view; with
    // several missing, the earliest in this order is reported.
    missingId: {
      id = R.id.articlerl;
      ArticleRl articlerl = ViewBindings.findChildViewById(rootView, id);
      if (articlerl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_like;
      // The search result is cast to DrawableText on assignment; a plain TextView under this id
      // would throw ClassCastException here.
      DrawableText tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.group;
      // The Group is found and required like any other view; the views it references are looked up
      // separately below.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.iv_icon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; a root that is not a LinearLayout fails
      // at the cast with ClassCastException.
      return new ActivityCommentDetailBinding((LinearLayout) rootView, articlerl, recyclerView, scrollView, srl, tvLike, ivIcon, tvName, tvInfo, tvContent, group, tvContent1, ivIcon1, tvName1, tvInfo1, clComment, ivBack, ivMore);
    }
    // Maps the numeric id left by the failed lookup to its resource name so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
