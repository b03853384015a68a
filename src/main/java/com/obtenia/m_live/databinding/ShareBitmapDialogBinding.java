/*
 * Gives typed access to the share_bitmap_dialog layout under a RelativeLayout root. The layout has
 * a ConstraintLayout, a CardView, three ImageViews including ivShareBimapQR, two LinearLayouts and
 * three TextViews. inflate builds the tree and passes its root to bind. bind resolves all ten
 * children by ID in declaration order and builds the holder only if every lookup succeeds;
 * otherwise it reports the first missing ID. Callers reach every child through the public fields,
 * and getRoot returns the root given to bind.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;

public final class ShareBitmapDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, it is non-null once an instance exists, because bind throws
   * instead of constructing with a missing view.
   */
  @NonNull
  public final ConstraintLayout clShareBitmap;

  @NonNull
  public final CardView cvShare;

  @NonNull
  public final ImageView ivImgShare;

  @NonNull
  public final ImageView ivShareBimapQR;

  @NonNull
  public final ImageView ivShareBitmapCoverImgDetail;

  @NonNull
  public final LinearLayout llShareList;

  @NonNull
  public final TextView tvShareCancel;

  /**
   * A LinearLayout despite the view prefix; code that casts or configures it must treat it as one.
   */
  @NonNull
  public final LinearLayout viewShareBitmapContentBg;

  /**
   * Both viewShareBitmapTime and viewShareBitmapTitle are TextViews, so text setters apply to them
   * directly.
   */
  @NonNull
  public final TextView viewShareBitmapTime;

  @NonNull
  public final TextView viewShareBitmapTitle;

  private ShareBitmapDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clShareBitmap, @NonNull CardView cvShare,
      @NonNull ImageView ivImgShare, @NonNull ImageView ivShareBimapQR,
      @NonNull ImageView ivShareBitmapCoverImgDetail, @NonNull LinearLayout llShareList,
      @NonNull TextView tvShareCancel, @NonNull LinearLayout viewShareBitmapContentBg,
      @NonNull TextView viewShareBitmapTime, @NonNull TextView viewShareBitmapTitle) {
    this.rootView = rootView;
    this.clShareBitmap = clShareBitmap;
    this.cvShare = cvShare;
    this.ivImgShare = ivImgShare;
    this.ivShareBimapQR = ivShareBimapQR;
    this.ivShareBitmapCoverImgDetail = ivShareBitmapCoverImgDetail;
    this.llShareList = llShareList;
    this.tvShareCancel = tvShareCancel;
    this.viewShareBitmapContentBg = viewShareBitmapContentBg;
    this.viewShareBitmapTime = viewShareBitmapTime;
    this.viewShareBitmapTitle = viewShareBitmapTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBitmapDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBitmapDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the RelativeLayout root that bind
    // expects. Manual addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_bitmap_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBitmapDialogBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order, each setting id first. If cvShare is missing, the loop breaks on
    // the second check, id equals R.id.cvShare, and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.clShareBitmap;
      ConstraintLayout clShareBitmap = ViewBindings.findChildViewById(rootView, id);
      if (clShareBitmap == null) {
        break missingId;
      }

      id = R.id.cvShare;
      CardView cvShare = ViewBindings.findChildViewById(rootView, id);
      if (cvShare == null) {
        break missingId;
      }

      id = R.id.ivImgShare;
      ImageView ivImgShare = ViewBindings.findChildViewById(rootView, id);
      if (ivImgShare == null) {
        break missingId;
      }

      id = R.id.ivShareBimapQR;
      ImageView ivShareBimapQR = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBimapQR == null) {
        break missingId;
      }

      id = R.id.ivShareBitmapCoverImgDetail;
      ImageView ivShareBitmapCoverImgDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBitmapCoverImgDetail == null) {
        break missingId;
      }

      id = R.id.llShareList;
      LinearLayout llShareList = ViewBindings.findChildViewById(rootView, id);
      if (llShareList == null) {
        break missingId;
      }

      id = R.id.tvShareCancel;
      TextView tvShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      id = R.id.viewShareBitmapContentBg;
      LinearLayout viewShareBitmapContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShareBitmapContentBg == null) {
        break missingId;
      }

      id = R.id.viewShareBitmapTime;
      TextView viewShareBitmapTime = ViewBindings.findChildViewById(rootView, id);
      if (viewShareBitmapTime == null) {
        break missingId;
      }

      id = R.id.viewShareBitmapTitle;
      TextView viewShareBitmapTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewShareBitmapTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ShareBitmapDialogBinding((RelativeLayout) rootView, clShareBitmap, cvShare,
          ivImgShare, ivShareBimapQR, ivShareBitmapCoverImgDetail, llShareList, tvShareCancel,
          viewShareBitmapContentBg, viewShareBitmapTime, viewShareBitmapTitle);
    }
    // Converts the failing integer ID into its package:id/name resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
