/*
 * Declares the abstract binding for the item_video_show layout, holding the bound HomeRecentItem
 * in mItem and offering static bind and inflate entry points that obtain the concrete binding
 * through the data binding library.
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

public abstract class ItemVideoShowBinding extends ViewDataBinding {

    public static ItemVideoShowBinding bind(@NonNull View view) {
        // Uses the default component; the view must be the root of an item_video_show layout for
        // the cast in the two-argument bind to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the concrete binding, which also marks the binding dirty and schedules a
     * rebind.
     */
    public abstract void setItem(@Nullable HomeRecentItem Item);

    @Nullable public HomeRecentItem getItem() {
        return mItem;
    }

    /**
     * Bindable so that setItem's notifyPropertyChanged(BR.item) reaches observers of this binding.
     */
    @Bindable
    public HomeRecentItem mItem;

    public ItemVideoShowBinding(Object _bindingComponent, View _root, int _localFieldCount    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    public static ItemVideoShowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemVideoShowBinding)ViewDataBinding.bind(component, view, R.layout.item_video_show);
    }
    @NonNull@Deprecated
    public static ItemVideoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemVideoShowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_video_show, root, attachToRoot, component);
    }

    @NonNull@Deprecated
    public static ItemVideoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, leaving the caller to add the returned
        // root view.
        return (ItemVideoShowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_video_show, null, false, component);
    }

    @NonNull
    public static ItemVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
