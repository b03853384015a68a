/*
 * Binds the selected calendar item layout, whose root is a LinearLayout rather than the CardView
 * used by the other calendar item bindings, with the same date and week text views. inflate builds
 * the layout without attaching it, attaches it on request, and passes the root to bind, which
 * resolves both children by ID or throws naming the missing one.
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

public final class ImItemCalendarViewSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView week;

  private ImItemCalendarViewSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView week) {
    this.rootView = rootView;
    this.date = date;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemCalendarViewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemCalendarViewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters suited to parent
    // while leaving the attach decision to attachToParent.
    View root = inflater.inflate(R.layout.im_item_calendar_view_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemCalendarViewSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // getRoot returns this LinearLayout already typed, so callers need no cast of their own.
      return new ImItemCalendarViewSelectBinding((LinearLayout) rootView, date, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
