/*
 * Wraps an inflated search-title row: a LinearLayout root holding a keyword text, a see-all text,
 * a title text and a divider view. Both inflate paths end in bind. bind fetches the four children
 * by id and constructs the instance only if all are found; otherwise it throws with the name of
 * the missing id.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantSearchResultItemSearchTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearchKeyWord;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineTitle;

  private ConsultantSearchResultItemSearchTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSearchKeyWord, @NonNull TextView tvSeeAll, @NonNull TextView tvTitle,
      @NonNull View vLineTitle) {
    this.rootView = rootView;
    this.tvSearchKeyWord = tvSearchKeyWord;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
    this.vLineTitle = vLineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantSearchResultItemSearchTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantSearchResultItemSearchTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the item root and not parent is returned, and parent only
    // informs layout params. Attaching is done by hand next and throws a NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.consultant_search_result_item_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantSearchResultItemSearchTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Children are checked in the order tv_search_key_word, tv_see_all, tv_title, v_line_title. If
    // tv_see_all and v_line_title are both absent, tv_see_all is the one reported.
    missingId: {
      id = R.id.tv_search_key_word;
      TextView tvSearchKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKeyWord == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      // Typed as View, so no particular widget class is required for this id.
      View vLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (vLineTitle == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout; any other root type throws a ClassCastException.
      return new ConsultantSearchResultItemSearchTitleBinding((LinearLayout) rootView,
          tvSearchKeyWord, tvSeeAll, tvTitle, vLineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
