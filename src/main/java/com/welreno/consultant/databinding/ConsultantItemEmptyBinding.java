/*
 * Binds the empty-state item layout, whose LinearLayout root must contain one required Button
 * found by id. Both inflate overloads funnel into bind, which either returns the binding or throws
 * naming the missing id.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearchByCat;

  private ConsultantItemEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearchByCat) {
    this.rootView = rootView;
    this.btnSearchByCat = btnSearchByCat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately below, so bind gets
    // the item root.
    View root = inflater.inflate(R.layout.consultant_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when btnSearchByCat is not found under rootView, and
   * ClassCastException when rootView is not a LinearLayout.
   */
  @NonNull
  public static ConsultantItemEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSearchByCat;
      Button btnSearchByCat = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchByCat == null) {
        break missingId;
      }

      return new ConsultantItemEmptyBinding((LinearLayout) rootView, btnSearchByCat);
    }
    // This is the only lookup that can break out, so id always equals R.id.btnSearchByCat here and
    // the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
