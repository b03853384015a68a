/*
 * Binds the im_safe_help_remind_dialog_layout view tree, a LinearLayout holding three TextViews,
 * to typed final fields. The inflate overloads build the root from the layout resource and then
 * delegate to bind, so the lookup and validation rules live in one place. An instance exists only
 * once all three children have been found. Callers set text or listeners through the public fields
 * and use getRoot as the view to show.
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

public final class ImSafeHelpRemindDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView safeHelpRemindCancel;

  @NonNull
  public final TextView safeHelpRemindSure;

  @NonNull
  public final TextView safeHelpRemindTitle;

  private ImSafeHelpRemindDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView safeHelpRemindCancel, @NonNull TextView safeHelpRemindSure,
      @NonNull TextView safeHelpRemindTitle) {
    this.rootView = rootView;
    this.safeHelpRemindCancel = safeHelpRemindCancel;
    this.safeHelpRemindSure = safeHelpRemindSure;
    this.safeHelpRemindTitle = safeHelpRemindTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImSafeHelpRemindDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImSafeHelpRemindDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root; the parent is still
    // passed so layout params are generated for it, and the explicit addView then attaches it.
    View root = inflater.inflate(R.layout.im_safe_help_remind_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImSafeHelpRemindDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.safe_help_remind_cancel;
      // findChildViewById infers TextView from the assignment, so a view with this ID of another
      // type surfaces as a ClassCastException here, not as a missing view.
      TextView safeHelpRemindCancel = ViewBindings.findChildViewById(rootView, id);
      if (safeHelpRemindCancel == null) {
        break missingId;
      }

      id = R.id.safe_help_remind_sure;
      TextView safeHelpRemindSure = ViewBindings.findChildViewById(rootView, id);
      if (safeHelpRemindSure == null) {
        break missingId;
      }

      id = R.id.safe_help_remind_title;
      TextView safeHelpRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (safeHelpRemindTitle == null) {
        break missingId;
      }

      return new ImSafeHelpRemindDialogLayoutBinding((LinearLayout) rootView,
          safeHelpRemindCancel, safeHelpRemindSure, safeHelpRemindTitle);
    }
    // Reached only through break, when id holds the ID whose lookup just returned null; for
    // example, a layout lacking safe_help_remind_sure fails after cancel was found, and the
    // message gives that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
