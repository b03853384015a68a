/*
 * Builds the home screen binding for R.layout.confide_new_home_activity. A static table gives each
 * view with an id a slot number, and mapBindings walks the view tree into a 24-entry array. The
 * private constructor then casts each entry to its field type. No variables or observed fields are
 * held, so the rebind cycle tracks one dirty value: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set. All access to that
 * value goes through the object's lock.
 */
package com.obtenia.confide.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtenia.confide.R;

public class ConfideNewHomeActivityBindingImpl extends ConfideNewHomeActivityBinding  {

    /**
     * No included layouts are registered, so mapBindings fills only the root slot and the slots
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
        // 1 through 23. For example, R.id.appbar maps to 9, and the constructor reads bindings[9]
        // as appbar. A new view needs a fresh slot here, a larger count in mapBindings and a
        // matching constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bar_root, 1);
        sViewsWithIds.put(R.id.rl_search_head, 2);
        sViewsWithIds.put(R.id.iv_search_icon, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.img_customer, 5);
        sViewsWithIds.put(R.id.img_help, 6);
        sViewsWithIds.put(R.id.img_share, 7);
        sViewsWithIds.put(R.id.srl_refresh, 8);
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 10);
        sViewsWithIds.put(R.id.banner_big, 11);
        sViewsWithIds.put(R.id.rv_confide_type, 12);
        sViewsWithIds.put(R.id.banner_small, 13);
        sViewsWithIds.put(R.id.banner_barrages, 14);
        sViewsWithIds.put(R.id.ll_confide_history, 15);
        sViewsWithIds.put(R.id.rvConfideHistory, 16);
        sViewsWithIds.put(R.id.v_filterView, 17);
        sViewsWithIds.put(R.id.vFilterLine_bottom, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.cl_couponNotice, 20);
        sViewsWithIds.put(R.id.confide_logo, 21);
        sViewsWithIds.put(R.id.tv_couponNotice, 22);
        sViewsWithIds.put(R.id.lce_state_view, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1L, with all bits set, so the binding reads as pending until invalidateAll resets
     * it to 0x1L and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ConfideNewHomeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: the root in slot 0 plus the 23 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
        private ConfideNewHomeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.obtenia.confide.home.widget.DanmuView) bindings[14]
            , (com.youth.banner.Banner) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.obtenia.ydlcommon.mvp.lce.view.YDLStateView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.obtenia.ydlcommon.view.widgets.DirectionalSwipeRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[18]
            , (com.obtenia.confide.home.widget.ConfideNewHomeFilterView) bindings[17]
            );
        // Slot 0 holds the layout's root view, a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag then attaches this binding to the root view so it can
        // be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags take this lock, as the reads in hasPendingBindings and the clear
        // in executeBindings do.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // No variable is kept; the result is true for any id and value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change reported here does not trigger a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no expressions to evaluate.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
