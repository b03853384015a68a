/*
 * Binds the im_ui_message_assessment_complete layout under a LinearLayout root. It holds the kind1
 * container, the kind2 view, the bottom and title text views, and the view_line view. Both inflate
 * overloads end in bind, which resolves the five children in a fixed order and throws naming the
 * first absent one, so a returned binding has all five set.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessageAssessmentCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout kind1View;

  /**
   * This field is typed as plain View, so any widget with the kind2 ID satisfies the lookup.
   */
  @NonNull
  public final View kind2;

  @NonNull
  public final TextView subscribeBottom;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final View viewLine;

  private ImUiMessageAssessmentCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout kind1View, @NonNull View kind2, @NonNull TextView subscribeBottom,
      @NonNull TextView tvTitleNew, @NonNull View viewLine) {
    this.rootView = rootView;
    this.kind1View = kind1View;
    this.kind2 = kind2;
    this.subscribeBottom = subscribeBottom;
    this.tvTitleNew = tvTitleNew;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageAssessmentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root layout_ attributes in the XML have nothing to resolve against, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageAssessmentCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. addView below does that, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_ui_message_assessment_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageAssessmentCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order kind1_view, kind2, subscribe_bottom, tv_title_new, view_line. If
    // kind2 and view_line are both missing, the break at kind2 leaves id at kind2, so only that
    // name is reported.
    missingId: {
      id = R.id.kind1_view;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view of another type with this ID throws ClassCastException.
      ConstraintLayout kind1View = ViewBindings.findChildViewById(rootView, id);
      if (kind1View == null) {
        break missingId;
      }

      id = R.id.kind2;
      View kind2 = ViewBindings.findChildViewById(rootView, id);
      if (kind2 == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ImUiMessageAssessmentCompleteBinding((LinearLayout) rootView, kind1View, kind2,
          subscribeBottom, tvTitleNew, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
