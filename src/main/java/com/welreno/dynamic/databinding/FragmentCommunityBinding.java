/*
 * Wraps the fragment_community layout, a RelativeLayout root with eight required children: an
 * ArticleRl, a CommonTabLayout, a LinearLayout llTab, a FrameLayout container, back, mine and
 * publish images, and an AI chat text view. inflate creates the tree and passes its root to bind.
 * bind resolves the eight ids in a fixed order and only then calls the private constructor, so a
 * built binding has every field set. The instance holds no other state, and getRoot returns the
 * RelativeLayout given to bind.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.obtenia.ydlcommon.view.like.ArticleRl;
import com.welreno.dynamic.R;

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArticleRl articlerl;

  @NonNull
  public final CommonTabLayout cTab;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvAiChat;

  private FragmentCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull ArticleRl articlerl, @NonNull CommonTabLayout cTab,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivMine,
      @NonNull ImageView ivPublish, @NonNull LinearLayout llTab, @NonNull TextView tvAiChat) {
    this.rootView = rootView;
    this.articlerl = articlerl;
    this.cTab = cTab;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivMine = ivMine;
    this.ivPublish = ivPublish;
    this.llTab = llTab;
    this.tvAiChat = tvAiChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout attributes are not resolved and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because adding is done
    // separately on the next line; a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // The ids are checked in order from articlerl to tvAiChat; if, say, both iv_mine and ll_tab
      // are absent, only iv_mine is reported because the block exits at the first null.
      id = R.id.articlerl;
      ArticleRl articlerl = ViewBindings.findChildViewById(rootView, id);
      if (articlerl == null) {
        break missingId;
      }

      id = R.id.c_tab;
      CommonTabLayout cTab = ViewBindings.findChildViewById(rootView, id);
      if (cTab == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the others, so the layout must declare it exactly
      // as tvAiChat for the lookup to find it.
      id = R.id.tvAiChat;
      TextView tvAiChat = ViewBindings.findChildViewById(rootView, id);
      if (tvAiChat == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup but fails at this cast.
      return new FragmentCommunityBinding((RelativeLayout) rootView, articlerl, cTab, flContainer,
          ivBack, ivMine, ivPublish, llTab, tvAiChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
