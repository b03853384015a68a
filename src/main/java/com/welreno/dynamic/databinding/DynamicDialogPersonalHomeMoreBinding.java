/*
 * Binds the three text views of dynamic_dialog_personal_home_more under a LinearLayout root, so
 * callers can use them as fields. inflate reads the layout and hands the root to bind. bind looks
 * up tv_cancel, tv_block and tv_report in that order and builds the object only when all three are
 * found.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.dynamic_dialog_personal_home_more.
 */
public final class DynamicDialogPersonalHomeMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvReport;

  private DynamicDialogPersonalHomeMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvBlock, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvBlock = tvBlock;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDialogPersonalHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDialogPersonalHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be derived; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dynamic_dialog_personal_home_more, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDialogPersonalHomeMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here, skipping the constructor and leaving id on the ID that
    // was not found.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      return new DynamicDialogPersonalHomeMoreBinding((LinearLayout) rootView, tvCancel, tvBlock, tvReport);
    }
    // With tv_block and tv_report both absent, id still holds R.id.tv_block at the break, so
    // getResourceName yields a name ending in id/tv_block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
