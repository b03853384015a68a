/*
 * Binds im_time_order_card_item_type1, whose CardView root doubles as blockTime, plus the
 * date_time and status text views found inside it. inflate delegates to bind, which returns a
 * binding only when both children exist and otherwise throws with the missing ID's name.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImTimeOrderCardItemType1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bind assigns the root to this field, so it is the same object as rootView.
   */
  @NonNull
  public final CardView blockTime;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView status;

  private ImTimeOrderCardItemType1Binding(@NonNull CardView rootView, @NonNull CardView blockTime,
      @NonNull TextView dateTime, @NonNull TextView status) {
    this.rootView = rootView;
    this.blockTime = blockTime;
    this.dateTime = dateTime;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTimeOrderCardItemType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTimeOrderCardItemType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here and is done by addView below, so a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.im_time_order_card_item_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTimeOrderCardItemType1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before missing children are checked.
      CardView blockTime = (CardView) rootView;

      // date_time is looked up before status, so when both are missing the message names
      // date_time.
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ImTimeOrderCardItemType1Binding((CardView) rootView, blockTime, dateTime, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
