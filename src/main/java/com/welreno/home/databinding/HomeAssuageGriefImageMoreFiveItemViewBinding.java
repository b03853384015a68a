/*
 * Binds the home_assuage_grief_image_more_five_item_view layout: five ImageViews and one TextView
 * tag, each found by id under a root the caller supplies. inflate attaches the layout into parent
 * and binds parent itself, so getRoot is the caller's container. bind can also be called directly
 * on any view that already holds these children. The private constructor only stores what bind
 * found.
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

public final class HomeAssuageGriefImageMoreFiveItemViewBinding implements ViewBinding {
    /**
     * The container that bind searched; after inflate, this is the parent passed in rather than a
     * view of this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView homeModuleAssuageGriefUnderFiveItemViewFirstImg;

    @NonNull
    public final ImageView homeModuleAssuageGriefUnderFiveItemViewFiveImg;

    @NonNull
    public final ImageView homeModuleAssuageGriefUnderFiveItemViewFourthImg;

    @NonNull
    public final ImageView homeModuleAssuageGriefUnderFiveItemViewSecondImg;

    @NonNull
    public final TextView homeModuleAssuageGriefUnderFiveItemViewTag;

    @NonNull
    public final ImageView homeModuleAssuageGriefUnderFiveItemViewThirdImg;

    /**
     * Private, so the fields are set only after bind has confirmed that all six children exist.
     */
    private HomeAssuageGriefImageMoreFiveItemViewBinding(@NonNull View rootView, @NonNull ImageView homeModuleAssuageGriefUnderFiveItemViewFirstImg, @NonNull ImageView homeModuleAssuageGriefUnderFiveItemViewFiveImg, @NonNull ImageView homeModuleAssuageGriefUnderFiveItemViewFourthImg, @NonNull ImageView homeModuleAssuageGriefUnderFiveItemViewSecondImg, @NonNull TextView homeModuleAssuageGriefUnderFiveItemViewTag, @NonNull ImageView homeModuleAssuageGriefUnderFiveItemViewThirdImg) {
        this.rootView = rootView;
        this.homeModuleAssuageGriefUnderFiveItemViewFirstImg = homeModuleAssuageGriefUnderFiveItemViewFirstImg;
        this.homeModuleAssuageGriefUnderFiveItemViewFiveImg = homeModuleAssuageGriefUnderFiveItemViewFiveImg;
        this.homeModuleAssuageGriefUnderFiveItemViewFourthImg = homeModuleAssuageGriefUnderFiveItemViewFourthImg;
        this.homeModuleAssuageGriefUnderFiveItemViewSecondImg = homeModuleAssuageGriefUnderFiveItemViewSecondImg;
        this.homeModuleAssuageGriefUnderFiveItemViewTag = homeModuleAssuageGriefUnderFiveItemViewTag;
        this.homeModuleAssuageGriefUnderFiveItemViewThirdImg = homeModuleAssuageGriefUnderFiveItemViewThirdImg;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the searched container, not a view unique to this layout.
        return rootView;
    }

    @NonNull
    public static HomeAssuageGriefImageMoreFiveItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before any inflation, since the
        // inflate call below has nowhere else to put the views.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent, so the new children sit directly under it
        // and bind(parent) can find them.
        inflater.inflate(R.layout.home_assuage_grief_image_more_five_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static HomeAssuageGriefImageMoreFiveItemViewBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id for the error message.
        int id;
        // Lookups run in the order FirstImg, FiveImg, FourthImg, SecondImg, Tag, ThirdImg, so when
        // several are absent only the earliest is reported. With SecondImg and ThirdImg both
        // missing, the break at SecondImg leaves id on its resource and ThirdImg is never
        // searched.
        missingId: {
            id = R.id.homeModuleAssuageGriefUnderFiveItemViewFirstImg;
            // Returns null instead of throwing when no descendant has this id, or when rootView
            // has no children to search.
            ImageView homeModuleAssuageGriefUnderFiveItemViewFirstImg = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleAssuageGriefUnderFiveItemViewFirstImg == null) {
                break missingId;
            }

            id = R.id.homeModuleAssuageGriefUnderFiveItemViewFiveImg;
            ImageView homeModuleAssuageGriefUnderFiveItemViewFiveImg = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleAssuageGriefUnderFiveItemViewFiveImg == null) {
                break missingId;
            }

            id = R.id.homeModuleAssuageGriefUnderFiveItemViewFourthImg;
            ImageView homeModuleAssuageGriefUnderFiveItemViewFourthImg = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleAssuageGriefUnderFiveItemViewFourthImg == null) {
                break missingId;
            }

            id = R.id.homeModuleAssuageGriefUnderFiveItemViewSecondImg;
            ImageView homeModuleAssuageGriefUnderFiveItemViewSecondImg = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleAssuageGriefUnderFiveItemViewSecondImg == null) {
                break missingId;
            }

            id = R.id.homeModuleAssuageGriefUnderFiveItemViewTag;
            TextView homeModuleAssuageGriefUnderFiveItemViewTag = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleAssuageGriefUnderFiveItemViewTag == null) {
                break missingId;
            }

            id = R.id.homeModuleAssuageGriefUnderFiveItemViewThirdImg;
            ImageView homeModuleAssuageGriefUnderFiveItemViewThirdImg = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleAssuageGriefUnderFiveItemViewThirdImg == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views.
            return new HomeAssuageGriefImageMoreFiveItemViewBinding(rootView, homeModuleAssuageGriefUnderFiveItemViewFirstImg, homeModuleAssuageGriefUnderFiveItemViewFiveImg, homeModuleAssuageGriefUnderFiveItemViewFourthImg, homeModuleAssuageGriefUnderFiveItemViewSecondImg, homeModuleAssuageGriefUnderFiveItemViewTag, homeModuleAssuageGriefUnderFiveItemViewThirdImg);
        }
        // Turns the saved integer id into its resource name, so the exception points at the
        // missing view's XML id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
