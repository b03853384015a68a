/*
 * Binds the layout im_nim_advanced_team_announce_list_item, a LinearLayout holding four TextViews.
 * The inflate overloads build the tree, attaching it to a parent only on request, and bind
 * resolves the four views by ID. The object is built only after every lookup succeeds. Callers
 * therefore get either a binding whose fields are all non-null or an exception naming the first
 * missing ID.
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

public final class ImNimAdvancedTeamAnnounceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView announceContent;

  @NonNull
  public final TextView announceCreateTime;

  @NonNull
  public final TextView announceTitle;

  @NonNull
  public final TextView teamName;

  private ImNimAdvancedTeamAnnounceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView announceContent, @NonNull TextView announceCreateTime,
      @NonNull TextView announceTitle, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.announceContent = announceContent;
    this.announceCreateTime = announceCreateTime;
    this.announceTitle = announceTitle;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimAdvancedTeamAnnounceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimAdvancedTeamAnnounceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_nim_advanced_team_announce_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimAdvancedTeamAnnounceListItemBinding bind(@NonNull View rootView) {
    // Records which ID is being searched; after a break from the block it still holds that ID for
    // the error message.
    int id;
    missingId: {
      id = R.id.announce_content;
      TextView announceContent = ViewBindings.findChildViewById(rootView, id);
      if (announceContent == null) {
        break missingId;
      }

      id = R.id.announce_create_time;
      TextView announceCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (announceCreateTime == null) {
        break missingId;
      }

      id = R.id.announce_title;
      TextView announceTitle = ViewBindings.findChildViewById(rootView, id);
      if (announceTitle == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ImNimAdvancedTeamAnnounceListItemBinding((LinearLayout) rootView, announceContent,
          announceCreateTime, announceTitle, teamName);
    }
    // The numeric ID becomes its resource name, so a missing team_name view is reported by that
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
