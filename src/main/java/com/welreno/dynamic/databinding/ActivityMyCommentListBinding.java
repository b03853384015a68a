/*
 * Binds the children of the activity_my_comment_list layout to typed fields so callers avoid
 * repeated lookups. Both inflate overloads end in bind, which finds four children by ID, wraps the
 * included layout in an IncludeDataEmptyBinding, and only then calls the private constructor. A
 * missing child stops the process with a NullPointerException that names the first absent ID, so a
 * partly filled binding is never returned.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.activity_my_comment_list.
 */
public final class ActivityMyCommentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeDataEmptyBinding ilEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Private, so an instance can only come from bind, after every lookup has produced a view.
   */
  private ActivityMyCommentListBinding(@NonNull LinearLayout rootView, @NonNull IncludeDataEmptyBinding ilEmpty, @NonNull ImageView ivBack, @NonNull RecyclerView rvCommentList, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.ilEmpty = ilEmpty;
    this.ivBack = ivBack;
    this.rvCommentList = rvCommentList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach true would return the parent rather than
    // the layout root that bind needs. The parent is still passed so the root gets layout params
    // from it. When attachToParent is true the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_my_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCommentListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the one that failed. For
    // example, if iv_back is absent, il_empty has already been found, id holds R.id.iv_back, and
    // rv_comment_list and srl are never searched.
    missingId: {
      id = R.id.il_empty;
      View ilEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ilEmptyView == null) {
        break missingId;
      }
      // The field keeps this wrapper built from the include's view, not the view itself.
      IncludeDataEmptyBinding ilEmpty = IncludeDataEmptyBinding.bind(ilEmptyView);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The cast gives getRoot its LinearLayout type; a root of any other class fails here with
      // ClassCastException.
      return new ActivityMyCommentListBinding((LinearLayout) rootView, ilEmpty, ivBack, rvCommentList, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
