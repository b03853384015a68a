/*
 * Binds the confide_recommend_view_new layout to typed fields, one per child view that carries an
 * id. A caller either calls inflate, which builds the view tree and hands it to bind, or calls
 * bind directly on a tree it already has. bind resolves every required child in a fixed order,
 * then either returns an instance holding all of them or throws. A returned binding therefore
 * never holds a null field. The instance keeps the root and the children as final references and
 * does nothing else with them.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.lankton.flowlayout.FlowLayout;

import com.obtenia.confide.R;
import com.obtenia.ydlcommon.view.widgets.RoundImageView;

/**
 * Holds one fixed reference per looked-up view. Instances come only from bind, because the
 * constructor is private.
 */
public final class ConfideRecommendViewNewBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. bind casts the passed root to
     * ConstraintLayout before it is stored here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView abilityLevel;

    @NonNull
    public final TextView confideFreeLogo;

    @NonNull
    public final LinearLayout flCall;

    /**
     * findChildViewById casts generically, so if the view under this id is not a FlowLayout, the
     * assignment in bind throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final FlowLayout flowlayoutIdentityTags;

    @NonNull
    public final FlowLayout flowlayoutTag;

    @NonNull
    public final ConstraintLayout imgBg;

    /**
     * The same typing rule applies here: the view under img_head must be a RoundImageView for bind
     * to succeed.
     */
    @NonNull
    public final RoundImageView imgHead;

    @NonNull
    public final ImageView ivConfide;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout llBackNumber;

    @NonNull
    public final LinearLayout llConfideNumContent;

    @NonNull
    public final LinearLayout llDoctorCity;

    @NonNull
    public final LinearLayout llPlay;

    @NonNull
    public final LinearLayout llScoreContent;

    @NonNull
    public final TextView priceContent;

    @NonNull
    public final TextView priceCut;

    @NonNull
    public final TextView tvBackNumber;

    @NonNull
    public final TextView tvConfideNumContent;

    @NonNull
    public final TextView tvConfideTypeContent;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvDoctorCity;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNewPeopleFree;

    @NonNull
    public final TextView tvScoreContent;

    /**
     * Typed as plain View, so any widget class under v_line satisfies bind.
     */
    @NonNull
    public final View vLine;

    /**
     * Only bind calls this, after every lookup has returned non-null. The arguments are stored in
     * the same order in which bind checks the ids.
     */
    private ConfideRecommendViewNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView abilityLevel,
            @NonNull TextView confideFreeLogo,
            @NonNull LinearLayout flCall,
            @NonNull FlowLayout flowlayoutIdentityTags,
            @NonNull FlowLayout flowlayoutTag,
            @NonNull ConstraintLayout imgBg,
            @NonNull RoundImageView imgHead,
            @NonNull ImageView ivConfide,
            @NonNull ImageView ivPlay,
            @NonNull LinearLayout llBackNumber,
            @NonNull LinearLayout llConfideNumContent,
            @NonNull LinearLayout llDoctorCity,
            @NonNull LinearLayout llPlay,
            @NonNull LinearLayout llScoreContent,
            @NonNull TextView priceContent,
            @NonNull TextView priceCut,
            @NonNull TextView tvBackNumber,
            @NonNull TextView tvConfideNumContent,
            @NonNull TextView tvConfideTypeContent,
            @NonNull TextView tvDiscountPrice,
            @NonNull TextView tvDoctorCity,
            @NonNull TextView tvName,
            @NonNull TextView tvNewPeopleFree,
            @NonNull TextView tvScoreContent,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.abilityLevel = abilityLevel;
        this.confideFreeLogo = confideFreeLogo;
        this.flCall = flCall;
        this.flowlayoutIdentityTags = flowlayoutIdentityTags;
        this.flowlayoutTag = flowlayoutTag;
        this.imgBg = imgBg;
        this.imgHead = imgHead;
        this.ivConfide = ivConfide;
        this.ivPlay = ivPlay;
        this.llBackNumber = llBackNumber;
        this.llConfideNumContent = llConfideNumContent;
        this.llDoctorCity = llDoctorCity;
        this.llPlay = llPlay;
        this.llScoreContent = llScoreContent;
        this.priceContent = priceContent;
        this.priceCut = priceCut;
        this.tvBackNumber = tvBackNumber;
        this.tvConfideNumContent = tvConfideNumContent;
        this.tvConfideTypeContent = tvConfideTypeContent;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvDoctorCity = tvDoctorCity;
        this.tvName = tvName;
        this.tvNewPeopleFree = tvNewPeopleFree;
        this.tvScoreContent = tvScoreContent;
        this.vLine = vLine;
    }

    /**
     * Returns the same ConstraintLayout on every call. This is the view to add to a hierarchy or
     * set as content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params generated by a
     * container. Use the three-argument form when the parent is known.
     */
    @NonNull
    public static ConfideRecommendViewNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static ConfideRecommendViewNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true LayoutInflater returns the parent
        // instead of the inflated root, and bind needs the root itself. The parent is still passed
        // so that the root's layout params are built for it.
        View root = inflater.inflate(R.layout.confide_recommend_view_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws on any missing id, so when attachToParent is true the root has already been
        // added to parent by the time such a failure surfaces.
        return bind(root);
    }

    /**
     * Each lookup searches the descendants of rootView through ViewBindings.findChildViewById. The
     * id being searched is written to id before the search so that the failure path can report it.
     */
    @NonNull
    public static ConfideRecommendViewNewBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing breaks out with its id.
        int id;
        // Leaving this block is the only way to reach the throw below; the success path returns
        // from inside it.
        missingId: {
            // Example: if abilityLevel and confide_free_logo are found but fl_call is not, id
            // still holds the fl_call id when the block is left, and that id is the one reported.
            // When several ids are missing, only the first one in this order is reported.
            id = R.id.abilityLevel;
            ImageView abilityLevel = ViewBindings.findChildViewById(rootView, id);
            if (abilityLevel == null) {
                break missingId;
            }

            id = R.id.confide_free_logo;
            TextView confideFreeLogo = ViewBindings.findChildViewById(rootView, id);
            if (confideFreeLogo == null) {
                break missingId;
            }

            id = R.id.fl_call;
            LinearLayout flCall = ViewBindings.findChildViewById(rootView, id);
            if (flCall == null) {
                break missingId;
            }

            id = R.id.flowlayout_identity_tags;
            FlowLayout flowlayoutIdentityTags = ViewBindings.findChildViewById(rootView, id);
            if (flowlayoutIdentityTags == null) {
                break missingId;
            }

            id = R.id.flowlayout_tag;
            FlowLayout flowlayoutTag = ViewBindings.findChildViewById(rootView, id);
            if (flowlayoutTag == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ConstraintLayout imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_head;
            RoundImageView imgHead = ViewBindings.findChildViewById(rootView, id);
            if (imgHead == null) {
                break missingId;
            }

            id = R.id.iv_confide;
            ImageView ivConfide = ViewBindings.findChildViewById(rootView, id);
            if (ivConfide == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ll_back_number;
            LinearLayout llBackNumber = ViewBindings.findChildViewById(rootView, id);
            if (llBackNumber == null) {
                break missingId;
            }

            id = R.id.ll_confideNumContent;
            LinearLayout llConfideNumContent = ViewBindings.findChildViewById(rootView, id);
            if (llConfideNumContent == null) {
                break missingId;
            }

            id = R.id.ll_doctor_city;
            LinearLayout llDoctorCity = ViewBindings.findChildViewById(rootView, id);
            if (llDoctorCity == null) {
                break missingId;
            }

            id = R.id.ll_play;
            LinearLayout llPlay = ViewBindings.findChildViewById(rootView, id);
            if (llPlay == null) {
                break missingId;
            }

            id = R.id.ll_ScoreContent;
            LinearLayout llScoreContent = ViewBindings.findChildViewById(rootView, id);
            if (llScoreContent == null) {
                break missingId;
            }

            id = R.id.price_content;
            TextView priceContent = ViewBindings.findChildViewById(rootView, id);
            if (priceContent == null) {
                break missingId;
            }

            id = R.id.price_cut;
            TextView priceCut = ViewBindings.findChildViewById(rootView, id);
            if (priceCut == null) {
                break missingId;
            }

            id = R.id.tv_back_number;
            TextView tvBackNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvBackNumber == null) {
                break missingId;
            }

            id = R.id.tv_confideNumContent;
            TextView tvConfideNumContent = ViewBindings.findChildViewById(rootView, id);
            if (tvConfideNumContent == null) {
                break missingId;
            }

            id = R.id.tv_confide_type_content;
            TextView tvConfideTypeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvConfideTypeContent == null) {
                break missingId;
            }

            id = R.id.tv_discount_price;
            TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tv_doctor_city;
            TextView tvDoctorCity = ViewBindings.findChildViewById(rootView, id);
            if (tvDoctorCity == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_new_people_free;
            TextView tvNewPeopleFree = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPeopleFree == null) {
                break missingId;
            }

            id = R.id.tv_ScoreContent;
            TextView tvScoreContent = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreContent == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The passed root must be a ConstraintLayout. A root of any other type fails here with
            // ClassCastException, after all of its children were already found.
            return new ConfideRecommendViewNewBinding((ConstraintLayout) rootView, abilityLevel,
                    confideFreeLogo, flCall, flowlayoutIdentityTags, flowlayoutTag, imgBg, imgHead,
                    ivConfide, ivPlay, llBackNumber, llConfideNumContent, llDoctorCity, llPlay,
                    llScoreContent, priceContent, priceCut, tvBackNumber, tvConfideNumContent,
                    tvConfideTypeContent, tvDiscountPrice, tvDoctorCity, tvName, tvNewPeopleFree,
                    tvScoreContent, vLine);
        }
        // getResourceName turns the numeric id into a package:type/entry string, so the message
        // names the view, for example ending in id/fl_call.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, which keeps the @NonNull
        // contract of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
