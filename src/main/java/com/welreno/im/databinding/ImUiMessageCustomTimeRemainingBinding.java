/*
 * Binds the time-remaining message card: a ConstraintLayout root with a calendar RecyclerView,
 * four service text views, a title and a divider view. Both inflate overloads route through bind,
 * which casts the root and then resolves seven children by id in a fixed order, throwing on the
 * first one absent. The layout field comes from that cast, so it and getRoot return the same
 * object. A view inflated elsewhere can go straight to bind if its root is a ConstraintLayout.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessageCustomTimeRemainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind stores the root itself here.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so bind only requires that a view with this id exists, whatever its
   * class.
   */
  @NonNull
  public final View viewLine;

  private ImUiMessageCustomTimeRemainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView rvCalendar,
      @NonNull TextView serviceName, @NonNull TextView servicePrice, @NonNull TextView serviceTime,
      @NonNull TextView serviceType, @NonNull TextView title, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layout = layout;
    this.rvCalendar = rvCalendar;
    this.serviceName = serviceName;
    this.servicePrice = servicePrice;
    this.serviceTime = serviceTime;
    this.serviceType = serviceType;
    this.title = title;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomTimeRemainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no parent-built layout params and the caller
    // must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomTimeRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only builds the root's XML layout params for that
    // parent; the actual attach is the addView below, which throws a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.im_ui_message_custom_time_remaining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomTimeRemainingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      // Lookups run in declaration order; with service_price and view_line both missing, control
      // leaves the block at service_price and only that name reaches the exception.
      id = R.id.rv_calendar;
      // A view with this id that is not a RecyclerView fails the assignment with
      // ClassCastException instead of the missing-view exception.
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_price;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.service_time;
      TextView serviceTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.service_type;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ImUiMessageCustomTimeRemainingBinding((ConstraintLayout) rootView, layout2,
          rvCalendar, serviceName, servicePrice, serviceTime, serviceType, title, viewLine);
    }
    // The id left by the last failed lookup becomes its full resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
