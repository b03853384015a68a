/*
 * Binds the consultant_expert_consult_assistant_popup_window layout, whose RelativeLayout root
 * holds one required ImageView, iv_consultant_assistant. inflate inflates the layout and calls
 * bind. bind returns a binding holding the root and that image, or throws a NullPointerException
 * naming iv_consultant_assistant when it is not found.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantExpertConsultAssistantPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConsultantAssistant;

  private ConsultantExpertConsultAssistantPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConsultantAssistant) {
    this.rootView = rootView;
    this.ivConsultantAssistant = ivConsultantAssistant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantExpertConsultAssistantPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantExpertConsultAssistantPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root that bind expects;
    // passing attachToParent as true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.consultant_expert_consult_assistant_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantExpertConsultAssistantPopupWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_consultant_assistant;
      ImageView ivConsultantAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultantAssistant == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching the type that getRoot returns.
      return new ConsultantExpertConsultAssistantPopupWindowBinding((RelativeLayout) rootView,
          ivConsultantAssistant);
    }
    // Only one lookup exists, so any failure here names iv_consultant_assistant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
