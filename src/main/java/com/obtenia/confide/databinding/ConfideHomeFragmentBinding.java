/*
 * Binds the confide_home_fragment layout, a LinearLayout root with fifteen required descendants.
 * These are a SimpleDraweeView, several ImageViews and TextViews, a YDLStateView, a
 * ConstraintLayout, a RelativeLayout, an XRecyclerView, a ConfideHomeFilterView and plain Views.
 * inflate inflates the layout without attaching it, optionally adds it to the given parent, and
 * hands the root to bind. bind looks up every child by id in field order and returns a holder only
 * when all are present; otherwise it throws a NullPointerException naming the first id it failed
 * to find.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obtenia.confide.R;
import com.obtenia.confide.home.widget.ConfideHomeFilterView;
import com.obtenia.ydlcommon.mvp.lce.view.YDLStateView;

public final class ConfideHomeFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView confideFree;

  @NonNull
  public final ImageView confideLogo;

  @NonNull
  public final ImageView confideRed;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final YDLStateView lceStateView;

  @NonNull
  public final TextView quickConsultBtn;

  @NonNull
  public final ConstraintLayout quickConsultCard;

  @NonNull
  public final RelativeLayout rlSearchHead;

  @NonNull
  public final XRecyclerView rvList;

  @NonNull
  public final View vFilterLine;

  @NonNull
  public final ConfideHomeFilterView vFilterView;

  @NonNull
  public final View vZhezhao;

  @NonNull
  public final View viewSearchInputBg;

  /**
   * Private: instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private ConfideHomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView confideFree, @NonNull ImageView confideLogo,
      @NonNull ImageView confideRed, @NonNull TextView etSearch, @NonNull ImageView ivDeleteIcon,
      @NonNull ImageView ivSearchIcon, @NonNull YDLStateView lceStateView,
      @NonNull TextView quickConsultBtn, @NonNull ConstraintLayout quickConsultCard,
      @NonNull RelativeLayout rlSearchHead, @NonNull XRecyclerView rvList, @NonNull View vFilterLine,
      @NonNull ConfideHomeFilterView vFilterView, @NonNull View vZhezhao,
      @NonNull View viewSearchInputBg) {
    this.rootView = rootView;
    this.confideFree = confideFree;
    this.confideLogo = confideLogo;
    this.confideRed = confideRed;
    this.etSearch = etSearch;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.lceStateView = lceStateView;
    this.quickConsultBtn = quickConsultBtn;
    this.quickConsultCard = quickConsultCard;
    this.rlSearchHead = rlSearchHead;
    this.rvList = rvList;
    this.vFilterLine = vFilterLine;
    this.vFilterView = vFilterView;
    this.vZhezhao = vZhezhao;
    this.viewSearchInputBg = viewSearchInputBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfideHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false. The
    // view joins the parent below only when attachToParent is true, so a null parent is fine as
    // long as attachToParent is false.
    View root = inflater.inflate(R.layout.confide_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfideHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labelled block, skipping the remaining lookups. id keeps
    // the value of the view that failed, which the code after the block turns into the error
    // message. The order of the lookups therefore decides which view is reported when several are
    // missing.
    missingId: {
      id = R.id.confide_Free;
      SimpleDraweeView confideFree = ViewBindings.findChildViewById(rootView, id);
      if (confideFree == null) {
        break missingId;
      }

      id = R.id.confide_logo;
      ImageView confideLogo = ViewBindings.findChildViewById(rootView, id);
      if (confideLogo == null) {
        break missingId;
      }

      id = R.id.confideRed;
      ImageView confideRed = ViewBindings.findChildViewById(rootView, id);
      if (confideRed == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete_icon;
      ImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // lceStateView and vFilterView are custom classes. findChildViewById returns its result
      // through a generic type, so if the layout holds a view of another class, the
      // ClassCastException surfaces at this assignment.
      id = R.id.lce_state_view;
      YDLStateView lceStateView = ViewBindings.findChildViewById(rootView, id);
      if (lceStateView == null) {
        break missingId;
      }

      id = R.id.quick_consult_btn;
      TextView quickConsultBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickConsultBtn == null) {
        break missingId;
      }

      id = R.id.quick_consult_card;
      ConstraintLayout quickConsultCard = ViewBindings.findChildViewById(rootView, id);
      if (quickConsultCard == null) {
        break missingId;
      }

      id = R.id.rl_search_head;
      RelativeLayout rlSearchHead = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHead == null) {
        break missingId;
      }

      id = R.id.rv_list;
      XRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.vFilterLine;
      View vFilterLine = ViewBindings.findChildViewById(rootView, id);
      if (vFilterLine == null) {
        break missingId;
      }

      id = R.id.v_filterView;
      ConfideHomeFilterView vFilterView = ViewBindings.findChildViewById(rootView, id);
      if (vFilterView == null) {
        break missingId;
      }

      id = R.id.v_zhezhao;
      View vZhezhao = ViewBindings.findChildViewById(rootView, id);
      if (vZhezhao == null) {
        break missingId;
      }

      id = R.id.view_search_input_bg;
      View viewSearchInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchInputBg == null) {
        break missingId;
      }

      // Every reference passed here was checked for null above; the root cast assumes a
      // LinearLayout root.
      return new ConfideHomeFragmentBinding((LinearLayout) rootView, confideFree, confideLogo,
          confideRed, etSearch, ivDeleteIcon, ivSearchIcon, lceStateView, quickConsultBtn,
          quickConsultCard, rlSearchHead, rvList, vFilterLine, vFilterView, vZhezhao,
          viewSearchInputBg);
    }
    // Reached only via break, with id holding the first missing view in lookup order. For example,
    // if everything up to rv_list exists but vFilterLine is missing, the message names
    // vFilterLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
