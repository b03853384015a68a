/*
 * Wraps the consultant_item_consult_empty layout, whose root is a single TextView, in a binding
 * object. No child lookup is made: bind only checks the root for null and casts it.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welreno.consultant.R;

public final class ConsultantItemConsultEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView emptyTitle;

  private ConsultantItemConsultEmptyBinding(@NonNull TextView rootView,
      @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemConsultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemConsultEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_item_consult_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantItemConsultEmptyBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null root is rejected explicitly with a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyTitle is the root view itself, so a layout whose root is not a TextView fails here with
    // a ClassCastException.
    TextView emptyTitle = (TextView) rootView;

    return new ConsultantItemConsultEmptyBinding((TextView) rootView, emptyTitle);
  }
}
