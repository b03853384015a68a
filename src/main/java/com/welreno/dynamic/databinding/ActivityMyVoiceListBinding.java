/*
 * Gives typed access to the root and the refresh container of activity_my_voice_list. Creation
 * always ends in bind: inflate(inflater) passes a null parent and no attach, and the
 * three-argument inflate adds the root to the parent itself when asked. bind checks for
 * refresh_voice_list first and throws before the constructor runs if it is missing.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.activity_my_voice_list.
 */
public final class ActivityMyVoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshVoiceList;

  private ActivityMyVoiceListBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshVoiceList) {
    this.rootView = rootView;
    this.refreshVoiceList = refreshVoiceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind receives the inflated root; returning the parent would make the
    // LinearLayout cast in bind fail.
    View root = inflater.inflate(R.layout.activity_my_voice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVoiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_voice_list;
      SmartRefreshLayout refreshVoiceList = ViewBindings.findChildViewById(rootView, id);
      if (refreshVoiceList == null) {
        break missingId;
      }

      return new ActivityMyVoiceListBinding((LinearLayout) rootView, refreshVoiceList);
    }
    // id still holds R.id.refresh_voice_list, the only lookup, so its resource name in
    // package:id/refresh_voice_list form ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
