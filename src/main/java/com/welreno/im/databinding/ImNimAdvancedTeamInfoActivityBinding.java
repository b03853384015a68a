/*
 * Wraps the team information screen layout, whose root is a LinearLayout, in one object whose
 * final fields point at its views, so callers reach them without their own lookups. Either inflate
 * overload creates the view tree and hands it to bind, or bind is called directly on a tree
 * inflated elsewhere. bind resolves each required id under the root in a fixed order and fails on
 * the first one that is absent. Eleven of the fields are nested row bindings, each built by
 * passing the found row view to ImNimAdvancedTeamInfoDividerItemBinding.bind, so every row carries
 * its own divider, title and detail views.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;
import com.welreno.nimbase.common.ui.imageview.HeadImageView;
import com.welreno.uikit.business.team.ui.TeamInfoGridView;
import com.welreno.uikit.custom.widget.TitleBarBottom;

public final class ImNimAdvancedTeamInfoActivityBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, so the ViewBinding contract has a single
   * root; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBottom chatTb;

  /**
   * Row bindings like this one are not views themselves; reach the row's view through getRoot and
   * its inner views through divider, itemTitle and itemDetail.
   */
  @NonNull
  public final ImNimAdvancedTeamInfoDividerItemBinding teamAnnouncementLayout;

  @NonNull
  public final ImNimAdvancedTeamInfoDividerItemBinding teamAuthenticationLayout;

  @NonNull
  public final TextView teamCreateTime;

  @NonNull
  public final ImNimAdvancedTeamInfoDividerItemBinding teamExtensionLayout;

  @NonNull
  public final HeadImageView teamHeadImage;

  @NonNull
  public final TextView teamId;

  @NonNull
  public final RelativeLayout teamInfoHeader;

  @NonNull
  public final ImNimAdvancedTeamInfoDividerItemBinding teamInfoUpdateLayout;

  @NonNull
  public final ImNimAdvancedTeamInfoDividerItemBinding teamIntroduceLayout;

  @NonNull
  public final ImNimAdvancedTeamInfoDividerItemBinding teamInviteLayout;

  @NonNull
  public final ImNimAdvancedTeamInfoDividerItemBinding teamInviteeAuthenLayout;

  @NonNull
  public final TeamInfoGridView teamMemberGridView;

  @NonNull
  public final ImNimAdvancedTeamInfoDividerItemBinding teamMemeberLayout;

  @NonNull
  public final ImNimAdvancedTeamInfoDividerItemBinding teamMimeLayout;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final ImNimAdvancedTeamInfoDividerItemBinding teamNameLayout;

  @NonNull
  public final ImNimAdvancedTeamInfoDividerItemBinding teamNotificationConfigLayout;

  @NonNull
  public final TextView tempTextCreate;

  @NonNull
  public final TextView tempTextWith;

  /**
   * Private so that every instance comes from bind, which passes no null argument; the constructor
   * only stores the references.
   */
  private ImNimAdvancedTeamInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBottom chatTb,
      @NonNull ImNimAdvancedTeamInfoDividerItemBinding teamAnnouncementLayout,
      @NonNull ImNimAdvancedTeamInfoDividerItemBinding teamAuthenticationLayout,
      @NonNull TextView teamCreateTime,
      @NonNull ImNimAdvancedTeamInfoDividerItemBinding teamExtensionLayout,
      @NonNull HeadImageView teamHeadImage, @NonNull TextView teamId,
      @NonNull RelativeLayout teamInfoHeader,
      @NonNull ImNimAdvancedTeamInfoDividerItemBinding teamInfoUpdateLayout,
      @NonNull ImNimAdvancedTeamInfoDividerItemBinding teamIntroduceLayout,
      @NonNull ImNimAdvancedTeamInfoDividerItemBinding teamInviteLayout,
      @NonNull ImNimAdvancedTeamInfoDividerItemBinding teamInviteeAuthenLayout,
      @NonNull TeamInfoGridView teamMemberGridView,
      @NonNull ImNimAdvancedTeamInfoDividerItemBinding teamMemeberLayout,
      @NonNull ImNimAdvancedTeamInfoDividerItemBinding teamMimeLayout,
      @NonNull TextView teamName, @NonNull ImNimAdvancedTeamInfoDividerItemBinding teamNameLayout,
      @NonNull ImNimAdvancedTeamInfoDividerItemBinding teamNotificationConfigLayout,
      @NonNull TextView tempTextCreate, @NonNull TextView tempTextWith) {
    this.rootView = rootView;
    this.chatTb = chatTb;
    this.teamAnnouncementLayout = teamAnnouncementLayout;
    this.teamAuthenticationLayout = teamAuthenticationLayout;
    this.teamCreateTime = teamCreateTime;
    this.teamExtensionLayout = teamExtensionLayout;
    this.teamHeadImage = teamHeadImage;
    this.teamId = teamId;
    this.teamInfoHeader = teamInfoHeader;
    this.teamInfoUpdateLayout = teamInfoUpdateLayout;
    this.teamIntroduceLayout = teamIntroduceLayout;
    this.teamInviteLayout = teamInviteLayout;
    this.teamInviteeAuthenLayout = teamInviteeAuthenLayout;
    this.teamMemberGridView = teamMemberGridView;
    this.teamMemeberLayout = teamMemeberLayout;
    this.teamMimeLayout = teamMimeLayout;
    this.teamName = teamName;
    this.teamNameLayout = teamNameLayout;
    this.teamNotificationConfigLayout = teamNotificationConfigLayout;
    this.tempTextCreate = tempTextCreate;
    this.tempTextWith = tempTextWith;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that bind received, with no lookup at call time.
    return rootView;
  }

  @NonNull
  public static ImNimAdvancedTeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimAdvancedTeamInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it, which keeps the return value the inflated root rather than
    // parent; attaching then happens below, at the caller's choice.
    View root = inflater.inflate(R.layout.im_nim_advanced_team_info_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the tree is resolved by the same bind path, so missing views fail the same
    // way from both entry points.
    return bind(root);
  }

  @NonNull
  public static ImNimAdvancedTeamInfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below while id
    // still holds the id that failed; only a full run through every lookup reaches the return.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so the error names only
      // the earliest missing id even if several are absent.
      id = R.id.chat_tb;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // match exists, which is the only failure signal checked here.
      TitleBarBottom chatTb = ViewBindings.findChildViewById(rootView, id);
      if (chatTb == null) {
        break missingId;
      }

      id = R.id.team_announcement_layout;
      View teamAnnouncementLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamAnnouncementLayout == null) {
        break missingId;
      }
      // The row is first found as a plain View and then bound separately; a row that exists but
      // lacks divider, item_detail or item_title makes the nested bind throw its own exception
      // naming that inner id.
      ImNimAdvancedTeamInfoDividerItemBinding binding_teamAnnouncementLayout = ImNimAdvancedTeamInfoDividerItemBinding.bind(teamAnnouncementLayout);

      id = R.id.team_authentication_layout;
      View teamAuthenticationLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamAuthenticationLayout == null) {
        break missingId;
      }
      // Each row's inner lookups are limited to that row's view, so all eleven rows can share the
      // same inner ids without picking up another row's views.
      ImNimAdvancedTeamInfoDividerItemBinding binding_teamAuthenticationLayout = ImNimAdvancedTeamInfoDividerItemBinding.bind(teamAuthenticationLayout);

      id = R.id.team_create_time;
      TextView teamCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (teamCreateTime == null) {
        break missingId;
      }

      id = R.id.team_extension_layout;
      View teamExtensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamExtensionLayout == null) {
        break missingId;
      }
      ImNimAdvancedTeamInfoDividerItemBinding binding_teamExtensionLayout = ImNimAdvancedTeamInfoDividerItemBinding.bind(teamExtensionLayout);

      id = R.id.team_head_image;
      HeadImageView teamHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (teamHeadImage == null) {
        break missingId;
      }

      id = R.id.team_id;
      TextView teamId = ViewBindings.findChildViewById(rootView, id);
      if (teamId == null) {
        break missingId;
      }

      id = R.id.team_info_header;
      RelativeLayout teamInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (teamInfoHeader == null) {
        break missingId;
      }

      id = R.id.team_info_update_layout;
      View teamInfoUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamInfoUpdateLayout == null) {
        break missingId;
      }
      ImNimAdvancedTeamInfoDividerItemBinding binding_teamInfoUpdateLayout = ImNimAdvancedTeamInfoDividerItemBinding.bind(teamInfoUpdateLayout);

      id = R.id.team_introduce_layout;
      View teamIntroduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamIntroduceLayout == null) {
        break missingId;
      }
      ImNimAdvancedTeamInfoDividerItemBinding binding_teamIntroduceLayout = ImNimAdvancedTeamInfoDividerItemBinding.bind(teamIntroduceLayout);

      id = R.id.team_invite_layout;
      View teamInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamInviteLayout == null) {
        break missingId;
      }
      ImNimAdvancedTeamInfoDividerItemBinding binding_teamInviteLayout = ImNimAdvancedTeamInfoDividerItemBinding.bind(teamInviteLayout);

      id = R.id.team_invitee_authen_layout;
      View teamInviteeAuthenLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamInviteeAuthenLayout == null) {
        break missingId;
      }
      ImNimAdvancedTeamInfoDividerItemBinding binding_teamInviteeAuthenLayout = ImNimAdvancedTeamInfoDividerItemBinding.bind(teamInviteeAuthenLayout);

      id = R.id.team_member_grid_view;
      TeamInfoGridView teamMemberGridView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberGridView == null) {
        break missingId;
      }

      id = R.id.team_memeber_layout;
      View teamMemeberLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamMemeberLayout == null) {
        break missingId;
      }
      ImNimAdvancedTeamInfoDividerItemBinding binding_teamMemeberLayout = ImNimAdvancedTeamInfoDividerItemBinding.bind(teamMemeberLayout);

      id = R.id.team_mime_layout;
      View teamMimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamMimeLayout == null) {
        break missingId;
      }
      ImNimAdvancedTeamInfoDividerItemBinding binding_teamMimeLayout = ImNimAdvancedTeamInfoDividerItemBinding.bind(teamMimeLayout);

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_name_layout;
      View teamNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamNameLayout == null) {
        break missingId;
      }
      ImNimAdvancedTeamInfoDividerItemBinding binding_teamNameLayout = ImNimAdvancedTeamInfoDividerItemBinding.bind(teamNameLayout);

      id = R.id.team_notification_config_layout;
      View teamNotificationConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamNotificationConfigLayout == null) {
        break missingId;
      }
      ImNimAdvancedTeamInfoDividerItemBinding binding_teamNotificationConfigLayout = ImNimAdvancedTeamInfoDividerItemBinding.bind(teamNotificationConfigLayout);

      id = R.id.temp_text_create;
      TextView tempTextCreate = ViewBindings.findChildViewById(rootView, id);
      if (tempTextCreate == null) {
        break missingId;
      }

      id = R.id.temp_text_with;
      TextView tempTextWith = ViewBindings.findChildViewById(rootView, id);
      if (tempTextWith == null) {
        break missingId;
      }

      // The lookups above do not check the root's type: a root that is not a LinearLayout throws
      // ClassCastException here even when every id was found.
      return new ImNimAdvancedTeamInfoActivityBinding((LinearLayout) rootView, chatTb,
          binding_teamAnnouncementLayout, binding_teamAuthenticationLayout, teamCreateTime,
          binding_teamExtensionLayout, teamHeadImage, teamId, teamInfoHeader,
          binding_teamInfoUpdateLayout, binding_teamIntroduceLayout, binding_teamInviteLayout,
          binding_teamInviteeAuthenLayout, teamMemberGridView, binding_teamMemeberLayout,
          binding_teamMimeLayout, teamName, binding_teamNameLayout,
          binding_teamNotificationConfigLayout, tempTextCreate, tempTextWith);
    }
    // Example: if chat_tb through team_head_image are found but team_id is not, id still equals
    // R.id.team_id here, getResourceName turns it into a name ending in id/team_id, and the
    // message reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so every binding that bind returns has all
    // fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
