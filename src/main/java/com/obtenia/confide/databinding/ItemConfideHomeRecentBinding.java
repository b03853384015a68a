/*
 * Declares the data-binding base for the item_confide_home_recent layout, which exposes one
 * HomeRecentItem variable named item. Concrete subclasses implement setItem, while getItem returns
 * whatever mItem currently holds. The static inflate and bind methods go through ViewDataBinding
 * and DataBindingUtil, which create the concrete binding registered for this layout's id. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtenia.confide.R;
import com.obtenia.confide.home.adapter.HomeRecentItem;

public abstract class ItemConfideHomeRecentBinding extends ViewDataBinding {

    @Bindable
    public HomeRecentItem mItem;

    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks, forwarded
     * unchanged to ViewDataBinding.
     */
    public ItemConfideHomeRecentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable HomeRecentItem item);

    @Nullable
    public HomeRecentItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemConfideHomeRecentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemConfideHomeRecentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemConfideHomeRecentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemConfideHomeRecentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal uses the layout id to choose the concrete binding class, so the returned
        // object is a subclass of this type.
        return ViewDataBinding.<ItemConfideHomeRecentBinding>inflateInternal(inflater, R.layout.item_confide_home_recent, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemConfideHomeRecentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemConfideHomeRecentBinding>inflateInternal(inflater, R.layout.item_confide_home_recent, null, false, component);
    }

    @Deprecated
    public static ItemConfideHomeRecentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for the given view under this layout's id and casts it to this
        // type.
        return (ItemConfideHomeRecentBinding)bind(component, view, R.layout.item_confide_home_recent);
    }
}
