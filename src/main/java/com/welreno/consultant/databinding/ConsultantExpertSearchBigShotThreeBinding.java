/*
 * Holds the three image slots of consultant_expert_search_big_shot_three, each an ImageView paired
 * with a CardView, plus the LinearLayout root. inflate creates the row and hands it to bind. bind
 * checks six IDs in a fixed order and either returns a holder with every field non-null or throws
 * with the name of the first missing ID. The fields are final, so a holder keeps pointing at the
 * views found at bind time.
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

public final class ConsultantExpertSearchBigShotThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView consultantThreeImg1;

  @NonNull
  public final ImageView consultantThreeImg2;

  @NonNull
  public final ImageView consultantThreeImg3;

  @NonNull
  public final CardView cvImg1;

  @NonNull
  public final CardView cvImg2;

  @NonNull
  public final CardView cvImg3;

  /**
   * Private; bind is the only caller and passes in views it has already null-checked.
   */
  private ConsultantExpertSearchBigShotThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView consultantThreeImg1, @NonNull ImageView consultantThreeImg2,
      @NonNull ImageView consultantThreeImg3, @NonNull CardView cvImg1, @NonNull CardView cvImg2,
      @NonNull CardView cvImg3) {
    this.rootView = rootView;
    this.consultantThreeImg1 = consultantThreeImg1;
    this.consultantThreeImg2 = consultantThreeImg2;
    this.consultantThreeImg3 = consultantThreeImg3;
    this.cvImg1 = cvImg1;
    this.cvImg2 = cvImg2;
    this.cvImg3 = cvImg3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantExpertSearchBigShotThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantExpertSearchBigShotThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the row itself, not the parent, is returned and then bound.
    // The manual addView makes attachToParent work, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.consultant_expert_search_big_shot_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantExpertSearchBigShotThreeBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so that a missing view can be reported by name.
    int id;
    // findChildViewById searches the descendants of rootView, not rootView itself, so an ID placed
    // on the root would count as missing. The order matters only for the message: if both
    // consultant_three_img_2 and cv_img3 are absent, the error names consultant_three_img_2
    // because it is checked first.
    missingId: {
      id = R.id.consultant_three_img_1;
      ImageView consultantThreeImg1 = ViewBindings.findChildViewById(rootView, id);
      if (consultantThreeImg1 == null) {
        break missingId;
      }

      id = R.id.consultant_three_img_2;
      ImageView consultantThreeImg2 = ViewBindings.findChildViewById(rootView, id);
      if (consultantThreeImg2 == null) {
        break missingId;
      }

      id = R.id.consultant_three_img_3;
      ImageView consultantThreeImg3 = ViewBindings.findChildViewById(rootView, id);
      if (consultantThreeImg3 == null) {
        break missingId;
      }

      // cv_img1 is the same ID constant used in the one-image layout, but here it is searched for
      // only inside this row's tree.
      id = R.id.cv_img1;
      CardView cvImg1 = ViewBindings.findChildViewById(rootView, id);
      if (cvImg1 == null) {
        break missingId;
      }

      id = R.id.cv_img2;
      CardView cvImg2 = ViewBindings.findChildViewById(rootView, id);
      if (cvImg2 == null) {
        break missingId;
      }

      id = R.id.cv_img3;
      CardView cvImg3 = ViewBindings.findChildViewById(rootView, id);
      if (cvImg3 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the row
      // root is not a LinearLayout.
      return new ConsultantExpertSearchBigShotThreeBinding((LinearLayout) rootView,
          consultantThreeImg1, consultantThreeImg2, consultantThreeImg3, cvImg1, cvImg2, cvImg3);
    }
    // getResourceName returns the package:type/entry form, for example "<package>:id/cv_img3",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
