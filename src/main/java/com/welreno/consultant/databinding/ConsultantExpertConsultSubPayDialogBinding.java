/*
 * Binds the consultant_expert_consult_sub_pay_dialog layout, whose root is a CardView, to ten
 * required child views: an ImageView, six TextViews and three LinearLayouts. Either inflate
 * overload inflates the layout and passes its root to bind, which can also be called on a root
 * obtained elsewhere. bind looks the ten ids up in a fixed order and constructs the binding only
 * when all are present; the first missing one ends the search with a NullPointerException carrying
 * its resource name.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantExpertConsultSubPayDialogBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as CardView; bind casts the root view to CardView, so
   * the layout's top element must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView avaterIv;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout pay;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Six TextView parameters sit in one list, so reordering the arguments in bind would still
   * compile yet could leave, for example, priceTv holding the view found for tv_time.
   */
  private ConsultantExpertConsultSubPayDialogBinding(@NonNull CardView rootView,
      @NonNull ImageView avaterIv, @NonNull TextView desTv, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTime, @NonNull TextView nameTv, @NonNull LinearLayout pay,
      @NonNull TextView priceTv, @NonNull TextView tvClose, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avaterIv = avaterIv;
    this.desTv = desTv;
    this.llContent = llContent;
    this.llTime = llTime;
    this.nameTv = nameTv;
    this.pay = pay;
    this.priceTv = priceTv;
    this.tvClose = tvClose;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantExpertConsultSubPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantExpertConsultSubPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view for bind;
    // parent, when given, only supplies LayoutParams until addView attaches the root, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.consultant_expert_consult_sub_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantExpertConsultSubPayDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Trace: if avaterIv, desTv and ll_content are found but ll_time is not, the block exits
      // with id equal to R.id.ll_time, and the remaining six ids are never searched.
      id = R.id.avaterIv;
      ImageView avaterIv = ViewBindings.findChildViewById(rootView, id);
      if (avaterIv == null) {
        break missingId;
      }

      id = R.id.desTv;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pay;
      LinearLayout pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views, which is what lets every
      // public field be marked NonNull.
      return new ConsultantExpertConsultSubPayDialogBinding((CardView) rootView, avaterIv, desTv,
          llContent, llTime, nameTv, pay, priceTv, tvClose, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
