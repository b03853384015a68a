/*
 * Binds the custom confide order message layout, a title, two content lines and a see-detail text,
 * to typed references. inflate builds the tree from the layout resource and hands it to bind. bind
 * casts the root, then looks up four required TextViews in order. It returns a binding only if all
 * four are found and otherwise throws, naming the first missing one.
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

public final class ImUiMessageCustomConfideOrderMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot returns, assigned by casting the root in bind.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvTitle;

  private ImUiMessageCustomConfideOrderMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView tvContent1, @NonNull TextView tvContent2,
      @NonNull TextView tvSeeDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomConfideOrderMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomConfideOrderMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added at the end of parent's children through addView;
    // a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.im_ui_message_custom_confide_order_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomConfideOrderMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      LinearLayout layout = (LinearLayout) rootView;

      // Four TextViews are required. If only tv_see_detail is missing, the first two lookups pass,
      // id ends as R.id.tv_see_detail, and the thrown message names it.
      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ImUiMessageCustomConfideOrderMessageBinding((LinearLayout) rootView, 
          layout, tvContent1, tvContent2, tvSeeDetail, tvTitle);
    }
    // getResourceName converts the failing id into its resource name, so the exception text
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
