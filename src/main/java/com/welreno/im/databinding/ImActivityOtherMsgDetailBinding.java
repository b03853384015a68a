/*
 * Binds the detail screen layout: an empty-state LinearLayout, a ListView, a pull-to-refresh frame
 * and a TitleBar under a LinearLayout root. inflate inflates the layout without attaching it,
 * optionally adds it to parent, and calls bind. bind looks up the four children in a fixed order
 * and stops at the first missing one, throwing with that id's resource name. Callers then work
 * with the public fields directly, and getRoot returns the root for setContentView or for adding
 * to a container.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.im.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public final class ImActivityOtherMsgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ListView lvContent;

  @NonNull
  public final PtrFrameLayout storeHousePtrFrame;

  @NonNull
  public final TitleBar titleBar;

  private ImActivityOtherMsgDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull ListView lvContent,
      @NonNull PtrFrameLayout storeHousePtrFrame, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.lvContent = lvContent;
    this.storeHousePtrFrame = storeHousePtrFrame;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivityOtherMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityOtherMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so root stays the inflated view rather than parent.
    View root = inflater.inflate(R.layout.im_activity_other_msg_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityOtherMsgDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so the error path after the block reports the view that
    // failed.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.lv_content;
      ListView lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.store_house_ptr_frame;
      // The refresh frame from the cube library is found by id like any plain view. Its type comes
      // only from the assignment, so a different view type under this id fails with
      // ClassCastException.
      PtrFrameLayout storeHousePtrFrame = ViewBindings.findChildViewById(rootView, id);
      if (storeHousePtrFrame == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The children are already checked as non-null here.
      return new ImActivityOtherMsgDetailBinding((LinearLayout) rootView, llEmpty, lvContent,
          storeHousePtrFrame, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
