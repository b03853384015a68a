package com.obtenia.ydlcommon.mvvm;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * A ViewModel that knows the screen it serves: requests bind to the owner's lifecycle, and
 * context is the owner's Activity (a Fragment owner gives its host). The owner's stored models go
 * when it is destroyed, also when it is recreated (as on rotation), and so do its activity's then,
 * so the new screen builds its own instead of being handed one that serves the dead screen.
 */
public class BaseViewModel extends ViewModel {
    private final LifecycleOwner owner;

    public BaseViewModel(LifecycleOwner owner) {
        this.owner = owner;
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event != Lifecycle.Event.ON_DESTROY) return;
            if (owner instanceof ViewModelStoreOwner) ((ViewModelStoreOwner) owner).getViewModelStore().clear();
            // a model kept by the host activity for its fragments goes when the activity is recreated
            Context context = getContext();
            if (context instanceof ComponentActivity && ((ComponentActivity) context).isChangingConfigurations()) {
                ((ComponentActivity) context).getViewModelStore().clear();
            }
        });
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
