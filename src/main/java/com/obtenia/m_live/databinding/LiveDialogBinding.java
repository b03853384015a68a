/*
 * Binds the live_dialog layout: a ConstraintLayout root with a title and content text, OK and
 * cancel buttons, and a barrier and guideline used for positioning. The inflate overloads produce
 * the root and pass it to bind. bind finds all six children by id in field order and builds the
 * binding only if every one exists. The first absent id ends the search, and its resource name
 * goes into a NullPointerException. Callers then use the public fields to reach each view.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.m_live.R;

public final class LiveDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier and Guideline are ConstraintLayout helpers rather than content, yet bind requires
     * both, just as it requires the visible views.
     */
    @NonNull
    public final Barrier brLiveDialogContent;

    @NonNull
    public final Button btnLiveDialogCancel;

    @NonNull
    public final Button btnLiveDialogOk;

    @NonNull
    public final Guideline glLiveDialogContent;

    @NonNull
    public final TextView tvLiveDialogContent;

    @NonNull
    public final TextView tvLiveDialogTitle;

    private LiveDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier brLiveDialogContent, @NonNull Button btnLiveDialogCancel,
            @NonNull Button btnLiveDialogOk, @NonNull Guideline glLiveDialogContent,
            @NonNull TextView tvLiveDialogContent, @NonNull TextView tvLiveDialogTitle) {
        this.rootView = rootView;
        this.brLiveDialogContent = brLiveDialogContent;
        this.btnLiveDialogCancel = btnLiveDialogCancel;
        this.btnLiveDialogOk = btnLiveDialogOk;
        this.glLiveDialogContent = glLiveDialogContent;
        this.tvLiveDialogContent = tvLiveDialogContent;
        this.tvLiveDialogTitle = tvLiveDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so that the inflater returns the layout's root. Attaching,
        // when requested, happens through addView and needs parent to be non-null.
        View root = inflater.inflate(R.layout.live_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so after a break id names the failed view. For
        // example, if brLiveDialogContent and both buttons are found but glLiveDialogContent is
        // not, the exception reports glLiveDialogContent.
        missingId: {
            id = R.id.brLiveDialogContent;
            // findChildViewById returns null when no view under the root has this id. A null here
            // breaks out before any later lookup runs.
            Barrier brLiveDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (brLiveDialogContent == null) {
                break missingId;
            }

            id = R.id.btnLiveDialogCancel;
            Button btnLiveDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnLiveDialogCancel == null) {
                break missingId;
            }

            id = R.id.btnLiveDialogOk;
            Button btnLiveDialogOk = ViewBindings.findChildViewById(rootView, id);
            if (btnLiveDialogOk == null) {
                break missingId;
            }

            id = R.id.glLiveDialogContent;
            Guideline glLiveDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (glLiveDialogContent == null) {
                break missingId;
            }

            id = R.id.tvLiveDialogContent;
            TextView tvLiveDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveDialogContent == null) {
                break missingId;
            }

            id = R.id.tvLiveDialogTitle;
            TextView tvLiveDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveDialogTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root is cast, so the layout's root
            // must be a ConstraintLayout.
            return new LiveDialogBinding((ConstraintLayout) rootView, brLiveDialogContent,
                    btnLiveDialogCancel, btnLiveDialogOk, glLiveDialogContent, tvLiveDialogContent,
                    tvLiveDialogTitle);
        }
        // getResourceName turns the numeric id into its full name. It throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
