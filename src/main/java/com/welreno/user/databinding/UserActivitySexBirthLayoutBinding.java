/*
 * Wraps the user_activity_sex_birth_layout layout, whose root must be a LinearLayout. inflate
 * creates the view tree and hands its root to bind. bind finds nine child views by id, among them
 * two RelativeLayout containers and a CustomNumberPicker, and passes them to the private
 * constructor. The constructor stores each one in a public final field. A missing id stops bind
 * with a NullPointerException naming that id, so every field of a returned binding is non-null.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.user.R;
import com.welreno.user.ui.collect.widget.CustomNumberPicker;

public final class UserActivitySexBirthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView femaleImg;

  @NonNull
  public final RelativeLayout femaleRl;

  @NonNull
  public final TextView femaleTxt;

  @NonNull
  public final ImageView maleImg;

  @NonNull
  public final RelativeLayout maleRl;

  @NonNull
  public final TextView maleTxt;

  @NonNull
  public final TextView sexAndBirthOut;

  @NonNull
  public final TextView sexAndBirthUploadBtn;

  /**
   * CustomNumberPicker comes from this module's collect widget package. The view carrying
   * user_collect_date_pick must be that class or a subclass of it, or the lookup's assignment
   * throws ClassCastException.
   */
  @NonNull
  public final CustomNumberPicker userCollectDatePick;

  private UserActivitySexBirthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView femaleImg, @NonNull RelativeLayout femaleRl, @NonNull TextView femaleTxt,
      @NonNull ImageView maleImg, @NonNull RelativeLayout maleRl, @NonNull TextView maleTxt,
      @NonNull TextView sexAndBirthOut, @NonNull TextView sexAndBirthUploadBtn,
      @NonNull CustomNumberPicker userCollectDatePick) {
    this.rootView = rootView;
    this.femaleImg = femaleImg;
    this.femaleRl = femaleRl;
    this.femaleTxt = femaleTxt;
    this.maleImg = maleImg;
    this.maleRl = maleRl;
    this.maleTxt = maleTxt;
    this.sexAndBirthOut = sexAndBirthOut;
    this.sexAndBirthUploadBtn = sexAndBirthUploadBtn;
    this.userCollectDatePick = userCollectDatePick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySexBirthLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySexBirthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching is done below so that bind works on the
    // layout root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.user_activity_sex_birth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySexBirthLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id sits outside the block so that after a break it still holds the failed id. The nine
    // lookups run in alphabetical order of id name, so the reported id is the alphabetically first
    // missing one.
    missingId: {
      id = R.id.female_img;
      ImageView femaleImg = ViewBindings.findChildViewById(rootView, id);
      if (femaleImg == null) {
        break missingId;
      }

      id = R.id.female_rl;
      RelativeLayout femaleRl = ViewBindings.findChildViewById(rootView, id);
      if (femaleRl == null) {
        break missingId;
      }

      id = R.id.female_txt;
      TextView femaleTxt = ViewBindings.findChildViewById(rootView, id);
      if (femaleTxt == null) {
        break missingId;
      }

      id = R.id.male_img;
      ImageView maleImg = ViewBindings.findChildViewById(rootView, id);
      if (maleImg == null) {
        break missingId;
      }

      id = R.id.male_rl;
      RelativeLayout maleRl = ViewBindings.findChildViewById(rootView, id);
      if (maleRl == null) {
        break missingId;
      }

      id = R.id.male_txt;
      TextView maleTxt = ViewBindings.findChildViewById(rootView, id);
      if (maleTxt == null) {
        break missingId;
      }

      id = R.id.sex_and_birth_out;
      TextView sexAndBirthOut = ViewBindings.findChildViewById(rootView, id);
      if (sexAndBirthOut == null) {
        break missingId;
      }

      id = R.id.sex_and_birth_upload_btn;
      TextView sexAndBirthUploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (sexAndBirthUploadBtn == null) {
        break missingId;
      }

      id = R.id.user_collect_date_pick;
      // Last lookup. Only when it succeeds does control reach the constructor call below.
      CustomNumberPicker userCollectDatePick = ViewBindings.findChildViewById(rootView, id);
      if (userCollectDatePick == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new UserActivitySexBirthLayoutBinding((LinearLayout) rootView, femaleImg, femaleRl,
          femaleTxt, maleImg, maleRl, maleTxt, sexAndBirthOut, sexAndBirthUploadBtn,
          userCollectDatePick);
    }
    // If female_img, female_rl and female_txt are found but male_img is not, id holds
    // R.id.male_img here, and the message is the fixed prefix plus that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
