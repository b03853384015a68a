package com.obtenia.ydlcommon.mvvm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A ViewModel that knows the screen it serves: requests bind to the owner's lifecycle, and
 * context is the owner's Activity (a Fragment owner gives its host).
 */
public class BaseViewModel extends ViewModel {
    private final LifecycleOwner owner;

    public BaseViewModel(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public Context getContext() {
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity();
        }
        if (owner instanceof Context) {
            return (Context) owner;
        }
        return null;
    }

    /**
     * A factory that hands out the given instance, so a ViewModel can take its owner in the
     * constructor.
     */
    public static ViewModelProvider.Factory provideViewModel(final ViewModel viewModel) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) viewModel;
            }
        };
    }
}
