/*
 * Holds typed references to the views of the consultant_image_preview_photo layout: a
 * PhotoViewPager, an ImageView, several TextViews and RelativeLayouts under a RelativeLayout root.
 * Both inflate overloads end in bind, which looks up each required child by id and passes all of
 * them to the private constructor. A binding therefore exists only once every view was found. If
 * any lookup fails, bind throws a NullPointerException naming that resource and returns no partial
 * binding. All fields are final and set once, so callers read them directly.
 */
package com.welreno.consultant.databinding;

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

import com.welreno.consultant.R;
import com.welreno.consultant.preview.PhotoViewPager;

public final class ConsultantImagePreviewPhotoBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind fills it by casting the passed view to
   * RelativeLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookingBtn;

  @NonNull
  public final RelativeLayout btnLL;

  @NonNull
  public final TextView chatBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView selectPosition;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView unReadNum;

  @NonNull
  public final RelativeLayout unReadNumLl;

  @NonNull
  public final PhotoViewPager viewPager;

  /**
   * Private so that instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private ConsultantImagePreviewPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookingBtn, @NonNull RelativeLayout btnLL, @NonNull TextView chatBtn,
      @NonNull ImageView ivBack, @NonNull TextView selectPosition, @NonNull RelativeLayout titleBar,
      @NonNull TextView total, @NonNull TextView unReadNum, @NonNull RelativeLayout unReadNumLl,
      @NonNull PhotoViewPager viewPager) {
    this.rootView = rootView;
    this.bookingBtn = bookingBtn;
    this.btnLL = btnLL;
    this.chatBtn = chatBtn;
    this.ivBack = ivBack;
    this.selectPosition = selectPosition;
    this.titleBar = titleBar;
    this.total = total;
    this.unReadNum = unReadNum;
    this.unReadNumLl = unReadNumLl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached, and its layout_ attributes are not turned into
    // LayoutParams, because no container exists to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build the root's LayoutParams without attaching
    // it, so the inflater returns the inflated root and not parent. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.consultant_image_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantImagePreviewPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order and id is set before each one, so after a break it holds
    // the failing view's id. For example, if bookingBtn is found but btnLL is not, control leaves
    // the block with id equal to R.id.btnLL.
    missingId: {
      id = R.id.bookingBtn;
      TextView bookingBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookingBtn == null) {
        break missingId;
      }

      id = R.id.btnLL;
      RelativeLayout btnLL = ViewBindings.findChildViewById(rootView, id);
      if (btnLL == null) {
        break missingId;
      }

      id = R.id.chatBtn;
      TextView chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.select_position;
      TextView selectPosition = ViewBindings.findChildViewById(rootView, id);
      if (selectPosition == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.un_read_num;
      TextView unReadNum = ViewBindings.findChildViewById(rootView, id);
      if (unReadNum == null) {
        break missingId;
      }

      id = R.id.un_read_num_ll;
      RelativeLayout unReadNumLl = ViewBindings.findChildViewById(rootView, id);
      if (unReadNumLl == null) {
        break missingId;
      }

      id = R.id.viewPager;
      PhotoViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast assumes the layout's root is a
      // RelativeLayout.
      return new ConsultantImagePreviewPhotoBinding((RelativeLayout) rootView, bookingBtn, btnLL,
          chatBtn, ivBack, selectPosition, titleBar, total, unReadNum, unReadNumLl, viewPager);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable entry and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
