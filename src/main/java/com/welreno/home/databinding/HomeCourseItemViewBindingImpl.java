/*
 * Holds the views of a course item layout for data binding. A static table maps 17 view ids to
 * slots 1 to 17. mapBindings fills an 18-slot array from the root, and the private constructor
 * passes those slots to the superclass and keeps slot 0 as the root ConstraintLayout. No variables
 * are declared: setVariable reports success for any input, onFieldChange never reacts, and
 * executeBindings only clears the dirty flag. That flag is the only mutable state and is guarded
 * by the instance lock. invalidateAll sets it and requests a rebind, and hasPendingBindings
 * reports it until executeBindings clears it.
 */
package com.welreno.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lankton.flowlayout.FlowLayout;

import com.welreno.home.R;

public class HomeCourseItemViewBindingImpl extends HomeCourseItemViewBinding  {

    @Nullable
    private static final  androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final  android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root, so the ids
        // take slots 1 to 17.
        sViewsWithIds = new  android.util.SparseIntArray();
        sViewsWithIds.put(R.id.homeModuleCourseItemViewImgCardView, 1);
        sViewsWithIds.put(R.id.homeModuleCourseItemViewImg, 2);
        sViewsWithIds.put(R.id.homeModuleCourseItemViewTitle, 3);
        sViewsWithIds.put(R.id.flow_tag, 4);
        sViewsWithIds.put(R.id.tv_startTime, 5);
        sViewsWithIds.put(R.id.view_startTime_right, 6);
        sViewsWithIds.put(R.id.tv_totalSections, 7);
        sViewsWithIds.put(R.id.view_totalSections_right, 8);
        sViewsWithIds.put(R.id.tv_applyNum, 9);
        sViewsWithIds.put(R.id.ll_reduce_info, 10);
        sViewsWithIds.put(R.id.tv_reduce, 11);
        sViewsWithIds.put(R.id.view_divider_reduce_tag, 12);
        sViewsWithIds.put(R.id.tv_reduce_tag, 13);
        sViewsWithIds.put(R.id.iv_group_buy, 14);
        sViewsWithIds.put(R.id.tv_reduce_type, 15);
        sViewsWithIds.put(R.id.tvCourseListItemPrice, 16);
        sViewsWithIds.put(R.id.tv_original_price, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HomeCourseItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 18 covers root slot 0 plus the 17 id slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeCourseItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reacting.
        // Views are passed in the superclass's parameter order, not by slot, so the FlowLayout
        // from slot 4 comes first, and each cast must match that view's type in the layout.
        super(bindingComponent, root, 0
            , (FlowLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // setRootTag then tags root with this binding so the binding can later be found from the
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so a first executeBindings pass gets
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // True for any id or value, since the layout declares no variables to set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here; clearing the flag only ends the pending state until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // all bits set: everything needs binding at first
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
