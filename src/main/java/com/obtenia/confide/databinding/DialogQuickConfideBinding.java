/*
 * Holds typed references to the eight required views of the dialog_quick_confide layout under a
 * ConstraintLayout root. These are a close button, two tab labels with their indicator views, a
 * title, a divider and a ViewPager2. The inflate overloads inflate that layout and pass its root
 * to bind. bind resolves every view by id in a fixed order, builds the binding only when all eight
 * exist, and otherwise throws with the name of the first missing id.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obtenia.confide.R;

public final class DialogQuickConfideBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ibClose;

    /**
     * Typed as plain View, so this field accepts whatever view class the layout uses for this id;
     * the same holds for indicatorConfideText and viewDivider.
     */
    @NonNull
    public final View indicatorConfideCall;

    @NonNull
    public final View indicatorConfideText;

    @NonNull
    public final TextView tvConfideCall;

    @NonNull
    public final TextView tvConfideText;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDivider;

    /**
     * The pager whose pages callers switch between the two tab labels; it is kept as ViewPager2,
     * so the layout must declare that class under this id.
     */
    @NonNull
    public final ViewPager2 vpConfideType;

    private DialogQuickConfideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ibClose, @NonNull View indicatorConfideCall,
            @NonNull View indicatorConfideText, @NonNull TextView tvConfideCall,
            @NonNull TextView tvConfideText, @NonNull TextView tvTitle, @NonNull View viewDivider,
            @NonNull ViewPager2 vpConfideType) {
        this.rootView = rootView;
        this.ibClose = ibClose;
        this.indicatorConfideCall = indicatorConfideCall;
        this.indicatorConfideText = indicatorConfideText;
        this.tvConfideCall = tvConfideCall;
        this.tvConfideText = tvConfideText;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
        this.vpConfideType = vpConfideType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogQuickConfideBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogQuickConfideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach, so the returned root is the layout's own
        // ConstraintLayout; attaching is done below only on request, and a null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.dialog_quick_confide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogQuickConfideBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in declaration order, so when several views are missing only the first
            // is reported; for example, if ib_close and tv_title are both absent, the message
            // names ib_close.
            id = R.id.ib_close;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.indicator_confide_call;
            View indicatorConfideCall = ViewBindings.findChildViewById(rootView, id);
            if (indicatorConfideCall == null) {
                break missingId;
            }

            id = R.id.indicator_confide_text;
            View indicatorConfideText = ViewBindings.findChildViewById(rootView, id);
            if (indicatorConfideText == null) {
                break missingId;
            }

            id = R.id.tv_confide_call;
            TextView tvConfideCall = ViewBindings.findChildViewById(rootView, id);
            if (tvConfideCall == null) {
                break missingId;
            }

            id = R.id.tv_confide_text;
            TextView tvConfideText = ViewBindings.findChildViewById(rootView, id);
            if (tvConfideText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.vp_confide_type;
            // findChildViewById is generic, so a view of another class under this id fails with
            // ClassCastException at this assignment rather than returning null.
            ViewPager2 vpConfideType = ViewBindings.findChildViewById(rootView, id);
            if (vpConfideType == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the root cast fails if the layout root
            // is not a ConstraintLayout.
            return new DialogQuickConfideBinding((ConstraintLayout) rootView, ibClose,
                    indicatorConfideCall, indicatorConfideText, tvConfideCall, tvConfideText,
                    tvTitle, viewDivider, vpConfideType);
        }
        // id holds the id whose lookup came back null, resolved to its package:id/name form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
