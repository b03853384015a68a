/*
 * Binds the custom business card layout, an expert profile with image, names, counts, score and
 * tag list, to ten typed child references plus the root. inflate creates the tree from the layout
 * resource and always finishes through bind. bind walks the required ids one by one and stops at
 * the first one it cannot find. The thrown message carries that id's resource name, so a layout
 * edit that drops or renames a view shows up as soon as the binding is created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImUiMessageCustomBusinessCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor is private and called only from bind after every lookup has succeeded. So none
   * of these child fields is null on a constructed binding.
   */
  @NonNull
  public final TextView cerfiticateYear;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView expertImg;

  @NonNull
  public final TextView expertName;

  @NonNull
  public final TextView expertSecondTitle;

  @NonNull
  public final RecyclerView expertTagRV;

  @NonNull
  public final LinearLayout mLlFeedbackRate;

  @NonNull
  public final TextView scoreExpert;

  @NonNull
  public final TextView serviceCount;

  @NonNull
  public final TextView serviceTime;

  private ImUiMessageCustomBusinessCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cerfiticateYear, @NonNull TextView commentCount,
      @NonNull ImageView expertImg, @NonNull TextView expertName,
      @NonNull TextView expertSecondTitle, @NonNull RecyclerView expertTagRV,
      @NonNull LinearLayout mLlFeedbackRate, @NonNull TextView scoreExpert,
      @NonNull TextView serviceCount, @NonNull TextView serviceTime) {
    this.rootView = rootView;
    this.cerfiticateYear = cerfiticateYear;
    this.commentCount = commentCount;
    this.expertImg = expertImg;
    this.expertName = expertName;
    this.expertSecondTitle = expertSecondTitle;
    this.expertTagRV = expertTagRV;
    this.mLlFeedbackRate = mLlFeedbackRate;
    this.scoreExpert = scoreExpert;
    this.serviceCount = serviceCount;
    this.serviceTime = serviceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets layout params from parent but stays
   * detached until the caller adds it. With attachToParent true, addView appends it, and a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static ImUiMessageCustomBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_ui_message_custom_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomBusinessCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If, say, expertName and serviceTime are both absent, id still
      // holds R.id.expertName when the break fires, so only that one is reported.
      id = R.id.cerfiticateYear;
      TextView cerfiticateYear = ViewBindings.findChildViewById(rootView, id);
      if (cerfiticateYear == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // The resource id is expert_Img while the field is expertImg, so the field name does not
      // match the id exactly; search the layout for expert_Img when changing it.
      id = R.id.expert_Img;
      ImageView expertImg = ViewBindings.findChildViewById(rootView, id);
      if (expertImg == null) {
        break missingId;
      }

      id = R.id.expertName;
      TextView expertName = ViewBindings.findChildViewById(rootView, id);
      if (expertName == null) {
        break missingId;
      }

      id = R.id.expertSecondTitle;
      TextView expertSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (expertSecondTitle == null) {
        break missingId;
      }

      id = R.id.expertTagRV;
      RecyclerView expertTagRV = ViewBindings.findChildViewById(rootView, id);
      if (expertTagRV == null) {
        break missingId;
      }

      id = R.id.m_ll_feedbackRate;
      LinearLayout mLlFeedbackRate = ViewBindings.findChildViewById(rootView, id);
      if (mLlFeedbackRate == null) {
        break missingId;
      }

      id = R.id.scoreExpert;
      TextView scoreExpert = ViewBindings.findChildViewById(rootView, id);
      if (scoreExpert == null) {
        break missingId;
      }

      id = R.id.serviceCount;
      TextView serviceCount = ViewBindings.findChildViewById(rootView, id);
      if (serviceCount == null) {
        break missingId;
      }

      id = R.id.serviceTime;
      TextView serviceTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceTime == null) {
        break missingId;
      }

      return new ImUiMessageCustomBusinessCardBinding((LinearLayout) rootView, cerfiticateYear,
          commentCount, expertImg, expertName, expertSecondTitle, expertTagRV, mLlFeedbackRate,
          scoreExpert, serviceCount, serviceTime);
    }
    // getResourceName turns the numeric id back into its full resource name for the message. This
    // line runs only on the failure path, since the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
