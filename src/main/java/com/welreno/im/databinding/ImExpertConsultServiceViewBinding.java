/*
 * Binds a LinearLayout-rooted layout that carries a required LinearLayout container and a title
 * TextView. Both inflate overloads route through bind. bind looks up the container first and the
 * title second, and throws a NullPointerException naming the first one that is absent.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImExpertConsultServiceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout expertConsultServiceServiceList;

  @NonNull
  public final TextView tvTitle;

  private ImExpertConsultServiceViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expertConsultServiceServiceList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.expertConsultServiceServiceList = expertConsultServiceServiceList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImExpertConsultServiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the root has no layout params from a container until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImExpertConsultServiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.im_expert_consult_service_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImExpertConsultServiceViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The container is checked before the title, so if both are missing the message names
    // expert_consult_service_service_list.
    missingId: {
      id = R.id.expert_consult_service_service_list;
      LinearLayout expertConsultServiceServiceList = ViewBindings.findChildViewById(rootView, id);
      if (expertConsultServiceServiceList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws a
      // ClassCastException even after both views were found.
      return new ImExpertConsultServiceViewBinding((LinearLayout) rootView,
          expertConsultServiceServiceList, tvTitle);
    }
    // id holds the lookup that failed, so its resource name identifies the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
