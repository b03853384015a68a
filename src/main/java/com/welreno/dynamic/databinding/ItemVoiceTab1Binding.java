/*
 * Wraps the views of the item_voice_tab_1 layout so callers reach each child through a typed final
 * field instead of looking it up by ID. Callers either use inflate, which inflates the layout
 * unattached and passes it to bind, or call bind on a root that is already inflated. bind resolves
 * every required child first and only then builds the instance through the private constructor.
 * The root must be a ConstraintLayout, and it is stored both as the private rootView returned by
 * getRoot and as the public field cl.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obtenia.ydlcommon.view.CircleImageView;
import com.obtenia.ydlcommon.view.EmojiExpandableTextView;
import com.welreno.dynamic.R;
import com.youth.banner.Banner;

public final class ItemVoiceTab1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final Layer layer;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBrowse;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final EmojiExpandableTextView tvExpand;

  @NonNull
  public final TextView tvInfo;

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

  @NonNull
  public final Banner voiceBanner;

  private ItemVoiceTab1Binding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout cl, @NonNull CircleImageView ivIcon, @NonNull ImageView ivMore,
      @NonNull Layer layer, @NonNull LottieAnimationView lottie, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBrowse, @NonNull TextView tvComment, @NonNull EmojiExpandableTextView tvExpand,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvPlanet,
      @NonNull TextView tvShare, @NonNull TextView tvTopic, @NonNull TextView tvWarm,
      @NonNull Banner voiceBanner) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cl = cl;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.layer = layer;
    this.lottie = lottie;
    this.recyclerView = recyclerView;
    this.tvBrowse = tvBrowse;
    this.tvComment = tvComment;
    this.tvExpand = tvExpand;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPlanet = tvPlanet;
    this.tvShare = tvShare;
    this.tvTopic = tvTopic;
    this.tvWarm = tvWarm;
    this.voiceBanner = voiceBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceTab1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not resolved against any container, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own ConstraintLayout, which bind
    // needs for its casts; attaching, when asked, happens afterwards through addView and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_tab_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceTab1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its resource ID in id before searching, so breaking out of this block
    // leaves id naming the first child not found; lookups run in field order and stop at the first
    // miss.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, before
      // any later child is looked up.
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

      id = R.id.layer;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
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

      id = R.id.voice_banner;
      Banner voiceBanner = ViewBindings.findChildViewById(rootView, id);
      if (voiceBanner == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast again for the private
      // rootView field.
      return new ItemVoiceTab1Binding((ConstraintLayout) rootView, barrier, cl, ivIcon, ivMore,
          layer, lottie, recyclerView, tvBrowse, tvComment, tvExpand, tvInfo, tvName, tvPlanet,
          tvShare, tvTopic, tvWarm, voiceBanner);
    }
    // Turns the numeric ID of the missing view into its resource name, so a missing tv_warm yields
    // a message ending in a name of the form package:id/tv_warm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
