/*
 * Holds the views of the consultant_expert_search_big_shot_one layout: a LinearLayout root, one
 * ImageView and one CardView. Callers use these fields instead of looking the views up again. Both
 * inflate overloads pass the new root to bind. bind finds each child by ID once and either builds
 * the holder or throws, naming the first ID it could not find.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantExpertSearchBigShotOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView consultantOneImg1;

  @NonNull
  public final CardView cvImg1;

  /**
   * Private, so every instance comes from bind, which has already checked that neither child is
   * null.
   */
  private ConsultantExpertSearchBigShotOneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView consultantOneImg1, @NonNull CardView cvImg1) {
    this.rootView = rootView;
    this.consultantOneImg1 = consultantOneImg1;
    this.cvImg1 = cvImg1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantExpertSearchBigShotOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params, with attach false, so it returns the new row
   * rather than the parent. Attaching is then done by hand. A true attachToParent needs a non-null
   * parent, because addView is called on it.
   */
  @NonNull
  public static ConsultantExpertSearchBigShotOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consultant_expert_search_big_shot_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantExpertSearchBigShotOneBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out. For example, if the image is
    // found but cv_img1 is not, id still holds R.id.cv_img1 when the message is built.
    missingId: {
      id = R.id.consultant_one_img_1;
      ImageView consultantOneImg1 = ViewBindings.findChildViewById(rootView, id);
      if (consultantOneImg1 == null) {
        break missingId;
      }

      id = R.id.cv_img1;
      CardView cvImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cvImg1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ConsultantExpertSearchBigShotOneBinding((LinearLayout) rootView,
          consultantOneImg1, cvImg1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
