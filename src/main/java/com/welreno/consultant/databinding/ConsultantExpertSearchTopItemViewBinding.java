/*
 * Binds consultant_expert_search_top_item_view by inflating its views straight into a parent the
 * caller supplies, and that parent then serves as the root. There is only a two-argument inflate:
 * the parent is required, the layout is attached at once, and bind runs on the parent. The three
 * views found are therefore descendants of that parent.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

public final class ConsultantExpertSearchTopItemViewBinding implements ViewBinding {
  /**
   * Typed View because it holds whatever parent was passed to inflate, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView topItemDesc;

  @NonNull
  public final ImageView topItemImg;

  @NonNull
  public final TextView topItemTitle;

  private ConsultantExpertSearchTopItemViewBinding(@NonNull View rootView,
      @NonNull TextView topItemDesc, @NonNull ImageView topItemImg,
      @NonNull TextView topItemTitle) {
    this.rootView = rootView;
    this.topItemDesc = topItemDesc;
    this.topItemImg = topItemImg;
    this.topItemTitle = topItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantExpertSearchTopItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // ignored since bind needs the parent. Inflating twice into the same parent adds a second set
    // of children.
    inflater.inflate(R.layout.consultant_expert_search_top_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ConsultantExpertSearchTopItemViewBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so that a missing view can be reported by name.
    int id;
    // Each lookup searches the parent's whole subtree. If the parent already holds a view with one
    // of these IDs, for example from an earlier inflate, that view can be matched instead of the
    // new one.
    missingId: {
      id = R.id.top_item_desc;
      TextView topItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (topItemDesc == null) {
        break missingId;
      }

      id = R.id.top_item_img;
      ImageView topItemImg = ViewBindings.findChildViewById(rootView, id);
      if (topItemImg == null) {
        break missingId;
      }

      id = R.id.top_item_title;
      TextView topItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (topItemTitle == null) {
        break missingId;
      }

      // No cast here, unlike the other holders, because the root may be any View.
      return new ConsultantExpertSearchTopItemViewBinding(rootView, topItemDesc, topItemImg,
          topItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
