/*
 * Binds the want-to-know message card: a ConstraintLayout root with a title, a RecyclerView and a
 * "more" text view. The inflate overloads produce the root, optionally attach it, and call bind.
 * bind casts the root into the layout field, then resolves more, rv_qa and title in that order,
 * throwing with the resource name of the first one missing. The binding only holds references; the
 * views' contents are left to callers.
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

public final class ImUiMessageCustomWantToKnowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the cast of the root in bind, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView rvQa;

  @NonNull
  public final TextView title;

  private ImUiMessageCustomWantToKnowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView more, @NonNull RecyclerView rvQa,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.more = more;
    this.rvQa = rvQa;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomWantToKnowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves placing the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomWantToKnowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params; the addView below attaches, and throws
    // a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.im_ui_message_custom_want_to_know, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomWantToKnowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast precedes the lookups, so a root of another type throws ClassCastException even
      // when all three children exist.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rv_qa;
      // A view with id rv_qa that is not a RecyclerView fails the assignment with
      // ClassCastException, not the missing-view exception.
      RecyclerView rvQa = ViewBindings.findChildViewById(rootView, id);
      if (rvQa == null) {
        break missingId;
      }

      // title is checked last, so a layout missing both more and title reports more.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ImUiMessageCustomWantToKnowBinding((ConstraintLayout) rootView, layout2, more,
          rvQa, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
