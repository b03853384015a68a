/*
 * Binds im_ui_message_assessment_waiting_for_confirm, holding nine child views under a
 * LinearLayout root. Seven are text views: booking time, kind2 bottom, the old and new times, the
 * kind2 title, the subscribe bottom and the title. The other two are the kind2_view and
 * lin_root_new LinearLayouts. bind looks them up one by one in declaration order and returns a
 * binding only when all nine exist; otherwise it throws with the resource name of the first absent
 * ID. Both inflate overloads end in bind.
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

public final class ImUiMessageAssessmentWaitingForConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingTime;

  @NonNull
  public final TextView kind2Bottom;

  /**
   * This field is held as a LinearLayout, so a view with this ID of another type fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final LinearLayout kind2View;

  @NonNull
  public final TextView king2NewTimeNew;

  @NonNull
  public final TextView king2OldTimeNew;

  @NonNull
  public final TextView king2Title;

  @NonNull
  public final LinearLayout linRootNew;

  @NonNull
  public final TextView subscribeBottom;

  @NonNull
  public final TextView tvTitleNew;

  private ImUiMessageAssessmentWaitingForConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingTime, @NonNull TextView kind2Bottom,
      @NonNull LinearLayout kind2View, @NonNull TextView king2NewTimeNew,
      @NonNull TextView king2OldTimeNew, @NonNull TextView king2Title,
      @NonNull LinearLayout linRootNew, @NonNull TextView subscribeBottom,
      @NonNull TextView tvTitleNew) {
    this.rootView = rootView;
    this.bookingTime = bookingTime;
    this.kind2Bottom = kind2Bottom;
    this.kind2View = kind2View;
    this.king2NewTimeNew = king2NewTimeNew;
    this.king2OldTimeNew = king2OldTimeNew;
    this.king2Title = king2Title;
    this.linRootNew = linRootNew;
    this.subscribeBottom = subscribeBottom;
    this.tvTitleNew = tvTitleNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageAssessmentWaitingForConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the view is created unattached, and its root layout_ attributes
    // are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageAssessmentWaitingForConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. addView below attaches the
    // view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_ui_message_assessment_waiting_for_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageAssessmentWaitingForConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are nine lookups in sequence, each preceded by setting id, so a break exits with id
    // naming the failing view. For example, if only lin_root_new is absent, the first six lookups
    // succeed and the exception reports lin_root_new.
    missingId: {
      id = R.id.bookingTime;
      TextView bookingTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingTime == null) {
        break missingId;
      }

      id = R.id.kind2_bottom;
      TextView kind2Bottom = ViewBindings.findChildViewById(rootView, id);
      if (kind2Bottom == null) {
        break missingId;
      }

      id = R.id.kind2_view;
      // The generic return is cast at this assignment, so a matching ID on a view that is not a
      // LinearLayout throws ClassCastException instead of breaking out.
      LinearLayout kind2View = ViewBindings.findChildViewById(rootView, id);
      if (kind2View == null) {
        break missingId;
      }

      id = R.id.king2_new_time_new;
      TextView king2NewTimeNew = ViewBindings.findChildViewById(rootView, id);
      if (king2NewTimeNew == null) {
        break missingId;
      }

      id = R.id.king2_old_time_new;
      TextView king2OldTimeNew = ViewBindings.findChildViewById(rootView, id);
      if (king2OldTimeNew == null) {
        break missingId;
      }

      id = R.id.king2_title;
      TextView king2Title = ViewBindings.findChildViewById(rootView, id);
      if (king2Title == null) {
        break missingId;
      }

      id = R.id.lin_root_new;
      LinearLayout linRootNew = ViewBindings.findChildViewById(rootView, id);
      if (linRootNew == null) {
        break missingId;
      }

      id = R.id.subscribe_bottom;
      TextView subscribeBottom = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBottom == null) {
        break missingId;
      }

      id = R.id.tv_title_new;
      TextView tvTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNew == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null, so every public field is
      // set. The root cast still throws ClassCastException if the root is not a LinearLayout.
      return new ImUiMessageAssessmentWaitingForConfirmBinding((LinearLayout) rootView, bookingTime,
          kind2Bottom, kind2View, king2NewTimeNew, king2OldTimeNew, king2Title, linRootNew,
          subscribeBottom, tvTitleNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
