/*
 * Declares the typed view fields for the bottom title bar layout and the static factory methods
 * that create its binding through the data binding runtime. The concrete subclass supplies the
 * views through the constructor. The factories here go through ViewDataBinding.inflateInternal or
 * bind with the layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welreno.im.R;

/**
* An {@link ViewDataBinding Android Databinding class} for the layout <code>im_nim_ui_title_bar_bottom.xml</code>.
*/
public abstract class ImNimUiTitleBarBottomBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardStatus;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivTitleDivide;
    @NonNull
    public final ImageView titleTvRightBtn;
    @NonNull
    public final TextView tvBottomTitle;
    @NonNull
    public final TextView tvCenterTitle;
    @NonNull
    public final TextView tvLeftText;
    @NonNull
    public final TextView tvOfficialLogo;
    @NonNull
    public final TextView tvRightText;
    @NonNull
    public final TextView userStatus;

    /**
     * localFieldCount is passed straight to ViewDataBinding. The remaining arguments are the child
     * views already located, assigned to the public final fields in the order given.
     */
    public ImNimUiTitleBarBottomBinding(Object bindingComponent, View root, int localFieldCount
        , CardView cardStatus, ImageView ivRight, ImageView ivTitleDivide, ImageView
        titleTvRightBtn, TextView tvBottomTitle, TextView tvCenterTitle, TextView tvLeftText
        , TextView tvOfficialLogo, TextView tvRightText, TextView userStatus) {
        super(bindingComponent, root, localFieldCount);
        this.cardStatus = cardStatus;
        this.ivRight = ivRight;
        this.ivTitleDivide = ivTitleDivide;
        this.titleTvRightBtn = titleTvRightBtn;
        this.tvBottomTitle = tvBottomTitle;
        this.tvCenterTitle = tvCenterTitle;
        this.tvLeftText = tvLeftText;
        this.tvOfficialLogo = tvOfficialLogo;
        this.tvRightText = tvRightText;
        this.userStatus = userStatus;
    }

    /**
     * Wraps a view that is already inflated. The view tree must come from
     * im_nim_ui_title_bar_bottom, since the lookup is keyed by that layout id.
     */
    public static ImNimUiTitleBarBottomBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImNimUiTitleBarBottomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImNimUiTitleBarBottomBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so layout params declared on the root are not
        // applied until a container adds it.
        return (ImNimUiTitleBarBottomBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.im_nim_ui_title_bar_bottom, null, false, bindingComponent);
    }

    @Deprecated
    public static ImNimUiTitleBarBottomBinding bind(@NonNull View root,
        @Nullable Object bindingComponent) {
        // Looks up the binding registered for this layout id and casts it to this type.
        return (ImNimUiTitleBarBottomBinding)bind(bindingComponent, root, R.layout.im_nim_ui_title_bar_bottom);
    }

    @NonNull
    public static ImNimUiTitleBarBottomBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(layoutInflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImNimUiTitleBarBottomBinding inflate(@NonNull LayoutInflater layoutInflater,
        @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // Forwards the caller's parent and attach flag unchanged, unlike the two-argument
        // overload.
        return (ImNimUiTitleBarBottomBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.im_nim_ui_title_bar_bottom, root, attachToParent, bindingComponent);
    }
}
