/*
 * Holds typed references to the six views of the interact time item layout. inflate adds the
 * layout's views directly into the given parent and then binds that parent, so getRoot returns the
 * caller's own container rather than a new view. bind looks up each child by ID in a fixed order
 * and throws a NullPointerException naming the first ID it cannot find.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImInteractTimeItemViewBinding implements ViewBinding {
  /**
   * The view passed to bind; when created through inflate this is the parent container itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View interactHasUnread;

  @NonNull
  public final TextView interactItemDesc;

  @NonNull
  public final TextView interactItemLookDetail;

  @NonNull
  public final TextView interactItemTime;

  @NonNull
  public final TextView interactItemTitle;

  @NonNull
  public final RelativeLayout interactRlItemTime;

  private ImInteractTimeItemViewBinding(@NonNull View rootView, @NonNull View interactHasUnread,
      @NonNull TextView interactItemDesc, @NonNull TextView interactItemLookDetail,
      @NonNull TextView interactItemTime, @NonNull TextView interactItemTitle,
      @NonNull RelativeLayout interactRlItemTime) {
    this.rootView = rootView;
    this.interactHasUnread = interactHasUnread;
    this.interactItemDesc = interactItemDesc;
    this.interactItemLookDetail = interactItemLookDetail;
    this.interactItemTime = interactItemTime;
    this.interactItemTitle = interactItemTitle;
    this.interactRlItemTime = interactRlItemTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImInteractTimeItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id holding the
    // one that failed, and the code after the block turns it into a resource name for the error
    // message.
    missingId: {
      id = R.id.interact_has_unread;
      View interactHasUnread = ViewBindings.findChildViewById(rootView, id);
      if (interactHasUnread == null) {
        break missingId;
      }

      id = R.id.interact_item_desc;
      TextView interactItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (interactItemDesc == null) {
        break missingId;
      }

      id = R.id.interact_item_look_detail;
      TextView interactItemLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (interactItemLookDetail == null) {
        break missingId;
      }

      id = R.id.interact_item_time;
      TextView interactItemTime = ViewBindings.findChildViewById(rootView, id);
      if (interactItemTime == null) {
        break missingId;
      }

      id = R.id.interact_item_title;
      TextView interactItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (interactItemTitle == null) {
        break missingId;
      }

      id = R.id.interact_rl_item_time;
      RelativeLayout interactRlItemTime = ViewBindings.findChildViewById(rootView, id);
      if (interactRlItemTime == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new ImInteractTimeItemViewBinding(rootView, interactHasUnread, interactItemDesc,
          interactItemLookDetail, interactItemTime, interactItemTitle, interactRlItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImInteractTimeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the annotated parameter at run time because this form has no detached option: the
    // layout's views can only be added to a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views become parent's children and bind
    // must search parent, not a separate root.
    inflater.inflate(R.layout.im_interact_time_item_view, parent);
    return bind(parent);
  }
}
