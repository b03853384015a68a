/*
 * Binds the views of the comprehensive result layout to typed fields. inflate builds the layout
 * and passes its root to bind. bind looks up each required child by ID in a fixed order. The first
 * child not found stops the lookup and raises a NullPointerException naming that ID. The root is
 * cast to LinearLayout, so the layout's root must be one.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

/**
 * Binds consultant_activity_comprehensive_result: the search box with the keyword, the cancel
 * button, the AI tip, the result list, the loading placeholder and the no-data view.
 */
public final class ConsultantActivityComprehensiveResultBinding implements ViewBinding {
  /**
   * Kept apart from the public view fields and returned only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final FrameLayout shimmerLayout;

  @NonNull
  public final TextView tvAiTip;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final TextView tvKeyWord;

  private ConsultantActivityComprehensiveResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvSearchResult, @NonNull FrameLayout shimmerLayout,
      @NonNull TextView tvAiTip, @NonNull TextView tvCancelSearch, @NonNull TextView tvKeyWord) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.llSearch = llSearch;
    this.rvSearchResult = rvSearchResult;
    this.shimmerLayout = shimmerLayout;
    this.tvAiTip = tvAiTip;
    this.tvCancelSearch = tvCancelSearch;
    this.tvKeyWord = tvKeyWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantActivityComprehensiveResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantActivityComprehensiveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards means the binding receives the inflated
    // view itself as root, not the parent. With attachToParent true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.consultant_activity_comprehensive_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantActivityComprehensiveResultBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. The return inside
    // runs only when all seven views are found.
    missingId: {
      id = R.id.ll_no_data;
      // ViewBindings.findChildViewById searches the root's descendants for this ID and returns
      // null when none match.
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }
      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }
      id = R.id.shimmer_layout;
      FrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }
      id = R.id.tv_ai_tip;
      TextView tvAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }
      id = R.id.tv_cancel_search;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }
      id = R.id.tv_key_word;
      TextView tvKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWord == null) {
        break missingId;
      }
      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ConsultantActivityComprehensiveResultBinding((LinearLayout) rootView, llNoData,
          llSearch, rvSearchResult, shimmerLayout, tvAiTip, tvCancelSearch, tvKeyWord);
    }
    // getResourceName gives the package:type/name form, so a missing ll_search is reported by its
    // id name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
