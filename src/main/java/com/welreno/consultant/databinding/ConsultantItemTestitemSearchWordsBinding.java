/*
 * Binds the consultant_item__testitem_search_words layout, a LinearLayout root with eleven
 * required descendant views that callers reach through the public fields. inflate builds the tree,
 * optionally attaches it, then hands it to bind. bind looks each id up in a fixed order and either
 * builds the binding with every view found or throws naming the first id not found. All fields are
 * final, so a binding reflects exactly the tree it was bound to.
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

public final class ConsultantItemTestitemSearchWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bgCorner;

  /**
   * A ConstraintLayout Group has no content of its own; setting its visibility applies to every
   * view it references in the layout.
   */
  @NonNull
  public final Group groupVisibleShow;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView peopleNum;

  @NonNull
  public final TextView qignsuMore;

  @NonNull
  public final TextView qingsushi;

  @NonNull
  public final CardView resultHeadView;

  /**
   * Declared as plain View, so only View methods are available on this line without a cast.
   */
  @NonNull
  public final View seperateLine;

  @NonNull
  public final TextView testNum;

  @NonNull
  public final TextView tvTestTitle;

  @NonNull
  public final View typeLine;

  private ConsultantItemTestitemSearchWordsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bgCorner, @NonNull Group groupVisibleShow,
      @NonNull ImageView imgHead, @NonNull TextView peopleNum, @NonNull TextView qignsuMore,
      @NonNull TextView qingsushi, @NonNull CardView resultHeadView, @NonNull View seperateLine,
      @NonNull TextView testNum, @NonNull TextView tvTestTitle, @NonNull View typeLine) {
    this.rootView = rootView;
    this.bgCorner = bgCorner;
    this.groupVisibleShow = groupVisibleShow;
    this.imgHead = imgHead;
    this.peopleNum = peopleNum;
    this.qignsuMore = qignsuMore;
    this.qingsushi = qingsushi;
    this.resultHeadView = resultHeadView;
    this.seperateLine = seperateLine;
    this.testNum = testNum;
    this.tvTestTitle = tvTestTitle;
    this.typeLine = typeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemTestitemSearchWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemTestitemSearchWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is this layout's LinearLayout and not parent;
    // when attaching, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.consultant_item__testitem_search_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemTestitemSearchWordsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before each lookup so that on break it holds the id that failed. Example:
    // if bg_corner is found but group_visible_show is not, the break leaves id equal to
    // R.id.group_visible_show and control skips the return below and goes straight to the throw.
    missingId: {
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

      id = R.id.people_num;
      TextView peopleNum = ViewBindings.findChildViewById(rootView, id);
      if (peopleNum == null) {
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

      id = R.id.test_num;
      TextView testNum = ViewBindings.findChildViewById(rootView, id);
      if (testNum == null) {
        break missingId;
      }

      id = R.id.tv_test_title;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.type_line;
      View typeLine = ViewBindings.findChildViewById(rootView, id);
      if (typeLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here even though every child was found.
      return new ConsultantItemTestitemSearchWordsBinding((LinearLayout) rootView, bgCorner,
          groupVisibleShow, imgHead, peopleNum, qignsuMore, qingsushi, resultHeadView, seperateLine,
          testNum, tvTestTitle, typeLine);
    }
    // getResourceName turns the numeric id into its readable name in package:type/entry form, so
    // the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
