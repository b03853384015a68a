/*
 * Binds the consult order card laid out by home_my_consult_order_view, whose root must be a
 * ConstraintLayout. inflate builds the layout without attaching it, optionally adds it to a
 * parent, then passes the new root to bind. bind casts the root, looks up twelve required child
 * views by id, and stops with a NullPointerException naming the first id it cannot find. The root
 * view is stored twice, as rootView for getRoot and as clMyReservationOrder, so both fields point
 * at the same layout.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

/**
 * 我的咨询
 */
public final class HomeMyConsultOrderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  
  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clMyReservationOrder;
  
  @NonNull
  public final ImageView ivConsultMethod;
  
  @NonNull
  public final LinearLayout llConsultMethod;
  
  @NonNull
  public final TextView tvConsultMethod;
  
  @NonNull
  public final TextView tvContent;
  
  @NonNull
  public final TextView tvCountDown;
  
  @NonNull
  public final TextView tvName;
  
  @NonNull
  public final TextView tvNumber;
  
  @NonNull
  public final TextView tvOnline;
  
  @NonNull
  public final TextView tvOrderState;
  
  @NonNull
  public final TextView tvTimeZoneTip;
  
  @NonNull
  public final TextView tvTitle;
  
  @NonNull
  public final View vLine;
  
  /**
   * Private, so instances come only from bind, which supplies the same root for both of the first
   * two parameters.
   */
  private HomeMyConsultOrderViewBinding(@NonNull ConstraintLayout rootView,
                 @NonNull ConstraintLayout clMyReservationOrder,
                 @NonNull ImageView ivConsultMethod, @NonNull LinearLayout llConsultMethod,
                 @NonNull TextView tvConsultMethod, @NonNull TextView tvContent,
                 @NonNull TextView tvCountDown, @NonNull TextView tvName,
                 @NonNull TextView tvNumber, @NonNull TextView tvOnline,
                 @NonNull TextView tvOrderState, @NonNull TextView tvTimeZoneTip,
                 @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.clMyReservationOrder = clMyReservationOrder;
    this.ivConsultMethod = ivConsultMethod;
    this.llConsultMethod = llConsultMethod;
    this.tvConsultMethod = tvConsultMethod;
    this.tvContent = tvContent;
    this.tvCountDown = tvCountDown;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOnline = tvOnline;
    this.tvOrderState = tvOrderState;
    this.tvTimeZoneTip = tvTimeZoneTip;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view: with no parent, the root gets no layout params from a container
   * until someone adds it.
   */
  @NonNull
  public static HomeMyConsultOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMyConsultOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root; parent,
    // when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.home_my_consult_order_view, parent, false);
    // Adding the view by hand keeps the returned value as the layout's root. A true flag with a
    // null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding root, not parent, makes getRoot the layout's ConstraintLayout whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of this layout, not a container holding it.
   */
  @NonNull
  public static HomeMyConsultOrderViewBinding bind(@NonNull View rootView) {
    // 根视图本身即 clMyReservationOrder
    ConstraintLayout clMyReservationOrder = (ConstraintLayout) rootView;
    
    int id = R.id.iv_consult_method;
    // Every lookup below follows the same pattern: find the view by id under the root and throw at
    // the first miss, so later ids are not checked.
    ImageView ivConsultMethod = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivConsultMethod == null) {
      // The resource name in the message identifies the missing entry by package, type and name
      // instead of a bare integer.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.ll_consult_method;
    LinearLayout llConsultMethod = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (llConsultMethod == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.tv_consult_method;
    TextView tvConsultMethod = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvConsultMethod == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.tv_content;
    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.tv_count_down;
    TextView tvCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvCountDown == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.tv_name;
    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.tv_number;
    TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvNumber == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.tv_online;
    TextView tvOnline = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvOnline == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.tv_order_state;
    TextView tvOrderState = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvOrderState == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.tv_time_zone_tip;
    TextView tvTimeZoneTip = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTimeZoneTip == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.tv_title;
    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    id = R.id.v_line;
    // The cast to View always succeeds; a view of any class with this id is accepted.
    View vLine = (View) ViewBindings.findChildViewById(rootView, id);
    if (vLine == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    // clMyReservationOrder is passed twice, filling both the private root and the public field
    // with one object.
    return new HomeMyConsultOrderViewBinding(clMyReservationOrder, clMyReservationOrder,
        ivConsultMethod, llConsultMethod, tvConsultMethod, tvContent, tvCountDown, tvName, tvNumber,
        tvOnline, tvOrderState, tvTimeZoneTip, tvTitle, vLine);
  }
}
