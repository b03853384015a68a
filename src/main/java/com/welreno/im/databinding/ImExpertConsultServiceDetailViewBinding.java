/*
 * Inflates a layout straight into a caller-supplied parent, then gathers twenty-two required child
 * views from that parent into final fields so callers can reach them without repeated lookups.
 * inflate adds the layout's content to the parent and passes the parent to bind, so the parent
 * becomes the binding's root. bind can also be called on its own with any view tree that already
 * holds these children. bind throws a NullPointerException naming the first absent id, so an
 * instance exists only when every field is non-null, and nothing changes after construction.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

import java.util.Objects;

/**
 * Unlike a binding that owns a root made from its layout, this one keeps whatever view was handed
 * to bind as its root; when created through inflate, that root is the caller's parent container.
 */
public final class ImExpertConsultServiceDetailViewBinding implements ViewBinding {
  /**
   * Stored with no cast, so bind accepts a root of any View type; getRoot is its only reader.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView consultServiceBtn;

  @NonNull
  public final TextView consultServiceDesc;

  @NonNull
  public final TextView consultServiceDescTitle;

  @NonNull
  public final TextView consultServiceIsPackage;

  /**
   * The three line fields are typed as plain View, so bind accepts any view class under those ids
   * and callers get no widget-specific methods on them.
   */
  @NonNull
  public final View consultServiceLine1;

  @NonNull
  public final View consultServiceLine2;

  @NonNull
  public final View consultServiceLine3;

  @NonNull
  public final TextView consultServiceLowBuyTime;

  @NonNull
  public final TextView consultServiceOnceTimeType;

  @NonNull
  public final TextView consultServicePriceRight;

  @NonNull
  public final TextView consultServiceServicePrice;

  @NonNull
  public final TextView consultServiceServiceType;

  /**
   * Four separate LinearLayout containers, each required under its own id and looked up in order
   * from 1 to 4.
   */
  @NonNull
  public final LinearLayout consultServiceShuoming1l1;

  @NonNull
  public final LinearLayout consultServiceShuoming1l2;

  @NonNull
  public final LinearLayout consultServiceShuoming1l3;

  @NonNull
  public final LinearLayout consultServiceShuoming1l4;

  @NonNull
  public final TextView consultServiceShuomingTitle;

  @NonNull
  public final TextView consultServiceTimes;

  @NonNull
  public final TextView consultServiceTitle;

  @NonNull
  public final LinearLayout consultServiceTitleLl;

  @NonNull
  public final LinearLayout detailBottomLl;

  @NonNull
  public final ImageView imExpertServiceListLeftBackBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ImExpertConsultServiceDetailViewBinding(@NonNull View rootView,
      @NonNull TextView consultServiceBtn, @NonNull TextView consultServiceDesc,
      @NonNull TextView consultServiceDescTitle, @NonNull TextView consultServiceIsPackage,
      @NonNull View consultServiceLine1, @NonNull View consultServiceLine2,
      @NonNull View consultServiceLine3, @NonNull TextView consultServiceLowBuyTime,
      @NonNull TextView consultServiceOnceTimeType, @NonNull TextView consultServicePriceRight,
      @NonNull TextView consultServiceServicePrice, @NonNull TextView consultServiceServiceType,
      @NonNull LinearLayout consultServiceShuoming1l1,
      @NonNull LinearLayout consultServiceShuoming1l2,
      @NonNull LinearLayout consultServiceShuoming1l3,
      @NonNull LinearLayout consultServiceShuoming1l4,
      @NonNull TextView consultServiceShuomingTitle, @NonNull TextView consultServiceTimes,
      @NonNull TextView consultServiceTitle, @NonNull LinearLayout consultServiceTitleLl,
      @NonNull LinearLayout detailBottomLl, @NonNull ImageView imExpertServiceListLeftBackBtn) {
    this.rootView = rootView;
    this.consultServiceBtn = consultServiceBtn;
    this.consultServiceDesc = consultServiceDesc;
    this.consultServiceDescTitle = consultServiceDescTitle;
    this.consultServiceIsPackage = consultServiceIsPackage;
    this.consultServiceLine1 = consultServiceLine1;
    this.consultServiceLine2 = consultServiceLine2;
    this.consultServiceLine3 = consultServiceLine3;
    this.consultServiceLowBuyTime = consultServiceLowBuyTime;
    this.consultServiceOnceTimeType = consultServiceOnceTimeType;
    this.consultServicePriceRight = consultServicePriceRight;
    this.consultServiceServicePrice = consultServiceServicePrice;
    this.consultServiceServiceType = consultServiceServiceType;
    this.consultServiceShuoming1l1 = consultServiceShuoming1l1;
    this.consultServiceShuoming1l2 = consultServiceShuoming1l2;
    this.consultServiceShuoming1l3 = consultServiceShuoming1l3;
    this.consultServiceShuoming1l4 = consultServiceShuoming1l4;
    this.consultServiceShuomingTitle = consultServiceShuomingTitle;
    this.consultServiceTimes = consultServiceTimes;
    this.consultServiceTitle = consultServiceTitle;
    this.consultServiceTitleLl = consultServiceTitleLl;
    this.detailBottomLl = detailBottomLl;
    this.imExpertServiceListLeftBackBtn = imExpertServiceListLeftBackBtn;
  }

  /**
   * After inflate this returns the parent container, not a view created from the layout, so it is
   * shared with anything else that parent holds.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag because the two-argument LayoutInflater.inflate attaches the inflated
   * content to a non-null parent, so the layout's views always end up inside parent.
   */
  @NonNull
  public static ImExpertConsultServiceDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException whose message is "parent"; without it,
    // the inflated views would have nowhere to attach and bind would have no root to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.im_expert_consult_service_detail_view, parent);
    // The binding is built on parent rather than on the value inflate returns, so both its root
    // and getRoot are the parent itself.
    return bind(parent);
  }

  /**
   * Looks views up in declaration order, from consult_service_btn first to
   * im_expert_service_list_left_back_btn last. For example, if consult_service_desc and
   * detail_bottom_ll are both absent, only consult_service_desc is named, because the search stops
   * at the first null.
   */
  @NonNull
  public static ImExpertConsultServiceDetailViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any null jump past the constructor call. id keeps the last id tried,
    // which is the missing one when control leaves the block early.
    missingId: {
      id = R.id.consult_service_btn;
      // findChildViewById returns null rather than throwing when no child matches, and that null
      // is what each check breaks out on.
      TextView consultServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceBtn == null) {
        break missingId;
      }

      id = R.id.consult_service_desc;
      TextView consultServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceDesc == null) {
        break missingId;
      }

      id = R.id.consult_service_desc_title;
      TextView consultServiceDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceDescTitle == null) {
        break missingId;
      }

      id = R.id.consult_service_is_package;
      TextView consultServiceIsPackage = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceIsPackage == null) {
        break missingId;
      }

      id = R.id.consult_service_line_1;
      View consultServiceLine1 = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceLine1 == null) {
        break missingId;
      }

      id = R.id.consult_service_line_2;
      View consultServiceLine2 = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceLine2 == null) {
        break missingId;
      }

      id = R.id.consult_service_line_3;
      View consultServiceLine3 = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceLine3 == null) {
        break missingId;
      }

      id = R.id.consult_service_low_buy_time;
      TextView consultServiceLowBuyTime = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceLowBuyTime == null) {
        break missingId;
      }

      id = R.id.consult_service_once_time_type;
      TextView consultServiceOnceTimeType = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceOnceTimeType == null) {
        break missingId;
      }

      id = R.id.consult_service_price_right;
      TextView consultServicePriceRight = ViewBindings.findChildViewById(rootView, id);
      if (consultServicePriceRight == null) {
        break missingId;
      }

      id = R.id.consult_service_service_price;
      TextView consultServiceServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceServicePrice == null) {
        break missingId;
      }

      id = R.id.consult_service_service_type;
      TextView consultServiceServiceType = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceServiceType == null) {
        break missingId;
      }

      id = R.id.consult_service_shuoming_1l_1;
      LinearLayout consultServiceShuoming1l1 = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceShuoming1l1 == null) {
        break missingId;
      }

      id = R.id.consult_service_shuoming_1l_2;
      LinearLayout consultServiceShuoming1l2 = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceShuoming1l2 == null) {
        break missingId;
      }

      id = R.id.consult_service_shuoming_1l_3;
      LinearLayout consultServiceShuoming1l3 = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceShuoming1l3 == null) {
        break missingId;
      }

      id = R.id.consult_service_shuoming_1l_4;
      LinearLayout consultServiceShuoming1l4 = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceShuoming1l4 == null) {
        break missingId;
      }

      id = R.id.consult_service_shuoming_title;
      TextView consultServiceShuomingTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceShuomingTitle == null) {
        break missingId;
      }

      id = R.id.consult_service_times;
      TextView consultServiceTimes = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceTimes == null) {
        break missingId;
      }

      id = R.id.consult_service_title;
      TextView consultServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceTitle == null) {
        break missingId;
      }

      id = R.id.consult_service_title_ll;
      LinearLayout consultServiceTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (consultServiceTitleLl == null) {
        break missingId;
      }

      id = R.id.detail_bottom_ll;
      LinearLayout detailBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomLl == null) {
        break missingId;
      }

      id = R.id.im_expert_service_list_left_back_btn;
      ImageView imExpertServiceListLeftBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (imExpertServiceListLeftBackBtn == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view, so every argument passed here is
      // non-null.
      return new ImExpertConsultServiceDetailViewBinding(rootView, consultServiceBtn,
          consultServiceDesc, consultServiceDescTitle, consultServiceIsPackage, consultServiceLine1,
          consultServiceLine2, consultServiceLine3, consultServiceLowBuyTime,
          consultServiceOnceTimeType, consultServicePriceRight, consultServiceServicePrice,
          consultServiceServiceType, consultServiceShuoming1l1, consultServiceShuoming1l2,
          consultServiceShuoming1l3, consultServiceShuoming1l4, consultServiceShuomingTitle,
          consultServiceTimes, consultServiceTitle, consultServiceTitleLl, detailBottomLl,
          imExpertServiceListLeftBackBtn);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not as a layout-specific exception, so a
    // caller that wants to handle a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
