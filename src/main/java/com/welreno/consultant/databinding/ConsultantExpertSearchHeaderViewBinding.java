/*
 * Binds consultant_expert_search_header_view: a LinearLayout root holding a ConstraintLayout and
 * three TextViews. inflate creates the view and passes it to bind. bind checks the four IDs in
 * order and throws, naming the first one missing, so a returned holder always has all four views
 * set.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantExpertSearchHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by cl_search_words anywhere under the root. The TextViews below may sit inside it or
   * beside it, since each lookup searches the whole subtree.
   */
  @NonNull
  public final ConstraintLayout clSearchWords;

  @NonNull
  public final TextView tvSearchRelatedWord;

  @NonNull
  public final TextView tvSearchTips;

  @NonNull
  public final TextView tvSearchWord;

  private ConsultantExpertSearchHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearchWords, @NonNull TextView tvSearchRelatedWord,
      @NonNull TextView tvSearchTips, @NonNull TextView tvSearchWord) {
    this.rootView = rootView;
    this.clSearchWords = clSearchWords;
    this.tvSearchRelatedWord = tvSearchRelatedWord;
    this.tvSearchTips = tvSearchTips;
    this.tvSearchWord = tvSearchWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantExpertSearchHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantExpertSearchHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the header view itself comes back for binding. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.consultant_expert_search_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantExpertSearchHeaderViewBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so that a missing view can be reported by name.
    int id;
    // For example, if tv_search_tips is absent, the first two lookups succeed and id is set to
    // R.id.tv_search_tips. The break then skips tv_search_word, and the message names
    // tv_search_tips.
    missingId: {
      id = R.id.cl_search_words;
      ConstraintLayout clSearchWords = ViewBindings.findChildViewById(rootView, id);
      if (clSearchWords == null) {
        break missingId;
      }

      id = R.id.tv_search_related_word;
      TextView tvSearchRelatedWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRelatedWord == null) {
        break missingId;
      }

      id = R.id.tv_search_tips;
      TextView tvSearchTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTips == null) {
        break missingId;
      }

      id = R.id.tv_search_word;
      TextView tvSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWord == null) {
        break missingId;
      }

      // Throws ClassCastException if the header root is not a LinearLayout.
      return new ConsultantExpertSearchHeaderViewBinding((LinearLayout) rootView, clSearchWords,
          tvSearchRelatedWord, tvSearchTips, tvSearchWord);
    }
    // Runs only on the failure path, turning the int ID back into the readable
    // "<package>:id/<entry>" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
