/*
 * Wraps the home_topic_item_voice_recommend layout: a LinearLayout root with two TextViews.
 * inflate creates the tree and passes the root to bind, which finds tv_count and then tv_recommend
 * and builds the binding once both are present. The public ll field and getRoot refer to the same
 * root view.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

public final class HomeTopicItemVoiceRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, assigned from rootView in bind, so changes through ll also apply to
   * getRoot.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRecommend;

  private HomeTopicItemVoiceRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll, @NonNull TextView tvCount, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvCount = tvCount;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTopicItemVoiceRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTopicItemVoiceRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the next lines add it, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.home_topic_item_voice_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTopicItemVoiceRecommendBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout ll = (LinearLayout) rootView;

      // id is set before each lookup; if tv_count is absent, the break leaves id on tv_count and
      // tv_recommend is never searched.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new HomeTopicItemVoiceRecommendBinding((LinearLayout) rootView, ll, tvCount,
          tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
