/*
 * Gives typed access to the views of one inflated layout whose root is a RelativeLayout. Callers
 * either use one of the two inflate methods, which both end in bind(), or call bind() on a root
 * they already hold. bind() looks up fifteen child views by ID and hands them to the private
 * constructor only when all are found. A missing view stops binding with a NullPointerException
 * naming its resource, so a returned binding has no null fields.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.TagView;
import com.welreno.home.R;

public final class HomeConfideExpertInfoViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every view field here, this is set once by the constructor from a lookup already checked
   * in bind(), so it can be read without null checks.
   */
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView tvConfide;

  @NonNull
  public final TextView tvConfideNum;

  @NonNull
  public final TextView tvConnection;

  @NonNull
  public final TextView tvConnectionContent;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout tvNameLayout;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTips;

  @NonNull
  public final TextView tvTvConfideNumContent;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind().
   */
  private HomeConfideExpertInfoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHead, @NonNull ImageView imgSex, @NonNull TagView tagView,
      @NonNull TextView tvConfide, @NonNull TextView tvConfideNum, @NonNull TextView tvConnection,
      @NonNull TextView tvConnectionContent, @NonNull TextView tvCoupon, @NonNull TextView tvName,
      @NonNull LinearLayout tvNameLayout, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTips,
      @NonNull TextView tvTvConfideNumContent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgSex = imgSex;
    this.tagView = tagView;
    this.tvConfide = tvConfide;
    this.tvConfideNum = tvConfideNum;
    this.tvConnection = tvConnection;
    this.tvConnectionContent = tvConnectionContent;
    this.tvCoupon = tvCoupon;
    this.tvName = tvName;
    this.tvNameLayout = tvNameLayout;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvPriceTips = tvPriceTips;
    this.tvTvConfideNumContent = tvTvConfideNumContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not applied to any container; the
   * caller attaches the returned root.
   */
  @NonNull
  public static HomeConfideExpertInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeConfideExpertInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here because LayoutInflater.inflate would otherwise return
    // the parent, not the new root, and bind() would search the wrong view; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.home_confide_expert_info_view, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeConfideExpertInfoViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block to the error path and skips the constructor. id
    // always holds the last ID tried, so after a break it names the failed one. Example: if
    // img_head and img_sex are found but tag_view is missing, id is R.id.tag_view and the message
    // carries its resource name.
    missingId: {
      id = R.id.img_head;
      // The generic result is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException rather than being reported as missing.
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_confide;
      TextView tvConfide = ViewBindings.findChildViewById(rootView, id);
      if (tvConfide == null) {
        break missingId;
      }

      id = R.id.tv_confideNum;
      TextView tvConfideNum = ViewBindings.findChildViewById(rootView, id);
      if (tvConfideNum == null) {
        break missingId;
      }

      id = R.id.tv_Connection;
      TextView tvConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvConnection == null) {
        break missingId;
      }

      id = R.id.tv_ConnectionContent;
      TextView tvConnectionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionContent == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_layout;
      LinearLayout tvNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLayout == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tips;
      TextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTips == null) {
        break missingId;
      }

      id = R.id.tv_tv_confideNumContent;
      TextView tvTvConfideNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTvConfideNumContent == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root means bind() also fails with ClassCastException when given a root that is
      // not a RelativeLayout.
      return new HomeConfideExpertInfoViewBinding((RelativeLayout) rootView, imgHead, imgSex,
          tagView, tvConfide, tvConfideNum, tvConnection, tvConnectionContent, tvCoupon, tvName,
          tvNameLayout, tvOriginalPrice, tvPrice, tvPriceTips, tvTvConfideNumContent, viewLine);
    }
    // The local missingId does not clash with the block label, since Java keeps labels in their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
