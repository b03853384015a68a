/*
 * Wraps the dynamic_question_success_activity layout: a LinearLayout root holding a back image, a
 * RecyclerView list and a recommendation text view, each exposed as a final field. Callers either
 * inflate a fresh tree, optionally attaching it to a parent, or pass an existing root to bind.
 * Both routes end in bind, which finds the three children in turn and throws rather than returning
 * a partial binding.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.dynamic.R;

public final class DynamicQuestionSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvRecommend;

  private DynamicQuestionSuccessActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView list, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.list = list;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicQuestionSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicQuestionSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to resolve the root's layout parameters; attachment, if
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.dynamic_question_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicQuestionSuccessActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout; the cast fails otherwise, even when
      // all three children exist.
      return new DynamicQuestionSuccessActivityBinding((LinearLayout) rootView, ivBack, list,
          tvRecommend);
    }
    // id still holds the id whose lookup returned null, for example R.id.list when the back image
    // exists but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
