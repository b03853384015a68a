/*
 * Wraps one inflated search-word list item and holds direct references to its root LinearLayout
 * and its single TextView. Both inflate overloads lead into bind, which looks up the required
 * child and builds the instance through the private constructor, or throws when that child is
 * absent.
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

public final class ConsultantSearchResultItemRecommendSearchWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSearchRelatedWord;

  private ConsultantSearchResultItemRecommendSearchWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSearchRelatedWord) {
    this.rootView = rootView;
    this.tvSearchRelatedWord = tvSearchRelatedWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantSearchResultItemRecommendSearchWordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantSearchResultItemRecommendSearchWordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can derive layout params from it. Because attachToRoot is
    // false, the returned view is the item root and not the parent, and any attaching is done
    // below.
    View root = inflater.inflate(R.layout.consultant_search_result_item_recommend_search_word, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantSearchResultItemRecommendSearchWordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_search_related_word;
      TextView tvSearchRelatedWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRelatedWord == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ConsultantSearchResultItemRecommendSearchWordBinding((LinearLayout) rootView,
          tvSearchRelatedWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
