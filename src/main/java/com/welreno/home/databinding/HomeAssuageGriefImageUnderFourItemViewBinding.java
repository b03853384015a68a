/*
 * Binds the home_assuage_grief_image_under_four_item_view layout, made of three ImageViews and one
 * TextView tag, into the caller's parent. inflate attaches the layout to parent and binds parent,
 * so getRoot returns that container. bind checks each child by id and throws on the first absent
 * one, naming it.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

import java.util.Objects;

public final class HomeAssuageGriefImageUnderFourItemViewBinding implements ViewBinding {
    /**
     * Whatever view bind searched; after inflate, this is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView homeModuleAssuageGriefUnderFourItemViewFirstImg;

    @NonNull
    public final ImageView homeModuleAssuageGriefUnderFourItemViewSecondImg;

    @NonNull
    public final ImageView homeModuleAssuageGriefUnderFourItemViewThirdImg;

    @NonNull
    public final TextView homeModuleAssuageGriefUnderFourthItemViewTag;

    /**
     * Only bind calls this, so every field has already been checked non-null.
     */
    private HomeAssuageGriefImageUnderFourItemViewBinding(@NonNull View rootView, @NonNull ImageView homeModuleAssuageGriefUnderFourItemViewFirstImg, @NonNull ImageView homeModuleAssuageGriefUnderFourItemViewSecondImg, @NonNull ImageView homeModuleAssuageGriefUnderFourItemViewThirdImg, @NonNull TextView homeModuleAssuageGriefUnderFourthItemViewTag) {
        this.rootView = rootView;
        this.homeModuleAssuageGriefUnderFourItemViewFirstImg = homeModuleAssuageGriefUnderFourItemViewFirstImg;
        this.homeModuleAssuageGriefUnderFourItemViewSecondImg = homeModuleAssuageGriefUnderFourItemViewSecondImg;
        this.homeModuleAssuageGriefUnderFourItemViewThirdImg = homeModuleAssuageGriefUnderFourItemViewThirdImg;
        this.homeModuleAssuageGriefUnderFourthItemViewTag = homeModuleAssuageGriefUnderFourthItemViewTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeAssuageGriefImageUnderFourItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @NonNull ViewGroup parent) {
        // A null parent stops here, with the message "parent", before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // Attaching into parent returns parent, so the next call to bind finds the children
        // directly beneath it.
        inflater.inflate(R.layout.home_assuage_grief_image_under_four_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static HomeAssuageGriefImageUnderFourItemViewBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id for the error message.
        int id;
        // The order is FirstImg, SecondImg, ThirdImg, then the tag. For example, a layout lacking
        // only homeModuleAssuageGriefUnderFourthItemViewTag passes three checks, breaks on the
        // fourth and reports the tag's id.
        missingId: {
            id = R.id.homeModuleAssuageGriefUnderFourItemViewFirstImg;
            // Because the search covers all of parent, a view with this id that was added to
            // parent before this layout would be found first.
            ImageView homeModuleAssuageGriefUnderFourItemViewFirstImg = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleAssuageGriefUnderFourItemViewFirstImg == null) {
                break missingId;
            }

            id = R.id.homeModuleAssuageGriefUnderFourItemViewSecondImg;
            ImageView homeModuleAssuageGriefUnderFourItemViewSecondImg = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleAssuageGriefUnderFourItemViewSecondImg == null) {
                break missingId;
            }

            id = R.id.homeModuleAssuageGriefUnderFourItemViewThirdImg;
            ImageView homeModuleAssuageGriefUnderFourItemViewThirdImg = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleAssuageGriefUnderFourItemViewThirdImg == null) {
                break missingId;
            }

            id = R.id.homeModuleAssuageGriefUnderFourthItemViewTag;
            TextView homeModuleAssuageGriefUnderFourthItemViewTag = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleAssuageGriefUnderFourthItemViewTag == null) {
                break missingId;
            }

            // Reached only once all four lookups have returned views.
            return new HomeAssuageGriefImageUnderFourItemViewBinding(rootView, homeModuleAssuageGriefUnderFourItemViewFirstImg, homeModuleAssuageGriefUnderFourItemViewSecondImg, homeModuleAssuageGriefUnderFourItemViewThirdImg, homeModuleAssuageGriefUnderFourthItemViewTag);
        }
        // The resource name replaces the bare integer id in the message, ending in id/ followed by
        // the view's XML name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
