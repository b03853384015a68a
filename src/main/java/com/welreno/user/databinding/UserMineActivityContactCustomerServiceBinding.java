/*
 * Binds the contact-customer-service layout, a LinearLayout root with two JumpTextViews, a
 * TitleBar and a TextView, to typed final fields. Both inflate methods hand the inflated root to
 * bind. bind either returns a fully populated instance or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.JumpTextView;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class UserMineActivityContactCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumpTextView jtvCustomService;

  @NonNull
  public final JumpTextView jtvWechat;

  @NonNull
  public final TitleBar tbTitle;

  @NonNull
  public final TextView tvServiceTime;

  /**
   * Private, so every instance comes from bind after all four children were found.
   */
  private UserMineActivityContactCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull JumpTextView jtvCustomService, @NonNull JumpTextView jtvWechat,
      @NonNull TitleBar tbTitle, @NonNull TextView tvServiceTime) {
    this.rootView = rootView;
    this.jtvCustomService = jtvCustomService;
    this.jtvWechat = jtvWechat;
    this.tbTitle = tbTitle;
    this.tvServiceTime = tvServiceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is left unattached and gets no LayoutParams from a container.
   */
  @NonNull
  public static UserMineActivityContactCustomerServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMineActivityContactCustomerServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root rather than the parent; attaching is
    // done on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_mine_activity_contact_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMineActivityContactCustomerServiceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its ID.
    int id;
    // The lookups run in a fixed order and the first null breaks to the throw, so if both
    // jtv_wechat and tv_service_time were missing, the message would name jtv_wechat.
    missingId: {
      id = R.id.jtv_custom_service;
      JumpTextView jtvCustomService = ViewBindings.findChildViewById(rootView, id);
      if (jtvCustomService == null) {
        break missingId;
      }

      id = R.id.jtv_wechat;
      JumpTextView jtvWechat = ViewBindings.findChildViewById(rootView, id);
      if (jtvWechat == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTime == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new UserMineActivityContactCustomerServiceBinding((LinearLayout) rootView,
          jtvCustomService, jtvWechat, tbTitle, tvServiceTime);
    }
    // Uses the resource name of the failing ID, so the message matches the name in the layout
    // file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
