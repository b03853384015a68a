/*
 * Gives typed access to the views of the activity_answer_detail layout. The layout holds
 * twenty-six required views, two of which are includes of the same empty-data layout. Inflation
 * through either inflate overload goes through bind, and bind can also wrap a view the caller
 * already inflated. bind searches for each id in a fixed order, wraps both includes in
 * IncludeDataEmptyBinding, and only then builds the holder through the private constructor. The
 * first id not found is named in a NullPointerException. Every field is final, so references never
 * change after bind returns.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.obtenia.ydlcommon.view.CollapsingToolbarWidthIconWithVGLayout;
import com.obtenia.ydlcommon.view.DrawableText;
import com.obtenia.ydlcommon.view.like.ArticleRl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.activity_answer_detail.
 */
public final class ActivityAnswerDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a LinearLayout; bind casts the root to that type before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final DrawableText dtWarm;

  @NonNull
  public final DrawableText dtCollect;

  @NonNull
  public final DrawableText dtComment;

  @NonNull
  public final ArticleRl articlerl;

  /**
   * Typed as plain View, so the layout may use any view class for this id; callers get no subclass
   * methods without a cast.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CollapsingToolbarWidthIconWithVGLayout ctwiwv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Binding for one of two includes of the same layout; include1 below is the other, and each is
   * resolved from its own root so their identical inner ids do not collide.
   */
  @NonNull
  public final IncludeDataEmptyBinding include2;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final IncludeDataEmptyBinding include1;

  /**
   * Takes the root plus twenty-six views in exactly the order bind passes them. Many arguments
   * share a type, so swapping two TextView or IncludeDataEmptyBinding parameters would still
   * compile but would wire fields to the wrong views.
   */
  private ActivityAnswerDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCommentCount, @NonNull DrawableText dtWarm, @NonNull DrawableText dtCollect, @NonNull DrawableText dtComment, @NonNull ArticleRl articlerl, @NonNull View fakeStatusBar, @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull CollapsingToolbarWidthIconWithVGLayout ctwiwv, @NonNull Toolbar toolbar, @NonNull AppBarLayout appBar, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srl, @NonNull TextView tvEdit, @NonNull NestedScrollView scrollView, @NonNull IncludeDataEmptyBinding include2, @NonNull ConstraintLayout cLayout, @NonNull ConstraintLayout cl, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvInfo, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvContent, @NonNull TextView tvChat, @NonNull IncludeDataEmptyBinding include1) {
    this.rootView = rootView;
    this.tvCommentCount = tvCommentCount;
    this.dtWarm = dtWarm;
    this.dtCollect = dtCollect;
    this.dtComment = dtComment;
    this.articlerl = articlerl;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ctwiwv = ctwiwv;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.tvEdit = tvEdit;
    this.scrollView = scrollView;
    this.include2 = include2;
    this.cLayout = cLayout;
    this.cl = cl;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvInfo = tvInfo;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvContent = tvContent;
    this.tvChat = tvChat;
    this.include1 = include1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are taken from a container and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and then attaches by hand. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_answer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id first and then searches; breaking out leaves id on the missing view.
    // Lookups run in a fixed order, so when several views are absent only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.dt_warm;
      // The found view is cast to DrawableText on assignment; if the layout holds a different
      // class under this id, a ClassCastException is thrown here instead of the missing-id error.
      DrawableText dtWarm = ViewBindings.findChildViewById(rootView, id);
      if (dtWarm == null) {
        break missingId;
      }

      id = R.id.dt_collect;
      DrawableText dtCollect = ViewBindings.findChildViewById(rootView, id);
      if (dtCollect == null) {
        break missingId;
      }

      id = R.id.dt_comment;
      DrawableText dtComment = ViewBindings.findChildViewById(rootView, id);
      if (dtComment == null) {
        break missingId;
      }

      id = R.id.articlerl;
      ArticleRl articlerl = ViewBindings.findChildViewById(rootView, id);
      if (articlerl == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      // Assigned as plain View, so any view class under this id passes the lookup.
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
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

      id = R.id.ctwiwv;
      CollapsingToolbarWidthIconWithVGLayout ctwiwv = ViewBindings.findChildViewById(rootView, id);
      if (ctwiwv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.include2;
      // Found first as a plain View by the include tag's id; a null here breaks out before any
      // inner views of the include are touched.
      View include2View = ViewBindings.findChildViewById(rootView, id);
      if (include2View == null) {
        break missingId;
      }
      // Inner views are resolved under include2View alone, so the same ids inside include1 are not
      // reached from here.
      IncludeDataEmptyBinding include2 = IncludeDataEmptyBinding.bind(include2View);

      id = R.id.c_layout;
      ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.include1;
      // Second include of the same layout, looked up by its own tag id; findChildViewById returns
      // a single match, so each include needs a distinct outer id.
      View include1View = ViewBindings.findChildViewById(rootView, id);
      if (include1View == null) {
        break missingId;
      }
      // Wraps include1View the same way as include2, giving a separate holder over this include's
      // own children.
      IncludeDataEmptyBinding include1 = IncludeDataEmptyBinding.bind(include1View);

      // Reached only when all twenty-six lookups succeeded. The cast requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivityAnswerDetailBinding((LinearLayout) rootView, tvCommentCount, dtWarm, dtCollect, dtComment, articlerl, fakeStatusBar, ivBack, ivMore, ctwiwv, toolbar, appBar, recyclerView, srl, tvEdit, scrollView, include2, cLayout, cl, ivIcon, tvName, tvInfo, tvLabel1, tvLabel2, tvContent, tvChat, include1);
    }
    // Converts the numeric id left by the failed step into its resource name for the message; the
    // local's name does not clash with the label because labels use a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore receive either a fully populated holder or this exception, never null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
