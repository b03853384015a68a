/*
 * Gives typed access to the views of the consult subscribe message layout, whose root is a
 * LinearLayout. Callers inflate through either inflate overload or hand an inflated view to bind;
 * both paths end in bind. bind looks up nineteen descendants by ID in a fixed order. If every
 * lookup succeeds, the root is cast and all references go to the private constructor; the first
 * null result instead stops the lookups and raises an exception naming that ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

/**
 * Fields mirror the layout's IDs. Most IDs are snake_case and appear here in camelCase, while
 * bookingTime keeps the same spelling as its ID.
 */
public final class ImUiMessageCustomConsultSubscribeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingTime;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView kind2Bottom;

  @NonNull
  public final LinearLayout kind2View;

  @NonNull
  public final TextView king2NewTimeNew;

  @NonNull
  public final TextView king2OldTimeNew;

  @NonNull
  public final TextView king2Title;

  @NonNull
  public final RelativeLayout linRoot;

  @NonNull
  public final LinearLayout linRootNew;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView subscribeBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKind3;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvTimeLong;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNew;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances exist only through bind and every argument has already been checked for
   * null.
   */
  private ImUiMessageCustomConsultSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingTime, @NonNull ImageView imgIcon, @NonNull TextView kind2Bottom,
      @NonNull LinearLayout kind2View, @NonNull TextView king2NewTimeNew,
      @NonNull TextView king2OldTimeNew, @NonNull TextView king2Title,
      @NonNull RelativeLayout linRoot, @NonNull LinearLayout linRootNew,
      @NonNull TextView serviceName, @NonNull TextView subscribeBottom, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvKind3, @NonNull TextView tvPackage,
      @NonNull TextView tvTimeLong, @NonNull TextView tvTitle, @NonNull TextView tvTitleNew,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.bookingTime = bookingTime;
    this.imgIcon = imgIcon;
    this.kind2Bottom = kind2Bottom;
    this.kind2View = kind2View;
    this.king2NewTimeNew = king2NewTimeNew;
    this.king2OldTimeNew = king2OldTimeNew;
    this.king2Title = king2Title;
    this.linRoot = linRoot;
    this.linRootNew = linRootNew;
    this.serviceName = serviceName;
    this.subscribeBottom = subscribeBottom;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvKind3 = tvKind3;
    this.tvPackage = tvPackage;
    this.tvTimeLong = tvTimeLong;
    this.tvTitle = tvTitle;
    this.tvTitleNew = tvTitleNew;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomConsultSubscribeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root carries no layout params from a
    // parent until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomConsultSubscribeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here and done by hand below, so the result of inflate is always this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.im_ui_message_custom_consult_subscribe, parent, false);
    // attachToParent may be true only with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the same bind step checks and wraps it.
    return bind(root);
  }

  /**
   * Expects the root of this layout: its descendants must include all nineteen IDs, and the root
   * must be a LinearLayout.
   */
  @NonNull
  public static ImUiMessageCustomConsultSubscribeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // id is overwritten just before each lookup, so a break carries the failing ID out of the
    // block. For example, with lin_root_new absent, the first eight lookups succeed, the ninth
    // breaks, and the message names lin_root_new.
    missingId: {
      id = R.id.bookingTime;
      TextView bookingTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingTime == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.kind2_bottom;
      TextView kind2Bottom = ViewBindings.findChildViewById(rootView, id);
      if (kind2Bottom == null) {
        break missingId;
      }

      id = R.id.kind2_view;
      LinearLayout kind2View = ViewBindings.findChildViewById(rootView, id);
      if (kind2View == null) {
        break missingId;
      }

      id = R.id.king2_new_time_new;
      TextView king2NewTimeNew = ViewBindings.findChildViewById(rootView, id);
      if (king2NewTimeNew == null) {
        break missingId;
      }

      id = R.id.king2_old_time_new;
      TextView king2OldTimeNew = ViewBindings.findChildViewById(rootView, id);
      if (king2OldTimeNew == null) {
        break missingId;
      }

      id = R.id.king2_title;
      TextView king2Title = ViewBindings.findChildViewById(rootView, id);
      if (king2Title == null) {
        break missingId;
      }

      // lin_root and img_icon are IDs shared with other message layouts. The lookup is confined to
      // this root, so it finds this layout's view only.
      id = R.id.lin_root;
      RelativeLayout linRoot = ViewBindings.findChildViewById(rootView, id);
      if (linRoot == null) {
        break missingId;
      }

      id = R.id.lin_root_new;
      LinearLayout linRootNew = ViewBindings.findChildViewById(rootView, id);
      if (linRootNew == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.subscribe_bottom;
      TextView subscribeBottom = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBottom == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_kind3;
      TextView tvKind3 = ViewBindings.findChildViewById(rootView, id);
      if (tvKind3 == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_time_long;
      TextView tvTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLong == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_new;
      TextView tvTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNew == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // All nineteen lookups have succeeded at this point, but the root cast still throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ImUiMessageCustomConsultSubscribeBinding((LinearLayout) rootView, bookingTime,
          imgIcon, kind2Bottom, kind2View, king2NewTimeNew, king2OldTimeNew, king2Title, linRoot,
          linRootNew, serviceName, subscribeBottom, tvContent, tvDate, tvKind3, tvPackage,
          tvTimeLong, tvTitle, tvTitleNew, tvType);
    }
    // getResources on the bound view resolves the leftover ID to its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, so a layout missing any required view fails at bind time
    // rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
