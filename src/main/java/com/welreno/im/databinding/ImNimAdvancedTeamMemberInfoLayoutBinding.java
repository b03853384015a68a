/*
 * Holds the views of a team member detail layout: title bar, head image, name, identity and
 * nickname texts with their containers, a remove button and a toggle area. inflate creates the
 * tree from its layout resource and delegates to bind. bind resolves eleven required ids in order
 * below a LinearLayout root and either returns a binding with every field set or throws an
 * exception naming the first id not found. Instances do not change after construction; callers
 * read the public fields to reach the views.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;
import com.welreno.nimbase.common.ui.imageview.HeadImageView;
import com.welreno.uikit.custom.widget.TitleBarBottom;

public final class ImNimAdvancedTeamMemberInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBottom chatTb;

  /**
   * The identity and nickname containers are looked up by their own ids, like the TextViews beside
   * them, so each container and each text is a separate required view.
   */
  @NonNull
  public final RelativeLayout identityContainer;

  @NonNull
  public final RelativeLayout nicknameContainer;

  @NonNull
  public final HeadImageView teamMemberHeadView;

  @NonNull
  public final TextView teamMemberIdentity;

  @NonNull
  public final TextView teamMemberIdentityDetail;

  @NonNull
  public final TextView teamMemberName;

  @NonNull
  public final TextView teamNickname;

  @NonNull
  public final TextView teamNicknameDetail;

  @NonNull
  public final Button teamRemoveMember;

  @NonNull
  public final LinearLayout toggleLayout;

  /**
   * Reachable only from bind, which supplies only non-null views.
   */
  private ImNimAdvancedTeamMemberInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarBottom chatTb, @NonNull RelativeLayout identityContainer,
      @NonNull RelativeLayout nicknameContainer, @NonNull HeadImageView teamMemberHeadView,
      @NonNull TextView teamMemberIdentity, @NonNull TextView teamMemberIdentityDetail,
      @NonNull TextView teamMemberName, @NonNull TextView teamNickname,
      @NonNull TextView teamNicknameDetail, @NonNull Button teamRemoveMember,
      @NonNull LinearLayout toggleLayout) {
    this.rootView = rootView;
    this.chatTb = chatTb;
    this.identityContainer = identityContainer;
    this.nicknameContainer = nicknameContainer;
    this.teamMemberHeadView = teamMemberHeadView;
    this.teamMemberIdentity = teamMemberIdentity;
    this.teamMemberIdentityDetail = teamMemberIdentityDetail;
    this.teamMemberName = teamMemberName;
    this.teamNickname = teamNickname;
    this.teamNicknameDetail = teamNicknameDetail;
    this.teamRemoveMember = teamRemoveMember;
    this.toggleLayout = toggleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImNimAdvancedTeamMemberInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImNimAdvancedTeamMemberInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflation; attachment is a separate
    // addView below, so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.im_nim_advanced_team_member_info_layout, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImNimAdvancedTeamMemberInfoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, on any break, it names the view that was not
    // found; the error path after the block relies on this.
    missingId: {
      id = R.id.chat_tb;
      TitleBarBottom chatTb = ViewBindings.findChildViewById(rootView, id);
      if (chatTb == null) {
        break missingId;
      }

      id = R.id.identity_container;
      RelativeLayout identityContainer = ViewBindings.findChildViewById(rootView, id);
      if (identityContainer == null) {
        break missingId;
      }

      id = R.id.nickname_container;
      RelativeLayout nicknameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.team_member_head_view;
      HeadImageView teamMemberHeadView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberHeadView == null) {
        break missingId;
      }

      id = R.id.team_member_identity;
      TextView teamMemberIdentity = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberIdentity == null) {
        break missingId;
      }

      id = R.id.team_member_identity_detail;
      TextView teamMemberIdentityDetail = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberIdentityDetail == null) {
        break missingId;
      }

      id = R.id.team_member_name;
      TextView teamMemberName = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberName == null) {
        break missingId;
      }

      id = R.id.team_nickname;
      TextView teamNickname = ViewBindings.findChildViewById(rootView, id);
      if (teamNickname == null) {
        break missingId;
      }

      id = R.id.team_nickname_detail;
      TextView teamNicknameDetail = ViewBindings.findChildViewById(rootView, id);
      if (teamNicknameDetail == null) {
        break missingId;
      }

      // Typed lookups like this assign to the declared type without a check, so a view with this
      // id that is not a Button would fail with ClassCastException rather than with the missing-id
      // error.
      id = R.id.team_remove_member;
      Button teamRemoveMember = ViewBindings.findChildViewById(rootView, id);
      if (teamRemoveMember == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      LinearLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast to LinearLayout is the last
      // point that can fail.
      return new ImNimAdvancedTeamMemberInfoLayoutBinding((LinearLayout) rootView, chatTb,
          identityContainer, nicknameContainer, teamMemberHeadView, teamMemberIdentity,
          teamMemberIdentityDetail, teamMemberName, teamNickname, teamNicknameDetail,
          teamRemoveMember, toggleLayout);
    }
    // Example: with a layout lacking team_nickname, the lookups stop there after seven successes
    // and the exception message ends with id/team_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
