/*
 * Binds the views of the confide_recommend_expert_item_view layout, whose root is a CardView, to
 * seventeen typed public fields. Either inflate overload builds the tree and hands it to bind.
 * bind resolves the children one id at a time, in a fixed order. The binding exists only if every
 * lookup succeeds; otherwise bind throws a NullPointerException that names the first id it could
 * not find. The fields never change after construction, so one instance stays tied to one inflated
 * tree.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

public final class ConfideRecommendExpertItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is a separate view from cvHead, which is
   * another CardView found under the root by id.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvHead;

  /**
   * Typed as LinearLayout, so the view carrying flowlayout_tag in the layout must be a
   * LinearLayout or a subclass, or bind fails with ClassCastException when it assigns the lookup
   * result.
   */
  @NonNull
  public final LinearLayout flowlayoutTag;

  /**
   * The same R.id.img_bg is a CardView in ConfideRecommendViewBinding; the declared type here
   * follows the view that carries that id in this layout.
   */
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final FrameLayout llLayout;

  @NonNull
  public final TextView tvConfide;

  @NonNull
  public final TextView tvConfideNum;

  @NonNull
  public final TextView tvConnection;

  @NonNull
  public final TextView tvConnectionContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIsLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTvConfideNumContent;

  /**
   * Declared as a plain View, so any view type with id v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  private ConfideRecommendExpertItemViewBinding(@NonNull CardView rootView,
      @NonNull CardView cvHead, @NonNull LinearLayout flowlayoutTag, @NonNull ImageView imgBg,
      @NonNull ImageView imgHead, @NonNull ImageView imgPlay, @NonNull ImageView imgSex,
      @NonNull FrameLayout llLayout, @NonNull TextView tvConfide, @NonNull TextView tvConfideNum,
      @NonNull TextView tvConnection, @NonNull TextView tvConnectionContent,
      @NonNull TextView tvContent, @NonNull TextView tvIsLine, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvTvConfideNumContent, @NonNull View vLine) {
    this.rootView = rootView;
    this.cvHead = cvHead;
    this.flowlayoutTag = flowlayoutTag;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.imgPlay = imgPlay;
    this.imgSex = imgSex;
    this.llLayout = llLayout;
    this.tvConfide = tvConfide;
    this.tvConfideNum = tvConfideNum;
    this.tvConnection = tvConnection;
    this.tvConnectionContent = tvConnectionContent;
    this.tvContent = tvContent;
    this.tvIsLine = tvIsLine;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTvConfideNumContent = tvTvConfideNumContent;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideRecommendExpertItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // root is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideRecommendExpertItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root manually, while parent still supplies LayoutParams.
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.confide_recommend_expert_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideRecommendExpertItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Each sets id first, so a break out of this block leaves id
    // pointing at the first missing view, and the views after it are never searched.
    missingId: {
      id = R.id.cv_head;
      CardView cvHead = ViewBindings.findChildViewById(rootView, id);
      if (cvHead == null) {
        break missingId;
      }

      id = R.id.flowlayout_tag;
      LinearLayout flowlayoutTag = ViewBindings.findChildViewById(rootView, id);
      if (flowlayoutTag == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      FrameLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_confide;
      TextView tvConfide = ViewBindings.findChildViewById(rootView, id);
      if (tvConfide == null) {
        break missingId;
      }

      // R.id names keep the layout's mixed case, so tv_confideNum, tv_Connection and
      // tv_ConnectionContent must match those exact spellings in the XML.
      id = R.id.tv_confideNum;
      TextView tvConfideNum = ViewBindings.findChildViewById(rootView, id);
      if (tvConfideNum == null) {
        break missingId;
      }

      id = R.id.tv_Connection;
      TextView tvConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvConnection == null) {
        break missingId;
      }

      id = R.id.tv_ConnectionContent;
      TextView tvConnectionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_isLine;
      TextView tvIsLine = ViewBindings.findChildViewById(rootView, id);
      if (tvIsLine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tv_confideNumContent;
      TextView tvTvConfideNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTvConfideNumContent == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null, so every public field is set.
      // The cast requires the root to be a CardView.
      return new ConfideRecommendExpertItemViewBinding((CardView) rootView, cvHead, flowlayoutTag,
          imgBg, imgHead, imgPlay, imgSex, llLayout, tvConfide, tvConfideNum, tvConnection,
          tvConnectionContent, tvContent, tvIsLine, tvName, tvTitle, tvTvConfideNumContent, vLine);
    }
    // Example: if tv_confide is present but tv_confideNum is absent, id holds R.id.tv_confideNum,
    // and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
