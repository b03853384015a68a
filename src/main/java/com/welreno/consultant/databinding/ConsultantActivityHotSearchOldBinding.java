/*
 * Binds the views of the consultant_activity_hot_search_old layout to typed fields so callers can
 * reach them without their own lookups. Either inflate overload inflates that layout and passes
 * its root to bind, and bind can also be called directly on a root inflated elsewhere. bind looks
 * up nineteen required children in a fixed order and builds the object only after all of them are
 * found; otherwise it throws a NullPointerException naming the first absent id. The instance keeps
 * nothing but final references to the root and those children.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lankton.flowlayout.FlowLayout;

import com.obtenia.ydlcommon.view.banner.Banner;
import com.obtenia.ydlcommon.view.widgets.RoundImageView;
import com.welreno.consultant.R;

public final class ConsultantActivityHotSearchOldBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout;
   * bind casts the root to that type, so a layout whose top element is something else fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is assigned once in the constructor and is never null, since the
   * constructor is reached only after bind has found each view.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FlowLayout flHotExpert;

  @NonNull
  public final FlowLayout flHotSearch;

  @NonNull
  public final FlowLayout flSearchHistory;

  @NonNull
  public final RoundImageView ivDaoyiImage;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llHotExpert;

  @NonNull
  public final LinearLayout llHotSearch;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvSearchWords;

  @NonNull
  public final TextView tvSearchCancle;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final View viewSearchInputBg;

  /**
   * Private, so bind is the one way in. Several parameters share a type (three FlowLayouts, three
   * ImageViews, four LinearLayouts), so a swapped argument in the call from bind would still
   * compile and wire the wrong view to a field.
   */
  private ConsultantActivityHotSearchOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull CardView cardView, @NonNull LinearLayout clContainer,
      @NonNull EditText etSearch, @NonNull FlowLayout flHotExpert, @NonNull FlowLayout flHotSearch,
      @NonNull FlowLayout flSearchHistory, @NonNull RoundImageView ivDaoyiImage,
      @NonNull ImageView ivDeleteHistory, @NonNull ImageView ivDeleteIcon,
      @NonNull ImageView ivSearchIcon, @NonNull LinearLayout llHotExpert,
      @NonNull LinearLayout llHotSearch, @NonNull LinearLayout llSearchHistory,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvSearchWords,
      @NonNull TextView tvSearchCancle, @NonNull View vTopLine, @NonNull View viewSearchInputBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardView = cardView;
    this.clContainer = clContainer;
    this.etSearch = etSearch;
    this.flHotExpert = flHotExpert;
    this.flHotSearch = flHotSearch;
    this.flSearchHistory = flSearchHistory;
    this.ivDaoyiImage = ivDaoyiImage;
    this.ivDeleteHistory = ivDeleteHistory;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivSearchIcon = ivSearchIcon;
    this.llHotExpert = llHotExpert;
    this.llHotSearch = llHotSearch;
    this.llSearchHistory = llSearchHistory;
    this.rlSearch = rlSearch;
    this.rvSearchWords = rvSearchWords;
    this.tvSearchCancle = tvSearchCancle;
    this.vTopLine = vTopLine;
    this.viewSearchInputBg = viewSearchInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build LayoutParams from and the root's
   * layout_ attributes are dropped; the view is left detached for the caller to add.
   */
  @NonNull
  public static ConsultantActivityHotSearchOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantActivityHotSearchOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs; a non-null parent still supplies LayoutParams. Passing
    // attachToParent as true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.consultant_activity_hot_search_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantActivityHotSearchOldBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Views are checked in this order and the search stops at the first gap: if banner is found
      // but card_view is not, id still holds R.id.card_view when the block is left, so the error
      // names card_view even if later views are also absent.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clContainer;
      LinearLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flHotExpert;
      FlowLayout flHotExpert = ViewBindings.findChildViewById(rootView, id);
      if (flHotExpert == null) {
        break missingId;
      }

      id = R.id.flHotSearch;
      FlowLayout flHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (flHotSearch == null) {
        break missingId;
      }

      id = R.id.fl_search_history;
      FlowLayout flSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flSearchHistory == null) {
        break missingId;
      }

      id = R.id.iv_daoyi_image;
      RoundImageView ivDaoyiImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDaoyiImage == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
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

      id = R.id.llHotExpert;
      LinearLayout llHotExpert = ViewBindings.findChildViewById(rootView, id);
      if (llHotExpert == null) {
        break missingId;
      }

      id = R.id.llHotSearch;
      LinearLayout llHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (llHotSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_words;
      RecyclerView rvSearchWords = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchWords == null) {
        break missingId;
      }

      id = R.id.tv_search_cancle;
      TextView tvSearchCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCancle == null) {
        break missingId;
      }

      id = R.id.v_topLine;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.view_search_input_bg;
      View viewSearchInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchInputBg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded, so every argument passed here is
      // non-null.
      return new ConsultantActivityHotSearchOldBinding((ConstraintLayout) rootView, banner, cardView,
          clContainer, etSearch, flHotExpert, flHotSearch, flSearchHistory, ivDaoyiImage,
          ivDeleteHistory, ivDeleteIcon, ivSearchIcon, llHotExpert, llHotSearch, llSearchHistory,
          rlSearch, rvSearchWords, tvSearchCancle, vTopLine, viewSearchInputBg);
    }
    // getResourceName turns the stored int into a readable name of the form package:id/entry, so
    // the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
