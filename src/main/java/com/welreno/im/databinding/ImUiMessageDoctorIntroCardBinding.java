/*
 * Maps the im_ui_message_doctor_intro_card layout onto typed fields so callers can fill the card
 * without repeated findViewById calls. inflate builds the view tree from that layout and passes
 * its root to bind. bind finds every required child by id and then either returns a binding that
 * holds all of them or throws a NullPointerException naming the first id it could not find. The
 * root must be a CardView, and that same object is exposed both through getRoot and as the field
 * layout. All fields are final and set once in the private constructor, so a binding can only be
 * obtained through inflate or bind.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.welreno.im.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot.
 */
public final class ImUiMessageDoctorIntroCardBinding implements ViewBinding {
  /**
   * This is the inflated root, and it is the same object stored in layout, so both references
   * always point at one view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final CardView layout;

  @NonNull
  public final TextView tvCity;

  /**
   * This field is typed as a FlowLayout rather than a TextView, so it is a container and has no
   * setText of its own.
   */
  @NonNull
  public final FlowLayout tvDesc1;

  /**
   * Like tvGoodAtDesc, tvPeopleDesc, tvSchoolDesc, tvStyleDesc and tvWayDesc, this field is a
   * LinearLayout, so it holds child views rather than text of its own.
   */
  @NonNull
  public final LinearLayout tvDesc2;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationDesc;

  @NonNull
  public final TextView tvGoodAt;

  @NonNull
  public final LinearLayout tvGoodAtDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final LinearLayout tvPeopleDesc;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPraiseDesc;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final LinearLayout tvSchoolDesc;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final LinearLayout tvStyleDesc;

  @NonNull
  public final TextView tvWay;

  @NonNull
  public final LinearLayout tvWayDesc;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYearDesc;

  /**
   * This is a plain View with no narrower type, so only View-level properties such as background
   * or visibility are reachable through it.
   */
  @NonNull
  public final View vBg;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument exists in the same view tree.
   */
  private ImUiMessageDoctorIntroCardBinding(@NonNull CardView rootView, @NonNull ImageView ivAvatar,
      @NonNull CardView layout, @NonNull TextView tvCity, @NonNull FlowLayout tvDesc1,
      @NonNull LinearLayout tvDesc2, @NonNull TextView tvDuration, @NonNull TextView tvDurationDesc,
      @NonNull TextView tvGoodAt, @NonNull LinearLayout tvGoodAtDesc, @NonNull TextView tvName,
      @NonNull TextView tvPeople, @NonNull LinearLayout tvPeopleDesc, @NonNull TextView tvPraise,
      @NonNull TextView tvPraiseDesc, @NonNull TextView tvSchool, @NonNull LinearLayout tvSchoolDesc,
      @NonNull TextView tvStyle, @NonNull LinearLayout tvStyleDesc, @NonNull TextView tvWay,
      @NonNull LinearLayout tvWayDesc, @NonNull TextView tvYear, @NonNull TextView tvYearDesc,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layout = layout;
    this.tvCity = tvCity;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDuration = tvDuration;
    this.tvDurationDesc = tvDurationDesc;
    this.tvGoodAt = tvGoodAt;
    this.tvGoodAtDesc = tvGoodAtDesc;
    this.tvName = tvName;
    this.tvPeople = tvPeople;
    this.tvPeopleDesc = tvPeopleDesc;
    this.tvPraise = tvPraise;
    this.tvPraiseDesc = tvPraiseDesc;
    this.tvSchool = tvSchool;
    this.tvSchoolDesc = tvSchoolDesc;
    this.tvStyle = tvStyle;
    this.tvStyleDesc = tvStyleDesc;
    this.tvWay = tvWay;
    this.tvWayDesc = tvWayDesc;
    this.tvYear = tvYear;
    this.tvYearDesc = tvYearDesc;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageDoctorIntroCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes take effect only once it is added to a container that assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageDoctorIntroCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from that parent, and attachToRoot is false so
    // the view is not added yet; attaching happens below only when it is requested.
    View root = inflater.inflate(R.layout.im_ui_message_doctor_intro_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the descendants of root, whether or not root was just added to parent.
    return bind(root);
  }

  @NonNull
  public static ImUiMessageDoctorIntroCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break jumps past the return to the error path, and id still holds the id of the lookup that
    // failed.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root itself is used as layout, so the cast throws ClassCastException if the view
      // passed in is not a CardView; this only happens after ivAvatar has been found.
      CardView layout = (CardView) rootView;

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      // The lookup is typed as a FlowLayout, so if the layout declared a different view class
      // under this id, the assignment fails with ClassCastException instead of reaching the null
      // check.
      FlowLayout tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      LinearLayout tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationDesc;
      TextView tvDurationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDesc == null) {
        break missingId;
      }

      id = R.id.tvGoodAt;
      TextView tvGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAt == null) {
        break missingId;
      }

      id = R.id.tvGoodAtDesc;
      LinearLayout tvGoodAtDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodAtDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPeople;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tvPeopleDesc;
      LinearLayout tvPeopleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleDesc == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvPraiseDesc;
      TextView tvPraiseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseDesc == null) {
        break missingId;
      }

      id = R.id.tvSchool;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tvSchoolDesc;
      LinearLayout tvSchoolDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolDesc == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tvStyleDesc;
      LinearLayout tvStyleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleDesc == null) {
        break missingId;
      }

      id = R.id.tvWay;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      id = R.id.tvWayDesc;
      LinearLayout tvWayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWayDesc == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tvYearDesc;
      TextView tvYearDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYearDesc == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // By this point every lookup has succeeded, so the binding is complete, and the root is cast
      // again to fill the private root field.
      return new ImUiMessageDoctorIntroCardBinding((CardView) rootView, ivAvatar, layout, tvCity,
          tvDesc1, tvDesc2, tvDuration, tvDurationDesc, tvGoodAt, tvGoodAtDesc, tvName, tvPeople,
          tvPeopleDesc, tvPraise, tvPraiseDesc, tvSchool, tvSchoolDesc, tvStyle, tvStyleDesc, tvWay,
          tvWayDesc, tvYear, tvYearDesc, vBg);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tvName is
    // reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
