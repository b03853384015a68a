/*
 * Gives typed access to the views of the item_course_playlist_item layout, so callers can reach
 * them without repeated id lookups. Callers either inflate the layout with one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by id and wraps the children and the root in a new instance. The root must be a
 * LinearLayout, because bind casts it. If a required child is absent, bind throws a
 * NullPointerException that names that id's resource.
 */
package com.welreno.course.databinding;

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

import com.welreno.course.R;

public final class ItemCoursePlaylistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final ImageView icPlayView;

  @NonNull
  public final LinearLayout linBody;

  @NonNull
  public final TextView textTest;

  @NonNull
  public final TextView textTitle;

  private ItemCoursePlaylistItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView gifView,
      @NonNull ImageView icPlayView, @NonNull LinearLayout linBody, @NonNull TextView textTest,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.icPlayView = icPlayView;
    this.linBody = linBody;
    this.textTest = textTest;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added to the parent afterwards. That way
    // inflate returns the layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_course_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePlaylistItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each step sets id before its lookup, so breaking out of this labelled block leaves id on the
    // view that was missing. The checks run in a fixed order, so when several views are missing,
    // the first one in this sequence is reported.
    missingId: {
      id = R.id.gifView;
      ImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.ic_play_view;
      ImageView icPlayView = ViewBindings.findChildViewById(rootView, id);
      if (icPlayView == null) {
        break missingId;
      }

      id = R.id.lin_body;
      LinearLayout linBody = ViewBindings.findChildViewById(rootView, id);
      if (linBody == null) {
        break missingId;
      }

      id = R.id.text_test;
      TextView textTest = ViewBindings.findChildViewById(rootView, id);
      if (textTest == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // This line runs only when all five lookups found their view.
      return new ItemCoursePlaylistItemBinding((LinearLayout) rootView, gifView, icPlayView,
          linBody, textTest, textTitle);
    }
    // getResourceName turns the integer id into its "package:type/name" form, so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
