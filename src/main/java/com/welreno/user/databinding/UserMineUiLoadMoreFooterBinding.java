/*
 * Binds the load-more footer layout to typed fields: inflate loads the layout and hands its root
 * to bind, which looks up the progress bar and text view by id and builds the binding; getRoot
 * returns the LinearLayout root for callers to place in a list or container.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.user.R;

public final class UserMineUiLoadMoreFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar circleProgress;

  @NonNull
  public final TextView tvContent;

  private UserMineUiLoadMoreFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar circleProgress, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineUiLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params; attachToParent true
   * with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static UserMineUiLoadMoreFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_mine_ui_load_more_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineUiLoadMoreFooterBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the first view not found, and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.circle_progress;
      ProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new UserMineUiLoadMoreFooterBinding((LinearLayout) rootView, circleProgress,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
