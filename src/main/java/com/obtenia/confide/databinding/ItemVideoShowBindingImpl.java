/*
 * Binds a HomeRecentItem to a card whose name observable fills a TextView and whose videoCoverUrl
 * observable drives an image load into an ImageView. setItem and the two field callbacks only set
 * dirty bits under the object lock and request a rebind. executeBindings then snapshots the bits,
 * re-registers listeners on the observables the current item holds, and touches only the views
 * whose bits are set.
 */
package com.obtenia.confide.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtenia.confide.BR;

import imagebinding.ImageBindingAdapter;

public class ItemVideoShowBindingImpl extends ItemVideoShowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views: all three bound views are found through the layout's binding
        // tags and fill slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemVideoShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVideoShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 is the name, slot 1 the video cover URL.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) sits in both view masks, so a full invalidate refreshes both the
                // image and the text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.item == variableId) {
                setItem((com.obtenia.confide.home.adapter.HomeRecentItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obtenia.confide.home.adapter.HomeRecentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 2 (0x4) is also in both masks, so swapping the item re-reads and re-registers
            // both observables; a null item clears the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; any other id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemVideoCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        // Only BR._all notifications, which ObservableField sends on set, count; returning true
        // makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemVideoCoverUrl(androidx.databinding.ObservableField<java.lang.String> ItemVideoCoverUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during binding sets new bits
        // and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemName = null;
        com.obtenia.confide.home.adapter.HomeRecentItem item = mItem;
        androidx.databinding.ObservableField<java.lang.String> itemVideoCoverUrl = null;
        java.lang.String itemVideoCoverUrlGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd means name, item or invalidate, and 0xe means cover URL, item or invalidate.
            // Example: a name-only change sets 0x1, so only this block and the text update run and
            // the image is not reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
                // Binds slot 0 to the current name observable so later sets reach
                // onChangeItemName; null drops the previous listener.
                updateRegistration(0, itemName);


                if (itemName != null) {
                    // read item.name.get()
                    itemNameGet = itemName.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    // read item.videoCoverUrl
                    itemVideoCoverUrl = item.getVideoCoverUrl();
                }
                // Same for slot 1, so later cover URL sets reach onChangeItemVideoCoverUrl.
                updateRegistration(1, itemVideoCoverUrl);


                if (itemVideoCoverUrl != null) {
                    // read item.videoCoverUrl.get()
                    itemVideoCoverUrlGet = itemVideoCoverUrl.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null item or URL hands null to the loader.
            ImageBindingAdapter.loadImage(this.mboundView1, itemVideoCoverUrlGet, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item.name
        flag 1 (0x2L): item.videoCoverUrl
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
