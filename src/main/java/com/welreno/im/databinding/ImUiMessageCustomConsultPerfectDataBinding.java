/*
 * Gives typed access to the views of the consult perfect-data message layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks up seven descendants by ID and
 * either builds the binding or throws naming the first one missing.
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

public final class ImUiMessageCustomConsultPerfectDataBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout linBody;

  @NonNull
  public final LinearLayout linTips;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ImUiMessageCustomConsultPerfectDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull LinearLayout linBody, @NonNull LinearLayout linTips,
      @NonNull TextView tvBtn, @NonNull TextView tvContent, @NonNull TextView tvLook,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.linBody = linBody;
    this.linTips = linTips;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvLook = tvLook;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomConsultPerfectDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params until a caller
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomConsultPerfectDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the method always works with the layout's own
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.im_ui_message_custom_consult_perfect_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order fixes which ID is reported when several are missing: img_icon is checked
   * first and tv_text last, and the first absent one ends the search.
   */
  @NonNull
  public static ImUiMessageCustomConsultPerfectDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lin_body;
      LinearLayout linBody = ViewBindings.findChildViewById(rootView, id);
      if (linBody == null) {
        break missingId;
      }

      id = R.id.lin_tips;
      LinearLayout linTips = ViewBindings.findChildViewById(rootView, id);
      if (linTips == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout. It runs
      // only after all seven lookups succeed.
      return new ImUiMessageCustomConsultPerfectDataBinding((RelativeLayout) rootView, imgIcon,
          linBody, linTips, tvBtn, tvContent, tvLook, tvText);
    }
    // Converts the ID left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
