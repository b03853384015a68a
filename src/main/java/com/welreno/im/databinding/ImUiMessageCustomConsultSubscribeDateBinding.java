/*
 * Builds the typed view holder for the `im_ui_message_custom_consult_subscribe_date` layout. A
 * caller either inflates the layout through one of the two `inflate` overloads or hands an
 * existing root to `bind`. Both paths end in `bind`, which looks up fourteen child views by ID in
 * a fixed order and casts the root to `LinearLayout`. It stores them all in final fields of one
 * instance, or throws if any is absent. The instance keeps no other state and does nothing beyond
 * holding these references, so callers read the public fields to fill the message row.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessageCustomConsultSubscribeDateBinding implements ViewBinding {
  /**
   * Held privately so that `getRoot` can return it already typed as `LinearLayout`; `bind` stores
   * the same root object here and in `layout2`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTime;

  /**
   * Not found by ID: `bind` assigns the root view itself here, so `layout2` and `getRoot()` are
   * always one object.
   */
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout linBody;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout newRoot;

  @NonNull
  public final RelativeLayout relaRoot;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewLine;

  private ImUiMessageCustomConsultSubscribeDateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTime, @NonNull LinearLayout layout2, @NonNull LinearLayout linBody,
      @NonNull View line, @NonNull ConstraintLayout newRoot, @NonNull RelativeLayout relaRoot,
      @NonNull RecyclerView rvCalendar, @NonNull TextView serviceName,
      @NonNull TextView servicePrice, @NonNull TextView serviceTime, @NonNull TextView serviceType,
      @NonNull TextView title, @NonNull TextView tvAction, @NonNull TextView tvContent,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgTime = imgTime;
    this.layout2 = layout2;
    this.linBody = linBody;
    this.line = line;
    this.newRoot = newRoot;
    this.relaRoot = relaRoot;
    this.rvCalendar = rvCalendar;
    this.serviceName = serviceName;
    this.servicePrice = servicePrice;
    this.serviceTime = serviceTime;
    this.serviceType = serviceType;
    this.title = title;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomConsultSubscribeDateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container and is not attached
    // anywhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomConsultSubscribeDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with `false` lets the inflater size the root's layout params for that
    // parent while leaving attachment to the explicit `addView` below; when `attachToParent` is
    // true, `parent` must be non-null or that call fails.
    View root = inflater.inflate(R.layout.im_ui_message_custom_consult_subscribe_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomConsultSubscribeDateBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null one leaves this block at once, so later
    // views are never searched; for example, if `rv_calendar` is absent, the five views before it
    // are found and dropped and the error names `rv_calendar`.
    missingId: {
      id = R.id.img_time;
      // `ViewBindings.findChildViewById` searches below `rootView` and does not match the root
      // itself, which is why the root's own entry is taken by cast further down.
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      // This cast throws `ClassCastException` if the root is not a `LinearLayout`, and that error
      // bypasses the named-ID report below.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.lin_body;
      LinearLayout linBody = ViewBindings.findChildViewById(rootView, id);
      if (linBody == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.new_root;
      ConstraintLayout newRoot = ViewBindings.findChildViewById(rootView, id);
      if (newRoot == null) {
        break missingId;
      }

      id = R.id.rela_root;
      RelativeLayout relaRoot = ViewBindings.findChildViewById(rootView, id);
      if (relaRoot == null) {
        break missingId;
      }

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_price;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.service_time;
      TextView serviceTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.service_type;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ImUiMessageCustomConsultSubscribeDateBinding((LinearLayout) rootView, imgTime,
          layout2, linBody, line, newRoot, relaRoot, rvCalendar, serviceName, servicePrice,
          serviceTime, serviceType, title, tvAction, tvContent, viewLine);
    }
    // `id` still holds the ID whose lookup failed, and `getResourceName` turns it into
    // `package:type/entry` text for the message; the label and this string share a name legally
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
