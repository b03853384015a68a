/*
 * Binds the date-picker dialog layout, giving typed access to two RoundCornerButton children and a
 * DatePicker beneath a LinearLayout root. inflate creates the tree and passes it to bind, which
 * looks up btn_cancel, btn_sure and dp_birthday in that order. bind builds the binding through the
 * private constructor only when all three are found, and otherwise throws with the name of the
 * first one missing.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.RoundCornerButton;
import com.welreno.user.R;

public final class UserMineFragmentDialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerButton btnCancel;

  @NonNull
  public final RoundCornerButton btnSure;

  @NonNull
  public final DatePicker dpBirthday;

  private UserMineFragmentDialogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerButton btnCancel, @NonNull RoundCornerButton btnSure,
      @NonNull DatePicker dpBirthday) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.dpBirthday = dpBirthday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMineFragmentDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineFragmentDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. Attachment is decided by attachToParent below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.user_mine_fragment_dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineFragmentDialogDatePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      RoundCornerButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      RoundCornerButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.dp_birthday;
      DatePicker dpBirthday = ViewBindings.findChildViewById(rootView, id);
      if (dpBirthday == null) {
        // If btn_cancel and btn_sure exist but dp_birthday does not, id is R.id.dp_birthday when
        // the block is left, and that name is what the exception carries.
        break missingId;
      }

      return new UserMineFragmentDialogDatePickerBinding((LinearLayout) rootView, btnCancel,
          btnSure, dpBirthday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
