/*
 * Binds the im_expert_info_dialog_layout view tree and exposes a background container, a close
 * ImageView and three TextViews. Callers either use one of the two inflate methods or hand an
 * existing root to bind. Both paths end in bind, which resolves all five children in a fixed order
 * and builds the binding only if every lookup succeeds.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImExpertInfoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogExpertDetailBg;

  @NonNull
  public final ImageView expertInfoClose;

  @NonNull
  public final TextView imExpertDetailGoodNum;

  @NonNull
  public final TextView imExpertDetailHelpNum;

  @NonNull
  public final TextView imExpertDetailServerNum;

  private ImExpertInfoDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogExpertDetailBg, @NonNull ImageView expertInfoClose,
      @NonNull TextView imExpertDetailGoodNum, @NonNull TextView imExpertDetailHelpNum,
      @NonNull TextView imExpertDetailServerNum) {
    this.rootView = rootView;
    this.dialogExpertDetailBg = dialogExpertDetailBg;
    this.expertInfoClose = expertInfoClose;
    this.imExpertDetailGoodNum = imExpertDetailGoodNum;
    this.imExpertDetailHelpNum = imExpertDetailHelpNum;
    this.imExpertDetailServerNum = imExpertDetailServerNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImExpertInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
    // into layout parameters until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImExpertInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_expert_info_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImExpertInfoDialogLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // The labeled block works as an early exit: each lookup stores its id before searching, so
    // after any break, id names the first missing view in the order below. For example, if both
    // expert_info_close and im_expert_detail_good_num are absent, the message reports
    // expert_info_close.
    missingId: {
      id = R.id.dialog_expert_detail_bg;
      RelativeLayout dialogExpertDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogExpertDetailBg == null) {
        break missingId;
      }

      id = R.id.expert_info_close;
      ImageView expertInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (expertInfoClose == null) {
        break missingId;
      }

      id = R.id.im_expert_detail_good_num;
      TextView imExpertDetailGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (imExpertDetailGoodNum == null) {
        break missingId;
      }

      id = R.id.im_expert_detail_help_num;
      TextView imExpertDetailHelpNum = ViewBindings.findChildViewById(rootView, id);
      if (imExpertDetailHelpNum == null) {
        break missingId;
      }

      id = R.id.im_expert_detail_server_num;
      TextView imExpertDetailServerNum = ViewBindings.findChildViewById(rootView, id);
      if (imExpertDetailServerNum == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new ImExpertInfoDialogLayoutBinding((RelativeLayout) rootView, dialogExpertDetailBg,
          expertInfoClose, imExpertDetailGoodNum, imExpertDetailHelpNum, imExpertDetailServerNum);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. A
    // missing view ends in a NullPointerException and never in a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
