/*
 * Binds the custom assessment appointment layout, with a calendar list and a title, to typed
 * references. inflate builds the tree from the layout resource and hands it to bind. bind resolves
 * each required child in a fixed order and returns a binding only when all are present; otherwise
 * it throws NullPointerException naming the first absent view.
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

public final class ImUiMessageCustomAssessmentAppointmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView title;

  private ImUiMessageCustomAssessmentAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView rvCalendar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.rvCalendar = rvCalendar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomAssessmentAppointmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomAssessmentAppointmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_ui_message_custom_assessment_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomAssessmentAppointmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout field is the root itself, cast rather than looked up. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException before any child is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Children are checked as rv_calendar, then title. If both are absent, the exception names
      // rv_calendar, because id is reassigned just before each lookup and the break fires on the
      // first failure.
      id = R.id.rv_calendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ImUiMessageCustomAssessmentAppointmentBinding((ConstraintLayout) rootView, 
          layout, rvCalendar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
