/*
 * Binds a consultant_item_search_words row, exposing its root LinearLayout and five required
 * children found by id. inflate creates the view tree, optionally attaches it, and then passes it
 * to bind. bind checks the children one at a time in a fixed order and throws a
 * NullPointerException naming the first missing one, so a returned binding never holds a null
 * view.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

/**
 * Instances are constructed only inside bind. Every field is final, so a binding always points at
 * the views it was built with.
 */
public final class ConsultantItemSearchWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bgCorner;

  @NonNull
  public final TextView complexTitle;

  /**
   * seperateLine and typeLine are typed only as View, so callers get just View methods from them
   * without a cast.
   */
  @NonNull
  public final View seperateLine;

  @NonNull
  public final TextView tvSearchWords;

  @NonNull
  public final View typeLine;

  private ConsultantItemSearchWordsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bgCorner, @NonNull TextView complexTitle,
      @NonNull View seperateLine, @NonNull TextView tvSearchWords, @NonNull View typeLine) {
    this.rootView = rootView;
    this.bgCorner = bgCorner;
    this.complexTitle = complexTitle;
    this.seperateLine = seperateLine;
    this.tvSearchWords = tvSearchWords;
    this.typeLine = typeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantItemSearchWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantItemSearchWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching is controlled by the attachToParent
    // flag alone.
    View root = inflater.inflate(R.layout.consultant_item_search_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is bg_corner, complex_title, seperate_line, tv_search_words, type_line. If
   * complex_title and type_line were both missing, the exception would name complex_title.
   */
  @NonNull
  public static ConsultantItemSearchWordsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_corner;
      ConstraintLayout bgCorner = ViewBindings.findChildViewById(rootView, id);
      if (bgCorner == null) {
        break missingId;
      }

      id = R.id.complex_title;
      TextView complexTitle = ViewBindings.findChildViewById(rootView, id);
      if (complexTitle == null) {
        break missingId;
      }

      id = R.id.seperate_line;
      View seperateLine = ViewBindings.findChildViewById(rootView, id);
      if (seperateLine == null) {
        break missingId;
      }

      id = R.id.tv_search_words;
      TextView tvSearchWords = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchWords == null) {
        break missingId;
      }

      id = R.id.type_line;
      View typeLine = ViewBindings.findChildViewById(rootView, id);
      if (typeLine == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Otherwise this cast throws ClassCastException even after
      // all five lookups have succeeded.
      return new ConsultantItemSearchWordsBinding((LinearLayout) rootView, bgCorner, complexTitle,
          seperateLine, tvSearchWords, typeLine);
    }
    // This runs only after a break, using the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
