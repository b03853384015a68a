/*
 * Binds the header layout's three views: a "more" TextView, a "talk" ImageView and a title
 * TextView, each found by id under a root view. inflate puts the layout's content straight into
 * the given parent and then binds the parent itself. As a result getRoot returns that parent, and
 * the lookups search the parent's subtree. bind throws as soon as one of the three ids cannot be
 * found.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

import java.util.Objects;

public final class ConfideItemHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ivRecentlyMore;

  @NonNull
  public final ImageView ivRecentlyTalk;

  @NonNull
  public final TextView ivRecentlyTitle;

  private ConfideItemHeaderBinding(@NonNull View rootView, @NonNull TextView ivRecentlyMore,
      @NonNull ImageView ivRecentlyTalk, @NonNull TextView ivRecentlyTitle) {
    this.rootView = rootView;
    this.ivRecentlyMore = ivRecentlyMore;
    this.ivRecentlyTalk = ivRecentlyTalk;
    this.ivRecentlyTitle = ivRecentlyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfideItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required: the content is added into it, and it becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so the views are already inside parent when bind runs.
    inflater.inflate(R.layout.confide_item_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ConfideItemHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup breaks here with id left at the id that was not found; construction happens
    // only after all three lookups succeed.
    missingId: {
      id = R.id.iv_recently_more;
      TextView ivRecentlyMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentlyMore == null) {
        break missingId;
      }

      id = R.id.iv_recently_talk;
      ImageView ivRecentlyTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentlyTalk == null) {
        break missingId;
      }

      id = R.id.iv_recently_title;
      TextView ivRecentlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentlyTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, because the root can be any caller's
      // parent, not a fixed layout root type.
      return new ConfideItemHeaderBinding(rootView, ivRecentlyMore, ivRecentlyTalk,
          ivRecentlyTitle);
    }
    // Resolves the failing id to its resource name, so the exception names the exact view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
