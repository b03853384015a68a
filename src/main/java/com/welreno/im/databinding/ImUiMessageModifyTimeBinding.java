/*
 * Maps the im_ui_message_modify_time layout onto thirteen typed fields on a LinearLayout root.
 * inflate creates the tree, adds it to a parent only when asked, and passes the root to bind. bind
 * looks up each required child by id in a fixed order and then either builds the binding or throws
 * a NullPointerException naming the first id it did not find. The root is never looked up by id,
 * only cast, so getRoot returns whatever view was handed to bind.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessageModifyTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * left is a RelativeLayout container, paired with right, and both must be present for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout left;

  @NonNull
  public final TextView modifyBottom;

  @NonNull
  public final LinearLayout modifyTimeMainLeft;

  @NonNull
  public final LinearLayout modifyTimeMainRight;

  @NonNull
  public final TextView newTimeNew;

  @NonNull
  public final LinearLayout newView;

  @NonNull
  public final TextView oldTimeNew;

  /**
   * This is a plain View, so any view class declared under this id in the layout satisfies the
   * lookup. ImUiMessagePayHintBinding looks up the same id name, but each binding searches only
   * its own root.
   */
  @NonNull
  public final View payHintLine;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final TextView titleNew;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * The constructor is private, so instances come only from bind, after all thirteen children were
   * found.
   */
  private ImUiMessageModifyTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout left, @NonNull TextView modifyBottom,
      @NonNull LinearLayout modifyTimeMainLeft, @NonNull LinearLayout modifyTimeMainRight,
      @NonNull TextView newTimeNew, @NonNull LinearLayout newView, @NonNull TextView oldTimeNew,
      @NonNull View payHintLine, @NonNull RelativeLayout right, @NonNull TextView titleNew,
      @NonNull TextView tvAction, @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.left = left;
    this.modifyBottom = modifyBottom;
    this.modifyTimeMainLeft = modifyTimeMainLeft;
    this.modifyTimeMainRight = modifyTimeMainRight;
    this.newTimeNew = newTimeNew;
    this.newView = newView;
    this.oldTimeNew = oldTimeNew;
    this.payHintLine = payHintLine;
    this.right = right;
    this.titleNew = titleNew;
    this.tvAction = tvAction;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageModifyTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageModifyTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is built with the parent's layout params but is not added
    // yet. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.im_ui_message_modify_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageModifyTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // When a view is missing, break leaves this block with id set to the failing lookup, skipping
    // the return.
    missingId: {
      id = R.id.left;
      RelativeLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // Resource ids here use snake_case while fields use camelCase, so R.id.modify_bottom fills
      // modifyBottom; tvAction keeps the same spelling in both. Renaming an id in the layout
      // changes which R.id constant each of these lines needs.
      id = R.id.modify_bottom;
      TextView modifyBottom = ViewBindings.findChildViewById(rootView, id);
      if (modifyBottom == null) {
        break missingId;
      }

      id = R.id.modify_time_main_left;
      LinearLayout modifyTimeMainLeft = ViewBindings.findChildViewById(rootView, id);
      if (modifyTimeMainLeft == null) {
        break missingId;
      }

      id = R.id.modify_time_main_right;
      LinearLayout modifyTimeMainRight = ViewBindings.findChildViewById(rootView, id);
      if (modifyTimeMainRight == null) {
        break missingId;
      }

      id = R.id.new_time_new;
      TextView newTimeNew = ViewBindings.findChildViewById(rootView, id);
      if (newTimeNew == null) {
        break missingId;
      }

      id = R.id.new_view;
      LinearLayout newView = ViewBindings.findChildViewById(rootView, id);
      if (newView == null) {
        break missingId;
      }

      id = R.id.old_time_new;
      TextView oldTimeNew = ViewBindings.findChildViewById(rootView, id);
      if (oldTimeNew == null) {
        break missingId;
      }

      id = R.id.pay_hint_line;
      View payHintLine = ViewBindings.findChildViewById(rootView, id);
      if (payHintLine == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.title_new;
      TextView titleNew = ViewBindings.findChildViewById(rootView, id);
      if (titleNew == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a LinearLayout
      // therefore fails with ClassCastException only after all children were found.
      return new ImUiMessageModifyTimeBinding((LinearLayout) rootView, left, modifyBottom,
          modifyTimeMainLeft, modifyTimeMainRight, newTimeNew, newView, oldTimeNew, payHintLine,
          right, titleNew, tvAction, tvTitleLeft, tvTitleRight);
    }
    // The numeric id is resolved to its resource name so the message names the view. For example,
    // if left is found but modify_bottom is not, the message names modify_bottom, because that is
    // the first absent id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
