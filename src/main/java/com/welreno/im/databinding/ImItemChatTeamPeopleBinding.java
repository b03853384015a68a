/*
 * Binds the team member item layout, a LinearLayout root holding a circular avatar image and name
 * and tag text views. Views are resolved in the order img_head, tv_name, tv_tag; the first one not
 * found ends the search and its resource name goes into the thrown NullPointerException. inflate
 * leaves attaching to attachToParent and always binds the inflated root.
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

import com.obtenia.ydlcommon.view.CircleImageView;
import com.welreno.im.R;

public final class ImItemChatTeamPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private ImItemChatTeamPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgHead, @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatTeamPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatTeamPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout parameters
    // before any addView.
    View root = inflater.inflate(R.layout.im_item_chat_team_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatTeamPeopleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_head;
      // findChildViewById returns its result as the declared type, so a view with this ID of
      // another class fails at this assignment with ClassCastException.
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after all three views are found.
      return new ImItemChatTeamPeopleBinding((LinearLayout) rootView, imgHead, tvName, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
