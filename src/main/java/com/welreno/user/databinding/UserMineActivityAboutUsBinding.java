/*
 * Turns the about-us layout into typed references to its root LinearLayout and fifteen required
 * child views. Callers get an instance in one of two ways: through either inflate method, both of
 * which end in bind, or by passing an already inflated view straight to bind. bind looks up every
 * child by ID and builds the instance only when all fifteen are found; otherwise it throws, naming
 * the first ID it could not find. All fields are final, so one binding describes one view tree for
 * its whole life.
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

import com.obtenia.ydlcommon.view.JumpTextView;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

/**
 * The constructor is private, so instances come only from bind, and every public field therefore
 * holds a view that bind actually found under the root.
 */
public final class UserMineActivityAboutUsBinding implements ViewBinding {
  /**
   * Holds the view that bind received. bind casts it to LinearLayout, so the layout's top-level
   * element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final JumpTextView jtvAboutUs;

  @NonNull
  public final JumpTextView jtvEncourageUs;

  @NonNull
  public final JumpTextView jtvGovernment;

  @NonNull
  public final JumpTextView jtvJumpMarket;

  @NonNull
  public final JumpTextView jtvMedia;

  @NonNull
  public final JumpTextView jtvNetProtocol;

  @NonNull
  public final JumpTextView jtvSecretProtocol;

  @NonNull
  public final JumpTextView jtvUserProtocol;

  @NonNull
  public final JumpTextView jtvVersionUpdate;

  @NonNull
  public final RelativeLayout rlVersionUpdate;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final TextView tvUpdatePoint;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only stores references. Every null check has already happened in bind before this runs, which
   * is why each parameter can be treated as non-null.
   */
  private UserMineActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull JumpTextView jtvAboutUs,
      @NonNull JumpTextView jtvEncourageUs, @NonNull JumpTextView jtvGovernment,
      @NonNull JumpTextView jtvJumpMarket, @NonNull JumpTextView jtvMedia,
      @NonNull JumpTextView jtvNetProtocol, @NonNull JumpTextView jtvSecretProtocol,
      @NonNull JumpTextView jtvUserProtocol, @NonNull JumpTextView jtvVersionUpdate,
      @NonNull RelativeLayout rlVersionUpdate, @NonNull TitleBar tbTitle, @NonNull TextView tvBeian,
      @NonNull TextView tvUpdatePoint, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.jtvAboutUs = jtvAboutUs;
    this.jtvEncourageUs = jtvEncourageUs;
    this.jtvGovernment = jtvGovernment;
    this.jtvJumpMarket = jtvJumpMarket;
    this.jtvMedia = jtvMedia;
    this.jtvNetProtocol = jtvNetProtocol;
    this.jtvSecretProtocol = jtvSecretProtocol;
    this.jtvUserProtocol = jtvUserProtocol;
    this.jtvVersionUpdate = jtvVersionUpdate;
    this.rlVersionUpdate = rlVersionUpdate;
    this.tbTitle = tbTitle;
    this.tvBeian = tvBeian;
    this.tvUpdatePoint = tvUpdatePoint;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the exact view bind was given; the covariant return type saves callers a cast to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a
   * container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static UserMineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false because with true the inflater returns the parent, and bind would then search
    // the wrong view.
    View root = inflater.inflate(R.layout.user_mine_activity_about_us, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so callers
    // that ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityAboutUsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its ID.
    int id;
    // Every break skips the return and lands at the throw after the block, with id still holding
    // the ID that failed. The lookups run in a fixed order, so if both tv_beian and tv_version
    // were absent, the message would name tv_beian.
    missingId: {
      id = R.id.iv_logo;
      // If a view with this ID exists but is not an ImageView, the assignment throws
      // ClassCastException instead of the missing-view exception below.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.jtv_about_us;
      JumpTextView jtvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (jtvAboutUs == null) {
        break missingId;
      }

      id = R.id.jtv_encourage_us;
      JumpTextView jtvEncourageUs = ViewBindings.findChildViewById(rootView, id);
      if (jtvEncourageUs == null) {
        break missingId;
      }

      id = R.id.jtv_government;
      JumpTextView jtvGovernment = ViewBindings.findChildViewById(rootView, id);
      if (jtvGovernment == null) {
        break missingId;
      }

      id = R.id.jtv_jump_market;
      JumpTextView jtvJumpMarket = ViewBindings.findChildViewById(rootView, id);
      if (jtvJumpMarket == null) {
        break missingId;
      }

      id = R.id.jtv_media;
      JumpTextView jtvMedia = ViewBindings.findChildViewById(rootView, id);
      if (jtvMedia == null) {
        break missingId;
      }

      id = R.id.jtv_net_protocol;
      JumpTextView jtvNetProtocol = ViewBindings.findChildViewById(rootView, id);
      if (jtvNetProtocol == null) {
        break missingId;
      }

      id = R.id.jtv_secret_protocol;
      JumpTextView jtvSecretProtocol = ViewBindings.findChildViewById(rootView, id);
      if (jtvSecretProtocol == null) {
        break missingId;
      }

      id = R.id.jtv_user_protocol;
      JumpTextView jtvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (jtvUserProtocol == null) {
        break missingId;
      }

      id = R.id.jtv_version_update;
      JumpTextView jtvVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (jtvVersionUpdate == null) {
        break missingId;
      }

      id = R.id.rl_version_update;
      RelativeLayout rlVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlVersionUpdate == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_update_point;
      TextView tvUpdatePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePoint == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. The cast throws
      // ClassCastException when the root is not a LinearLayout, even though every child was found.
      return new UserMineActivityAboutUsBinding((LinearLayout) rootView, ivLogo, jtvAboutUs,
          jtvEncourageUs, jtvGovernment, jtvJumpMarket, jtvMedia, jtvNetProtocol,
          jtvSecretProtocol, jtvUserProtocol, jtvVersionUpdate, rlVersionUpdate, tbTitle, tvBeian,
          tvUpdatePoint, tvVersion);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // shows the name used in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
