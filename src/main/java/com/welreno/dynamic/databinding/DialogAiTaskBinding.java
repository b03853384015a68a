/*
 * Wraps the dialog_ai_task layout, a ConstraintLayout holding a close image, an icon, name and
 * surplus text views, a divider view and a RecyclerView, exposing each as a final field. inflate
 * builds the view tree and passes its root to bind. bind looks up the six children in a fixed
 * order and constructs the binding only once all are found, so every public field is non-null
 * after creation.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.dynamic.R;

public final class DialogAiTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final RecyclerView rvAiTask;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final View vLine;

  private DialogAiTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageFilterView ivIcon, @NonNull RecyclerView rvAiTask, @NonNull TextView tvName,
      @NonNull TextView tvSurplus, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.rvAiTask = rvAiTask;
    this.tvName = tvName;
    this.tvSurplus = tvSurplus;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so layout attributes on
    // the layout's root element are not applied, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the first one,
      // iv_close before iv_icon and so on down to v_line.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageFilterView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_ai_task;
      RecyclerView rvAiTask = ViewBindings.findChildViewById(rootView, id);
      if (rvAiTask == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException even when all six children exist.
      return new DialogAiTaskBinding((ConstraintLayout) rootView, ivClose, ivIcon, rvAiTask,
          tvName, tvSurplus, vLine);
    }
    // getResourceName yields a name of the form package:id/entry, ending in id/tv_surplus when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
