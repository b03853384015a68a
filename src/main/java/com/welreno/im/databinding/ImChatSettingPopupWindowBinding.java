/*
 * Binds the im_chat_setting_popup_window layout and holds its LinearLayout root and three required
 * LinearLayout children. inflate builds the view tree from the resource and passes it to bind.
 * bind finds each child by ID in a fixed order and builds the instance only when all three are
 * present. Otherwise it throws, naming the first ID it could not find.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImChatSettingPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAllRead;

  @NonNull
  public final LinearLayout llChatSetting;

  @NonNull
  public final LinearLayout llSafeinfoSetting;

  private ImChatSettingPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAllRead, @NonNull LinearLayout llChatSetting,
      @NonNull LinearLayout llSafeinfoSetting) {
    this.rootView = rootView;
    this.llAllRead = llAllRead;
    this.llChatSetting = llChatSetting;
    this.llSafeinfoSetting = llSafeinfoSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatSettingPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatSettingPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_chat_setting_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatSettingPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // This order decides which ID is reported when several are missing. If ll_all_read and
      // ll_chat_setting are both absent, only ll_all_read appears in the message.
      id = R.id.ll_all_read;
      LinearLayout llAllRead = ViewBindings.findChildViewById(rootView, id);
      if (llAllRead == null) {
        break missingId;
      }

      id = R.id.ll_chat_setting;
      LinearLayout llChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (llChatSetting == null) {
        break missingId;
      }

      id = R.id.ll_safeinfo_setting;
      LinearLayout llSafeinfoSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSafeinfoSetting == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // three children were found.
      return new ImChatSettingPopupWindowBinding((LinearLayout) rootView, llAllRead, llChatSetting,
          llSafeinfoSetting);
    }
    // id still holds the ID whose lookup returned null, and it is turned into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
