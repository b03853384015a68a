/*
 * Binds the home_article_view layout, whose only required child is a HomeCommonTitleView, into a
 * container the caller supplies. inflate attaches the layout into parent and then binds parent
 * itself, so getRoot returns that container.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;
import com.welreno.home.view.HomeCommonTitleView;

import java.util.Objects;

public final class HomeArticleViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final HomeCommonTitleView homeModuleArticleViewHomeCommonTitleView;

    private HomeArticleViewBinding(@NonNull View rootView, @NonNull HomeCommonTitleView homeModuleArticleViewHomeCommonTitleView) {
        this.rootView = rootView;
        this.homeModuleArticleViewHomeCommonTitleView = homeModuleArticleViewHomeCommonTitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeArticleViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent) {
        // Fails early with the message "parent", since the two-argument inflate below needs a
        // container to attach into.
        Objects.requireNonNull(parent, "parent");
        // Attaching returns parent anyway, so bind(parent) searches the newly added children along
        // with any views parent already held.
        inflater.inflate(R.layout.home_article_view, parent);
        return bind(parent);
    }

    @NonNull
    public static HomeArticleViewBinding bind(@NonNull View rootView) {
        // On a missing child, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.homeModuleArticleViewHomeCommonTitleView;
            HomeCommonTitleView homeModuleArticleViewHomeCommonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (homeModuleArticleViewHomeCommonTitleView == null) {
                break missingId;
            }

            return new HomeArticleViewBinding(rootView, homeModuleArticleViewHomeCommonTitleView);
        }
        // Reached only through the break above, so id is always the title view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
