/*
 * Gives typed access to the views of the counselor search result item layout. Both inflate
 * overloads end in bind, as do callers that pass a view they inflated themselves. bind looks up
 * thirteen required child views by id and throws if any is absent. The resulting object holds the
 * LinearLayout root and one final field per child, so callers read views directly instead of
 * searching the tree on every use.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantItemCounselorSearchWordsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bgCorner;

  @NonNull
  public final Group groupVisibleShow;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView qignsuMore;

  @NonNull
  public final TextView qingsushi;

  @NonNull
  public final CardView resultHeadView;

  @NonNull
  public final View seperateLine;

  @NonNull
  public final TextView tvExpertJietingRate;

  @NonNull
  public final TextView tvExpertName;

  @NonNull
  public final TextView tvExpertServiceCount;

  @NonNull
  public final TextView tvExpertTitle;

  @NonNull
  public final View typeLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling this.
   */
  private ConsultantItemCounselorSearchWordsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bgCorner, @NonNull Group groupVisibleShow,
      @NonNull ImageView imgHead, @NonNull LinearLayout llTags, @NonNull TextView qignsuMore,
      @NonNull TextView qingsushi, @NonNull CardView resultHeadView, @NonNull View seperateLine,
      @NonNull TextView tvExpertJietingRate, @NonNull TextView tvExpertName,
      @NonNull TextView tvExpertServiceCount, @NonNull TextView tvExpertTitle,
      @NonNull View typeLine) {
    this.rootView = rootView;
    this.bgCorner = bgCorner;
    this.groupVisibleShow = groupVisibleShow;
    this.imgHead = imgHead;
    this.llTags = llTags;
    this.qignsuMore = qignsuMore;
    this.qingsushi = qingsushi;
    this.resultHeadView = resultHeadView;
    this.seperateLine = seperateLine;
    this.tvExpertJietingRate = tvExpertJietingRate;
    this.tvExpertName = tvExpertName;
    this.tvExpertServiceCount = tvExpertServiceCount;
    this.tvExpertTitle = tvExpertTitle;
    this.typeLine = typeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemCounselorSearchWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while forcing attach to false lets the inflater build layout params for the
   * root from the parent's type. Attaching is then done explicitly, so bind always receives the
   * item root rather than the parent. parent must be non-null when attachToParent is true, or
   * addView throws.
   */
  @NonNull
  public static ConsultantItemCounselorSearchWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_item_counselor_search_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id. It throws ClassCastException at the
   * final cast if rootView is not a LinearLayout.
   */
  @NonNull
  public static ConsultantItemCounselorSearchWordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One break from any failed lookup jumps to the error path below, which avoids nesting
    // thirteen checks.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found. Lookups run in a fixed order. If bg_corner is found but group_visible_show is not,
      // the block exits at the second check and the message names group_visible_show, even if
      // later views are also missing.
      id = R.id.bg_corner;
      ConstraintLayout bgCorner = ViewBindings.findChildViewById(rootView, id);
      if (bgCorner == null) {
        break missingId;
      }

      id = R.id.group_visible_show;
      Group groupVisibleShow = ViewBindings.findChildViewById(rootView, id);
      if (groupVisibleShow == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.qignsu_more;
      TextView qignsuMore = ViewBindings.findChildViewById(rootView, id);
      if (qignsuMore == null) {
        break missingId;
      }

      id = R.id.qingsushi;
      TextView qingsushi = ViewBindings.findChildViewById(rootView, id);
      if (qingsushi == null) {
        break missingId;
      }

      id = R.id.result_head_view;
      CardView resultHeadView = ViewBindings.findChildViewById(rootView, id);
      if (resultHeadView == null) {
        break missingId;
      }

      id = R.id.seperate_line;
      View seperateLine = ViewBindings.findChildViewById(rootView, id);
      if (seperateLine == null) {
        break missingId;
      }

      id = R.id.tv_expert_jieting_rate;
      TextView tvExpertJietingRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertJietingRate == null) {
        break missingId;
      }

      id = R.id.tv_expert_name;
      TextView tvExpertName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertName == null) {
        break missingId;
      }

      id = R.id.tv_expert_service_count;
      TextView tvExpertServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertServiceCount == null) {
        break missingId;
      }

      id = R.id.tv_expert_title;
      TextView tvExpertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertTitle == null) {
        break missingId;
      }

      id = R.id.type_line;
      View typeLine = ViewBindings.findChildViewById(rootView, id);
      if (typeLine == null) {
        break missingId;
      }

      return new ConsultantItemCounselorSearchWordsBinding((LinearLayout) rootView, bgCorner,
          groupVisibleShow, imgHead, llTags, qignsuMore, qingsushi, resultHeadView, seperateLine,
          tvExpertJietingRate, tvExpertName, tvExpertServiceCount, tvExpertTitle, typeLine);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
