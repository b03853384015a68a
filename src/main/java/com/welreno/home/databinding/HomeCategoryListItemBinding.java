/*
 * Gives typed access to a category list item: a LinearLayout root with an image and a text view.
 * inflate builds the layout, optionally attaches it to a parent, and passes the root to bind,
 * which finds both children by ID, then exposes the root a second time through ll. A missing child
 * ends in a NullPointerException naming its ID.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

public final class HomeCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryImg;

  @NonNull
  public final TextView categoryText;

  /**
   * The root view itself, the same object getRoot returns, not a separate child layout.
   */
  @NonNull
  public final LinearLayout ll;

  private HomeCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView categoryImg, @NonNull TextView categoryText, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.categoryImg = categoryImg;
    this.categoryText = categoryText;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-appropriate layout params;
    // the explicit addView below does the attach, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCategoryListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If category_img is missing, the break happens before category_text is searched, so only
      // the first missing ID is ever reported.
      id = R.id.category_img;
      ImageView categoryImg = ViewBindings.findChildViewById(rootView, id);
      if (categoryImg == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // This cast runs after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once both children were found.
      LinearLayout ll = (LinearLayout) rootView;

      return new HomeCategoryListItemBinding((LinearLayout) rootView, categoryImg, categoryText,
          ll);
    }
    // Reached only by a break; id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
