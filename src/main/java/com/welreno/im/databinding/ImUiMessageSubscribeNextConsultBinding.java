/*
 * Binds the im_ui_message_subscribe_next_consult layout to typed fields: an intro block, a detail
 * text, three CircleImageView images and three plain choose images, a label row and six more
 * texts. Both inflate overloads build the tree and call bind. bind looks up sixteen children by ID
 * in a fixed order and throws on the first one missing. The root itself is not looked up but cast,
 * and it is stored twice, as rootView and as layout. The object holds only these references and
 * keeps no other state.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.CircleImageView;
import com.welreno.im.R;

public final class ImUiMessageSubscribeNextConsultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConsultIntro;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView ivChooseConsult1;

  @NonNull
  public final ImageView ivChooseConsult2;

  @NonNull
  public final ImageView ivChooseConsult3;

  /**
   * These three fields are typed as the CircleImageView class from the ydlcommon view package, so
   * the layout must declare that class (or a subclass) for these IDs.
   */
  @NonNull
  public final CircleImageView ivConsult1;

  @NonNull
  public final CircleImageView ivConsult2;

  @NonNull
  public final CircleImageView ivConsult3;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConsultIntro;

  @NonNull
  public final TextView tvConsultMore;

  @NonNull
  public final TextView tvConsultName;

  @NonNull
  public final TextView tvConsultTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found non-null.
   */
  private ImUiMessageSubscribeNextConsultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConsultIntro, @NonNull TextView detail,
      @NonNull ImageView ivChooseConsult1, @NonNull ImageView ivChooseConsult2,
      @NonNull ImageView ivChooseConsult3, @NonNull CircleImageView ivConsult1,
      @NonNull CircleImageView ivConsult2, @NonNull CircleImageView ivConsult3,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout llLabel, @NonNull TextView title,
      @NonNull TextView tvConsultIntro, @NonNull TextView tvConsultMore,
      @NonNull TextView tvConsultName, @NonNull TextView tvConsultTitle, @NonNull TextView tvLabel,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clConsultIntro = clConsultIntro;
    this.detail = detail;
    this.ivChooseConsult1 = ivChooseConsult1;
    this.ivChooseConsult2 = ivChooseConsult2;
    this.ivChooseConsult3 = ivChooseConsult3;
    this.ivConsult1 = ivConsult1;
    this.ivConsult2 = ivConsult2;
    this.ivConsult3 = ivConsult3;
    this.layout = layout;
    this.llLabel = llLabel;
    this.title = title;
    this.tvConsultIntro = tvConsultIntro;
    this.tvConsultMore = tvConsultMore;
    this.tvConsultName = tvConsultName;
    this.tvConsultTitle = tvConsultTitle;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageSubscribeNextConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageSubscribeNextConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the addView below does that
    // instead, and parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.im_ui_message_subscribe_next_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageSubscribeNextConsultBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. Every break follows an assignment to it,
    // so the error path after the block can read it.
    int id;
    missingId: {
      id = R.id.cl_consult_intro;
      // findChildViewById is generic, so the cast to the declared field type happens on
      // assignment. If the XML uses an unrelated class for this ID, it throws ClassCastException
      // rather than reaching the missing-view path.
      ConstraintLayout clConsultIntro = ViewBindings.findChildViewById(rootView, id);
      if (clConsultIntro == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.iv_choose_consult1;
      ImageView ivChooseConsult1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseConsult1 == null) {
        break missingId;
      }

      id = R.id.iv_choose_consult2;
      ImageView ivChooseConsult2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseConsult2 == null) {
        break missingId;
      }

      id = R.id.iv_choose_consult3;
      ImageView ivChooseConsult3 = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseConsult3 == null) {
        break missingId;
      }

      id = R.id.iv_consult1;
      CircleImageView ivConsult1 = ViewBindings.findChildViewById(rootView, id);
      if (ivConsult1 == null) {
        break missingId;
      }

      id = R.id.iv_consult2;
      CircleImageView ivConsult2 = ViewBindings.findChildViewById(rootView, id);
      if (ivConsult2 == null) {
        break missingId;
      }

      id = R.id.iv_consult3;
      CircleImageView ivConsult3 = ViewBindings.findChildViewById(rootView, id);
      if (ivConsult3 == null) {
        break missingId;
      }

      // This step is placed between the lookups but does no search, because the root is not among
      // its own descendants. It throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The lookup order decides which ID the exception names when several views are absent. For
      // example, if both ll_label and tv_price are missing, only ll_label is reported.
      id = R.id.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_consult_intro;
      TextView tvConsultIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultIntro == null) {
        break missingId;
      }

      id = R.id.tv_consult_more;
      TextView tvConsultMore = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultMore == null) {
        break missingId;
      }

      id = R.id.tv_consult_name;
      TextView tvConsultName = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultName == null) {
        break missingId;
      }

      id = R.id.tv_consult_title;
      TextView tvConsultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultTitle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView is cast again here. The first and tenth constructor arguments are the same
      // object.
      return new ImUiMessageSubscribeNextConsultBinding((ConstraintLayout) rootView, clConsultIntro,
          detail, ivChooseConsult1, ivChooseConsult2, ivChooseConsult3, ivConsult1, ivConsult2,
          ivConsult3, layout, llLabel, title, tvConsultIntro, tvConsultMore, tvConsultName,
          tvConsultTitle, tvLabel, tvPrice);
    }
    // The message is built from the resource name of the failed ID. The exception is a
    // NullPointerException, not a resource error, so callers catching it see that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
