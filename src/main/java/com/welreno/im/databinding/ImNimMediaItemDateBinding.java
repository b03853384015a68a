/*
 * Binds the media date-header layout: a LinearLayout root with one TextView, dateTip, looked up by
 * id when bind runs and exposed as a public final field.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImNimMediaItemDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTip;

  private ImNimMediaItemDateBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTip) {
    this.rootView = rootView;
    this.dateTip = dateTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimMediaItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimMediaItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives root the parent's layout parameters while
    // keeping root, not parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.im_nim_media_item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimMediaItemDateBinding bind(@NonNull View rootView) {
    int id;
    // If date_tip is absent, the break skips construction and the code below throws a
    // NullPointerException naming that id's resource name.
    missingId: {
      id = R.id.date_tip;
      TextView dateTip = ViewBindings.findChildViewById(rootView, id);
      if (dateTip == null) {
        break missingId;
      }

      return new ImNimMediaItemDateBinding((LinearLayout) rootView, dateTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
