/*
 * Binds the two views of dynamic_dialog_introduction, an ImageView and a TextView under a
 * LinearLayout root, so callers can use them as fields. inflate reads the layout and hands its
 * root to bind. bind checks ib_close before tv_introduction and throws a NullPointerException
 * naming the first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.dynamic_dialog_introduction.
 */
public final class DynamicDialogIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final TextView tvIntroduction;

  private DynamicDialogIntroductionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ibClose, @NonNull TextView tvIntroduction) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDialogIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDialogIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.dynamic_dialog_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDialogIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw, so id still holds the ID that failed.
    missingId: {
      id = R.id.ib_close;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a wrong root type fails with
      // ClassCastException rather than the missing-view message.
      return new DynamicDialogIntroductionBinding((LinearLayout) rootView, ibClose, tvIntroduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
