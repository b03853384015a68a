/*
 * Binds the bottom-button bar of a multi-select dialog: a LinearLayout root holding a divider view
 * and negative and positive buttons. inflate creates the views and delegates to bind, which finds
 * each child by id in a fixed order. It returns a holder only when all three exist. A missing
 * child ends the search at once with a NullPointerException naming that child's resource.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImMultiSelectDialogBottomButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View multiSelectDialogBtnDivideView;

    @NonNull
    public final Button multiSelectDialogNegativeBtn;

    @NonNull
    public final Button multiSelectDialogPositiveBtn;

    private ImMultiSelectDialogBottomButtonBinding(@NonNull LinearLayout rootView,
            @NonNull View multiSelectDialogBtnDivideView, @NonNull Button multiSelectDialogNegativeBtn,
            @NonNull Button multiSelectDialogPositiveBtn) {
        this.rootView = rootView;
        this.multiSelectDialogBtnDivideView = multiSelectDialogBtnDivideView;
        this.multiSelectDialogNegativeBtn = multiSelectDialogNegativeBtn;
        this.multiSelectDialogPositiveBtn = multiSelectDialogPositiveBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMultiSelectDialogBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMultiSelectDialogBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create the root's layout params. The root is added to parent
        // afterwards only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.im_multi_select_dialog_bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMultiSelectDialogBottomButtonBinding bind(@NonNull View rootView) {
        int id;
        // id is set inside each lookup call, so the failure path reports the id searched last; if
        // only the positive button is absent, id is R.id.multi_select_dialog_positive_btn.
        missingId: {
            View multiSelectDialogBtnDivideView = ViewBindings.findChildViewById(rootView, id = R.id.multi_select_dialog_btn_divide_view);
            if (multiSelectDialogBtnDivideView == null) {
                break missingId;
            }

            // The found view is assigned as a Button, so a view with this id of another type
            // throws ClassCastException here.
            Button multiSelectDialogNegativeBtn = ViewBindings.findChildViewById(rootView, id = R.id.multi_select_dialog_negative_btn);
            if (multiSelectDialogNegativeBtn == null) {
                break missingId;
            }

            Button multiSelectDialogPositiveBtn = ViewBindings.findChildViewById(rootView, id = R.id.multi_select_dialog_positive_btn);
            if (multiSelectDialogPositiveBtn == null) {
                break missingId;
            }

            return new ImMultiSelectDialogBottomButtonBinding((LinearLayout) rootView,
                    multiSelectDialogBtnDivideView, multiSelectDialogNegativeBtn,
                    multiSelectDialogPositiveBtn);
        }
        // This is reached only by a break; the message carries the full resource name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
