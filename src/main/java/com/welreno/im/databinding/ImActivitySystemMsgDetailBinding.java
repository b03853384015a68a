/*
 * Binds the system-message detail layout under a LinearLayout root: an empty-state view, a
 * load-more container, a ListView, a pull-to-refresh frame and a TitleBar. inflate inflates the
 * layout without attaching it, adds it to parent when attachToParent is true, and passes the root
 * to bind. bind finds each child by id in a fixed order. At the first one missing it leaves the
 * labelled block and throws with that id's resource name, so every public field of a returned
 * binding is non-null.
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

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public final class ImActivitySystemMsgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LoadMoreListViewContainer loadMoreListViewContainer;

  @NonNull
  public final ListView lvContent;

  @NonNull
  public final PtrFrameLayout storeHousePtrFrame;

  @NonNull
  public final TitleBar titleBar;

  private ImActivitySystemMsgDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull LoadMoreListViewContainer loadMoreListViewContainer,
      @NonNull ListView lvContent, @NonNull PtrFrameLayout storeHousePtrFrame,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.loadMoreListViewContainer = loadMoreListViewContainer;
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
  public static ImActivitySystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySystemMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means root stays the inflated view. With true,
    // inflate would return parent.
    View root = inflater.inflate(R.layout.im_activity_system_msg_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySystemMsgDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a break leaves this block id is the first child that
    // was not found.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.load_more_list_view_container;
      // The load-more container and the ListView are found as separate ids. Each must exist
      // somewhere under rootView, whatever their nesting.
      LoadMoreListViewContainer loadMoreListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreListViewContainer == null) {
        break missingId;
      }

      id = R.id.lv_content;
      ListView lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      id = R.id.store_house_ptr_frame;
      // The refresh frame's type comes only from the assignment. A different view type under this
      // id throws ClassCastException instead of failing the null check.
      PtrFrameLayout storeHousePtrFrame = ViewBindings.findChildViewById(rootView, id);
      if (storeHousePtrFrame == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ImActivitySystemMsgDetailBinding((LinearLayout) rootView, llEmpty,
          loadMoreListViewContainer, lvContent, storeHousePtrFrame, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
