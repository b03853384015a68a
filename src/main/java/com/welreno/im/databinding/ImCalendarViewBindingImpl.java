/*
 * Concrete binding for im_calendar_view: the public constructor has mapBindings collect the root
 * and twelve id'd children into a thirteen-slot array, using sViewsWithIds to pick each child's
 * slot. The private constructor casts those slots, in the parent's argument order, into its
 * fields. No variables or observable fields exist, so the remaining methods only keep a single
 * dirty flag that marks a rebind as pending until executeBindings resets it.
 */
package com.welreno.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImCalendarViewBindingImpl extends ImCalendarViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must stay in step with the casts below; e.g. rv_date is slot 1 and becomes
        // the rvDate argument, the eighth one passed up.
        sViewsWithIds.put(com.welreno.im.R.id.rv_date, 1);
        sViewsWithIds.put(com.welreno.im.R.id.morningTitle, 2);
        sViewsWithIds.put(com.welreno.im.R.id.view_center_left, 3);
        sViewsWithIds.put(com.welreno.im.R.id.afternoonTitle, 4);
        sViewsWithIds.put(com.welreno.im.R.id.view_center_right, 5);
        sViewsWithIds.put(com.welreno.im.R.id.nightTitle, 6);
        sViewsWithIds.put(com.welreno.im.R.id.ll_service_time, 7);
        sViewsWithIds.put(com.welreno.im.R.id.rv_morning, 8);
        sViewsWithIds.put(com.welreno.im.R.id.rv_afternoon, 9);
        sViewsWithIds.put(com.welreno.im.R.id.rv_night, 10);
        sViewsWithIds.put(com.welreno.im.R.id.ll_empty, 11);
        sViewsWithIds.put(com.welreno.im.R.id.hint_expert_set_time, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ImCalendarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root at 0 plus the twelve entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ImCalendarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's plain tag before setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set; the all-ones initial value is replaced here during
                // construction, because the constructor calls this after field initializers have
                // run.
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
        // No variables exist, so nothing is stored; any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
