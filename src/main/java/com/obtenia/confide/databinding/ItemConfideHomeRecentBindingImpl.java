/*
 * Shows one recent item on a card: its cover URL goes to the image view, its name to one text view
 * and its state to the other. Each observable field on the item, and the item itself, owns one bit
 * in mDirtyFlags. setItem, invalidateAll or a change callback from a field sets a bit and asks for
 * a rebind. executeBindings then takes and clears the bits under the lock. It re-reads and
 * re-subscribes only the fields whose masks match, and writes only to the views those fields feed.
 */
package com.obtenia.confide.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtenia.confide.BR;

import callstatus.CallStatusBindings;

import imagebinding.ImageBindingAdapter;

public class ItemConfideHomeRecentBindingImpl extends ItemConfideHomeRecentBinding  {

    /**
     * Null, so mapBindings resolves no included layouts for this card.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemConfideHomeRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four bound views into an array indexed 0 to 3, which the private
        // constructor below unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemConfideHomeRecentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding listens to: name, state and cover URL.
        // They use local ids 0, 1 and 2 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 is in every mask used by executeBindings
                // (0x19, 0x1a, 0x1c), so the next pass rewrites all three views.
                mDirtyFlags = 0x10L;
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
        // Only the item variable belongs to this layout. Any other id returns false so the caller
        // knows it was not applied.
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
            // Bit 0x8 is in all three view masks. A new item therefore re-reads and re-subscribes
            // name, state and cover URL, and refreshes every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. The cases must
        // stay in step with those slots.
        switch (localFieldId) {
            case 0 :
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemState((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        // Observable fields report a value set with BR._all. Marking bit 0x1 and returning true
        // schedules a rebind of just the name view.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemState(androidx.databinding.ObservableInt ItemState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCoverUrl(androidx.databinding.ObservableField<java.lang.String> ItemCoverUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside the lock. A change that arrives while views
            // are being written sets new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNameGet = null;
        com.obtenia.confide.home.adapter.HomeRecentItem item = mItem;
        int itemStateGet = 0;
        androidx.databinding.ObservableInt itemState = null;
        java.lang.String itemCoverUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemName = null;
        androidx.databinding.ObservableField<java.lang.String> itemCoverUrl = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is name (0x1) plus item (0x8) plus invalidate-all (0x10). For example, a
            // state-only change sets 0x2: 0x19 & 0x2 is 0 and 0x1a & 0x2 is 2, so only the state
            // block and mboundView3 run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                    }
                    // Runs even when itemName is null, so the listener on a previous item's field
                    // is replaced or dropped. A null item then leaves the name text set to null.
                    updateRegistration(0, itemName);


                    if (itemName != null) {
                        // read item.name.get()
                        itemNameGet = itemName.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.state
                        itemState = item.getState();
                    }
                    // Slot 1 must match case 1 in onFieldChange. When item or its state is null,
                    // itemStateGet keeps its default of 0.
                    updateRegistration(1, itemState);


                    if (itemState != null) {
                        // read item.state.get()
                        itemStateGet = itemState.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.coverUrl
                        itemCoverUrl = item.getCoverUrl();
                    }
                    updateRegistration(2, itemCoverUrl);


                    if (itemCoverUrl != null) {
                        // read item.coverUrl.get()
                        itemCoverUrlGet = itemCoverUrl.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Gets null when the item or its cover field is null, because itemCoverUrlGet keeps
            // its initial value.
            ImageBindingAdapter.loadImage(this.mboundView1, itemCoverUrlGet, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // itemStateGet is 0 whenever the item or its state observable is absent.
            CallStatusBindings.bindState(this.mboundView3, itemStateGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.name
        flag 1 (0x2L): item.state
        flag 2 (0x4L): item.coverUrl
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
