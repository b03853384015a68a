/*
 * Holds typed references to the eleven named children of the home_article_item_view layout, whose
 * root is a RelativeLayout. Both inflate overloads inflate that layout without attaching it and
 * pass the root to bind. bind looks up each child by id and fails on the first one absent, and the
 * private constructor only stores what bind found. Callers then read the public fields and getRoot
 * instead of calling findViewById themselves.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

public final class HomeArticleItemViewBinding implements ViewBinding {
    /**
     * The inflated layout root itself, returned by getRoot; every public field was found beneath
     * it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardViewAvatar;

    @NonNull
    public final TextView homeModuleArticleItemViewAuthor;

    @NonNull
    public final ConstraintLayout homeModuleArticleItemViewBottomLayout;

    @NonNull
    public final View homeModuleArticleItemViewBottomLine;

    @NonNull
    public final CardView homeModuleArticleItemViewCardImg;

    @NonNull
    public final TextView homeModuleArticleItemViewContent;

    @NonNull
    public final TextView homeModuleArticleItemViewGreatNum;

    @NonNull
    public final ImageView homeModuleArticleItemViewIcon;

    @NonNull
    public final ImageView homeModuleArticleItemViewImg;

    @NonNull
    public final TextView homeModuleArticleItemViewLookNum;

    @NonNull
    public final TextView homeModuleArticleItemViewTitle;

    /**
     * Private, so instances come only from bind, after every child has been checked non-null.
     */
    private HomeArticleItemViewBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardViewAvatar, @NonNull TextView homeModuleArticleItemViewAuthor, @NonNull ConstraintLayout homeModuleArticleItemViewBottomLayout, @NonNull View homeModuleArticleItemViewBottomLine, @NonNull CardView homeModuleArticleItemViewCardImg, @NonNull TextView homeModuleArticleItemViewContent, @NonNull TextView homeModuleArticleItemViewGreatNum, @NonNull ImageView homeModuleArticleItemViewIcon, @NonNull ImageView homeModuleArticleItemViewImg, @NonNull TextView homeModuleArticleItemViewLookNum, @NonNull TextView homeModuleArticleItemViewTitle) {
        this.rootView = rootView;
        this.cardViewAvatar = cardViewAvatar;
        this.homeModuleArticleItemViewAuthor = homeModuleArticleItemViewAuthor;
        this.homeModuleArticleItemViewBottomLayout = homeModuleArticleItemViewBottomLayout;
        this.homeModuleArticleItemViewBottomLine = homeModuleArticleItemViewBottomLine;
        this.homeModuleArticleItemViewCardImg = homeModuleArticleItemViewCardImg;
        this.homeModuleArticleItemViewContent = homeModuleArticleItemViewContent;
        this.homeModuleArticleItemViewGreatNum = homeModuleArticleItemViewGreatNum;
        this.homeModuleArticleItemViewIcon = homeModuleArticleItemViewIcon;
        this.homeModuleArticleItemViewImg = homeModuleArticleItemViewImg;
        this.homeModuleArticleItemViewLookNum = homeModuleArticleItemViewLookNum;
        this.homeModuleArticleItemViewTitle = homeModuleArticleItemViewTitle;
    }

    /**
     * Narrowed to RelativeLayout, matching the cast applied in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached root: delegates with a null parent and attachToParent false.
     */
    @NonNull
    public static HomeArticleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout width and height attributes are dropped until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeArticleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root
        // rather than parent; here parent only supplies layout params.
        View root = inflater.inflate(R.layout.home_article_item_view, parent, false);
        // Adding the view by hand keeps the return value as the layout root. When attachToParent
        // is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the same root whether or not it was attached, so both paths get the same
        // checks.
        return bind(root);
    }

    @NonNull
    public static HomeArticleItemViewBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id for the error message.
        int id;
        // Each lookup first stores its resource id in id, so a break leaves id naming the missing
        // child. For example, with the avatar card and author present but
        // homeModuleArticleItemViewBottomLayout absent, the third check breaks and the message
        // names that id.
        missingId: {
            id = R.id.card_view_avatar;
            // findChildViewById searches the views under rootView, not rootView itself, and
            // returns null instead of throwing when nothing matches.
            CardView cardViewAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAvatar == null) {
                break missingId;
            }

            id = R.id.homeModuleArticleItemViewAuthor;
            TextView homeModuleArticleItemViewAuthor = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleArticleItemViewAuthor == null) {
                break missingId;
            }

            id = R.id.homeModuleArticleItemViewBottomLayout;
            ConstraintLayout homeModuleArticleItemViewBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleArticleItemViewBottomLayout == null) {
                break missingId;
            }

            id = R.id.homeModuleArticleItemViewBottomLine;
            View homeModuleArticleItemViewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleArticleItemViewBottomLine == null) {
                break missingId;
            }

            id = R.id.homeModuleArticleItemViewCardImg;
            CardView homeModuleArticleItemViewCardImg = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleArticleItemViewCardImg == null) {
                break missingId;
            }

            id = R.id.homeModuleArticleItemViewContent;
            TextView homeModuleArticleItemViewContent = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleArticleItemViewContent == null) {
                break missingId;
            }

            id = R.id.homeModuleArticleItemViewGreatNum;
            TextView homeModuleArticleItemViewGreatNum = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleArticleItemViewGreatNum == null) {
                break missingId;
            }

            id = R.id.homeModuleArticleItemViewIcon;
            ImageView homeModuleArticleItemViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleArticleItemViewIcon == null) {
                break missingId;
            }

            id = R.id.homeModuleArticleItemViewImg;
            ImageView homeModuleArticleItemViewImg = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleArticleItemViewImg == null) {
                break missingId;
            }

            id = R.id.homeModuleArticleItemViewLookNum;
            TextView homeModuleArticleItemViewLookNum = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleArticleItemViewLookNum == null) {
                break missingId;
            }

            id = R.id.homeModuleArticleItemViewTitle;
            TextView homeModuleArticleItemViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleArticleItemViewTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. Any other root type would
            // throw ClassCastException here, after all lookups succeed.
            return new HomeArticleItemViewBinding((RelativeLayout) rootView, cardViewAvatar,
                    homeModuleArticleItemViewAuthor, homeModuleArticleItemViewBottomLayout,
                    homeModuleArticleItemViewBottomLine, homeModuleArticleItemViewCardImg,
                    homeModuleArticleItemViewContent, homeModuleArticleItemViewGreatNum,
                    homeModuleArticleItemViewIcon, homeModuleArticleItemViewImg,
                    homeModuleArticleItemViewLookNum, homeModuleArticleItemViewTitle);
        }
        // getResourceName gives the package:type/entry form, so the message carries the readable
        // id name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
