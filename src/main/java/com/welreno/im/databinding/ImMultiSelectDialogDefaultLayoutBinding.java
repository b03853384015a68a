/*
 * Binds the default body of a multi-select dialog: a FrameLayout root with a list view, two text
 * views and an included title bar. bind takes the root as the layout container and finds the list
 * and text views in order. It then finds the title container and binds it with
 * ImMultiSelectDialogTitleBinding, so the title's button and text are reached through a nested
 * binding. Any missing view stops binding with a NullPointerException naming its resource, and the
 * nested bind can throw the same way for its own children.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

public final class ImMultiSelectDialogDefaultLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout multiSelectDialogLayout;

    @NonNull
    public final ListView multiSelectDialogListView;

    @NonNull
    public final TextView multiSelectDialogMessage2;

    @NonNull
    public final TextView multiSelectDialogMessageTextView;

    /**
     * A nested binding over the included title layout; its getRoot is the view found by
     * multi_select_dialog_title_view.
     */
    @NonNull
    public final ImMultiSelectDialogTitleBinding multiSelectDialogTitleView;

    private ImMultiSelectDialogDefaultLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout multiSelectDialogLayout, @NonNull ListView multiSelectDialogListView,
            @NonNull TextView multiSelectDialogMessage2, @NonNull TextView multiSelectDialogMessageTextView,
            @NonNull ImMultiSelectDialogTitleBinding multiSelectDialogTitleView) {
        this.rootView = rootView;
        this.multiSelectDialogLayout = multiSelectDialogLayout;
        this.multiSelectDialogListView = multiSelectDialogListView;
        this.multiSelectDialogMessage2 = multiSelectDialogMessage2;
        this.multiSelectDialogMessageTextView = multiSelectDialogMessageTextView;
        this.multiSelectDialogTitleView = multiSelectDialogTitleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImMultiSelectDialogDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImMultiSelectDialogDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; addView happens only for a true flag and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.im_multi_select_dialog_default_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImMultiSelectDialogDefaultLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so after a break id names the missing view, for example
        // R.id.multi_select_dialog_message_2 when the second message view is absent.
        missingId: {
            // The root doubles as multiSelectDialogLayout; a root of another type throws
            // ClassCastException.
            FrameLayout multiSelectDialogLayout = (FrameLayout) rootView;

            ListView multiSelectDialogListView = ViewBindings.findChildViewById(rootView, id = R.id.multi_select_dialog_list_view);
            if (multiSelectDialogListView == null) {
                break missingId;
            }

            TextView multiSelectDialogMessage2 = ViewBindings.findChildViewById(rootView, id = R.id.multi_select_dialog_message_2);
            if (multiSelectDialogMessage2 == null) {
                break missingId;
            }

            TextView multiSelectDialogMessageTextView = ViewBindings.findChildViewById(rootView, id = R.id.multi_select_dialog_message_text_view);
            if (multiSelectDialogMessageTextView == null) {
                break missingId;
            }

            View multiSelectDialogTitleView = ViewBindings.findChildViewById(rootView, id = R.id.multi_select_dialog_title_view);
            if (multiSelectDialogTitleView == null) {
                break missingId;
            }
            // The title is found as a plain View and then bound. A failure inside the nested bind
            // throws from there and names the title's own missing child, not this method's id.
            ImMultiSelectDialogTitleBinding binding_multiSelectDialogTitleView = ImMultiSelectDialogTitleBinding.bind(multiSelectDialogTitleView);

            return new ImMultiSelectDialogDefaultLayoutBinding((FrameLayout) rootView,
                    multiSelectDialogLayout, multiSelectDialogListView,
                    multiSelectDialogMessage2, multiSelectDialogMessageTextView,
                    binding_multiSelectDialogTitleView);
        }
        // getResourceName supplies the full resource name of the id recorded before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
