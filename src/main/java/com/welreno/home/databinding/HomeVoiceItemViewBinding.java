/*
 * Wraps the home_voice_item_view layout: a ConstraintLayout root holding an avatar, several
 * TextViews, an expandable emoji text, a Lottie animation, a RecyclerView and a constraint
 * Barrier. inflate creates the tree and passes the root to bind. bind searches fifteen children in
 * a fixed order, reads cl straight from the root, and builds the binding only when every lookup
 * succeeds. All sixteen public fields are final and set once by the private constructor.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obtenia.ydlcommon.view.CircleImageView;
import com.obtenia.ydlcommon.view.EmojiExpandableTextView;
import com.welreno.home.R;

public final class HomeVoiceItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper, looked up by id like any other child; bind requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * The root layout itself, the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Typed as the common CircleImageView, so the view under iv_icon in the layout must be that
   * class for the lookup's generic cast to hold.
   */
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final TextView tvComment;

  /**
   * Typed as EmojiExpandableTextView; the tv_expand view must be that class, not a plain TextView.
   */
  @NonNull
  public final EmojiExpandableTextView tvExpand;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlanet;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvWarm;

  /**
   * All seventeen arguments are positional, and many are TextViews of the same type, so swapping
   * two in the call from bind would still compile but would wire fields to the wrong views.
   */
  private HomeVoiceItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout cl, @NonNull CircleImageView ivIcon, @NonNull ImageView ivMore,
      @NonNull LottieAnimationView lottie, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBrowse, @NonNull TextView tvComment,
      @NonNull EmojiExpandableTextView tvExpand, @NonNull TextView tvInfo, @NonNull TextView tvMore,
      @NonNull TextView tvName, @NonNull TextView tvPlanet, @NonNull TextView tvShare,
      @NonNull TextView tvTopic, @NonNull TextView tvWarm) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cl = cl;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.lottie = lottie;
    this.recyclerView = recyclerView;
    this.tvBrowse = tvBrowse;
    this.tvComment = tvComment;
    this.tvExpand = tvExpand;
    this.tvInfo = tvInfo;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPlanet = tvPlanet;
    this.tvShare = tvShare;
    this.tvTopic = tvTopic;
    this.tvWarm = tvWarm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVoiceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVoiceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent supplies layout params; the addView below attaches it,
    // and a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.home_voice_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVoiceItemViewBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // A missing child breaks out with id still set to it. For example, if tv_share is absent, the
    // twelve lookups from barrier to tv_planet have succeeded, the error names tv_share, and
    // tv_topic and tv_warm are skipped.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Sits between lookups, so if the root is not a ConstraintLayout this throws
      // ClassCastException after barrier is found and before iv_icon is searched.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_browse;
      TextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.tv_planet;
      TextView tvPlanet = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanet == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_warm;
      TextView tvWarm = ViewBindings.findChildViewById(rootView, id);
      if (tvWarm == null) {
        break missingId;
      }

      // Casts rootView again, so the root passed here and cl are the same view.
      return new HomeVoiceItemViewBinding((ConstraintLayout) rootView, barrier, cl, ivIcon, ivMore,
          lottie, recyclerView, tvBrowse, tvComment, tvExpand, tvInfo, tvMore, tvName, tvPlanet,
          tvShare, tvTopic, tvWarm);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
