/*
 * Binds the consulting guide card layout to typed view references. The inflate methods build the
 * view tree from the layout resource and pass it to bind. bind looks up each required child and
 * either returns a binding holding them or throws, naming the first child it could not find. The
 * binding holds nothing but these final references, so it describes only the tree it was built
 * from.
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

public final class ImUiMessageConsultingGuideCardBinding implements ViewBinding {
  /**
   * The inflated root. The layout field below points at this same CardView object, because bind
   * casts the root instead of searching for it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView jump;

  @NonNull
  public final CardView layout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  private ImUiMessageConsultingGuideCardBinding(@NonNull CardView rootView, @NonNull TextView jump,
      @NonNull CardView layout, @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.jump = jump;
    this.layout = layout;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageConsultingGuideCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageConsultingGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from
    // parent without adding the view. Adding happens next, and only when asked; attachToParent
    // true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.im_ui_message_consulting_guide_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageConsultingGuideCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.jump;
      TextView jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after jump has already
      // been found.
      CardView layout = (CardView) rootView;

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ImUiMessageConsultingGuideCardBinding((CardView) rootView, jump, layout, tip,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
