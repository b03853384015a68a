/*
 * Binds im_time_order_card_item_type2, the LinearLayout counterpart of the type1 card item. Its
 * root doubles as blockTime and holds the date_time and status text views. bind either returns a
 * binding with both children resolved or throws, naming the first one missing.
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

public final class ImTimeOrderCardItemType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so changing blockTime's visibility or background changes
   * the whole item.
   */
  @NonNull
  public final LinearLayout blockTime;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView status;

  private ImTimeOrderCardItemType2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockTime, @NonNull TextView dateTime, @NonNull TextView status) {
    this.rootView = rootView;
    this.blockTime = blockTime;
    this.dateTime = dateTime;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTimeOrderCardItemType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTimeOrderCardItemType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent's layout params apply while addView below
    // decides attachment. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.im_time_order_card_item_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTimeOrderCardItemType2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-ID message.
      LinearLayout blockTime = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it names the view that was not found. For
      // example, with date_time present and status absent, the message names status.
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ImTimeOrderCardItemType2Binding((LinearLayout) rootView, blockTime, dateTime,
          status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
