/*
 * Binds the team-people dialog layout: a LinearLayout root holding a RecyclerView and views with
 * ids top and bottom. inflate builds the tree and hands it to bind. bind looks up the three
 * children in order and stops at the first missing one, throwing with that id's resource name.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImMessageTeamPeopleShowDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottom;

    @NonNull
    public final RecyclerView rvTeam;

    @NonNull
    public final View top;

    private ImMessageTeamPeopleShowDialogBinding(@NonNull LinearLayout rootView,
            @NonNull View bottom, @NonNull RecyclerView rvTeam, @NonNull View top) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.rvTeam = rvTeam;
        this.top = top;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMessageTeamPeopleShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMessageTeamPeopleShowDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment follows only when asked, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.im_message_team_people_show_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMessageTeamPeopleShowDialogBinding bind(@NonNull View rootView) {
        int id;
        // The id assignment inside each call records the id being searched, so after a break id
        // names the missing view, for example R.id.rv_team if the RecyclerView is absent.
        missingId: {
            View bottom = ViewBindings.findChildViewById(rootView, id = R.id.bottom);
            if (bottom == null) {
                break missingId;
            }

            RecyclerView rvTeam = ViewBindings.findChildViewById(rootView, id = R.id.rv_team);
            if (rvTeam == null) {
                break missingId;
            }

            View top = ViewBindings.findChildViewById(rootView, id = R.id.top);
            if (top == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the inflated root has
            // another type.
            return new ImMessageTeamPeopleShowDialogBinding((LinearLayout) rootView, bottom, rvTeam,
                    top);
        }
        // This is reached only through a break; getResourceName turns the recorded id into its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
