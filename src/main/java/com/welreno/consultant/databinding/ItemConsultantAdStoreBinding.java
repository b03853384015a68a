/*
 * Holds the root ConstraintLayout of the item_consultant_ad_store layout with fourteen child views
 * found under it: three CircleImageView, three RoundImageView, a ConstraintLayout, a LinearLayout
 * and six TextView fields, plus clStore, which is the root itself. The inflate methods build the
 * tree and pass it to bind, which checks each child in a fixed order and builds the holder; bind
 * can also wrap a tree inflated elsewhere. Callers read the public fields and getRoot, and the
 * holder keeps references only.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.CircleImageView;
import com.obtenia.ydlcommon.view.widgets.RoundImageView;
import com.welreno.consultant.R;

public final class ItemConsultantAdStoreBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as clStore.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three header images are looked up separately; missing any one of them fails bind even
     * when the other two exist.
     */
    @NonNull
    public final CircleImageView civHeader1;

    @NonNull
    public final CircleImageView civHeader2;

    @NonNull
    public final CircleImageView civHeader3;

    @NonNull
    public final ConstraintLayout clHeaders;

    /**
     * Not looked up by id: bind sets it to the root cast to ConstraintLayout, so clStore and
     * getRoot() return one object.
     */
    @NonNull
    public final ConstraintLayout clStore;

    @NonNull
    public final RoundImageView ivStoreImg1;

    @NonNull
    public final RoundImageView ivStoreImg2;

    @NonNull
    public final RoundImageView ivStoreImg3;

    @NonNull
    public final LinearLayout llStore;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvEvaluate;

    @NonNull
    public final TextView tvEvaluateTotal;

    @NonNull
    public final TextView tvGoStoreTag;

    @NonNull
    public final TextView tvStoreAddress;

    @NonNull
    public final TextView tvStoreName;

    /**
     * Private, so holders come only from bind, which has checked every looked-up field for null
     * first.
     */
    private ItemConsultantAdStoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView civHeader1, @NonNull CircleImageView civHeader2,
            @NonNull CircleImageView civHeader3, @NonNull ConstraintLayout clHeaders,
            @NonNull ConstraintLayout clStore, @NonNull RoundImageView ivStoreImg1,
            @NonNull RoundImageView ivStoreImg2, @NonNull RoundImageView ivStoreImg3,
            @NonNull LinearLayout llStore, @NonNull TextView tvDistance,
            @NonNull TextView tvEvaluate, @NonNull TextView tvEvaluateTotal,
            @NonNull TextView tvGoStoreTag, @NonNull TextView tvStoreAddress,
            @NonNull TextView tvStoreName) {
        this.rootView = rootView;
        this.civHeader1 = civHeader1;
        this.civHeader2 = civHeader2;
        this.civHeader3 = civHeader3;
        this.clHeaders = clHeaders;
        this.clStore = clStore;
        this.ivStoreImg1 = ivStoreImg1;
        this.ivStoreImg2 = ivStoreImg2;
        this.ivStoreImg3 = ivStoreImg3;
        this.llStore = llStore;
        this.tvDistance = tvDistance;
        this.tvEvaluate = tvEvaluate;
        this.tvEvaluateTotal = tvEvaluateTotal;
        this.tvGoStoreTag = tvGoStoreTag;
        this.tvStoreAddress = tvStoreAddress;
        this.tvStoreName = tvStoreName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsultantAdStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsultantAdStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so the layout's top view is returned; attaching, if asked, is
        // done by the addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_consultant_ad_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsultantAdStoreBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // Fourteen lookups share one id variable, so a break leaves it on the first missing view,
        // and the lookups after it are never tried.
        missingId: {
            id = R.id.civ_header1;
            CircleImageView civHeader1 = ViewBindings.findChildViewById(rootView, id);
            if (civHeader1 == null) {
                break missingId;
            }

            id = R.id.civ_header2;
            CircleImageView civHeader2 = ViewBindings.findChildViewById(rootView, id);
            if (civHeader2 == null) {
                break missingId;
            }

            id = R.id.civ_header3;
            CircleImageView civHeader3 = ViewBindings.findChildViewById(rootView, id);
            if (civHeader3 == null) {
                break missingId;
            }

            id = R.id.cl_headers;
            ConstraintLayout clHeaders = ViewBindings.findChildViewById(rootView, id);
            if (clHeaders == null) {
                break missingId;
            }

            // The cast sits between lookups: a root that is not a ConstraintLayout throws
            // ClassCastException after the four header lookups pass and before iv_store_img1 is
            // searched.
            ConstraintLayout clStore = (ConstraintLayout) rootView;

            id = R.id.iv_store_img1;
            RoundImageView ivStoreImg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreImg1 == null) {
                break missingId;
            }

            id = R.id.iv_store_img2;
            RoundImageView ivStoreImg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreImg2 == null) {
                break missingId;
            }

            id = R.id.iv_store_img3;
            RoundImageView ivStoreImg3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStoreImg3 == null) {
                break missingId;
            }

            id = R.id.ll_store;
            LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
            if (llStore == null) {
                break missingId;
            }

            // If tv_distance is missing, the eight views found before it are dropped and the
            // message names tv_distance alone, even if tv_evaluate is missing too.
            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_evaluate;
            TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_evaluate_total;
            TextView tvEvaluateTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluateTotal == null) {
                break missingId;
            }

            id = R.id.tv_go_store_tag;
            TextView tvGoStoreTag = ViewBindings.findChildViewById(rootView, id);
            if (tvGoStoreTag == null) {
                break missingId;
            }

            id = R.id.tv_store_address;
            TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreAddress == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreName == null) {
                break missingId;
            }

            // The root is cast a second time here; it is the same object as clStore, so getRoot()
            // and clStore match.
            return new ItemConsultantAdStoreBinding((ConstraintLayout) rootView, civHeader1,
                    civHeader2, civHeader3, clHeaders, clStore, ivStoreImg1, ivStoreImg2,
                    ivStoreImg3, llStore, tvDistance, tvEvaluate, tvEvaluateTotal, tvGoStoreTag,
                    tvStoreAddress, tvStoreName);
        }
        // Reached only by a break; getResourceName turns the id into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, not a resource error, so callers that catch
        // missing views must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
