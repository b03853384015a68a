/*
 * Concrete binding for the confide_custom_ad_dialog layout. A static table gives each view that
 * has an id a slot number, mapBindings fills a 13-slot array from the inflated tree, and the
 * constructor passes those slots to the abstract parent's view fields by index. The dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears a flag here;
 * executeBindings writes nothing to the views.
 */
package com.obtenia.confide.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtenia.confide.R;

public class ConfideCustomAdDialogBindingImpl extends ConfideCustomAdDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 12; slot 0 is the root, which has no id entry. Changing a slot
        // number here requires the matching bindings[] index in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvPic, 1);
        sViewsWithIds.put(R.id.ivPic, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.flowlayout_tag, 6);
        sViewsWithIds.put(R.id.ll_confide, 7);
        sViewsWithIds.put(R.id.iv_confide, 8);
        sViewsWithIds.put(R.id.tv_confide, 9);
        sViewsWithIds.put(R.id.tv_confide_coupon_tip, 10);
        sViewsWithIds.put(R.id.tvSms, 11);
        sViewsWithIds.put(R.id.tv_chat_unread_no, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConfideCustomAdDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve id slots, so every index the private constructor
        // reads exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ConfideCustomAdDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction fails with
        // ClassCastException; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.obtenia.ydlcommon.view.widgets.SquareTextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark the binding dirty, since executeBindings does not
                // check which bits are set.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing every bit is the whole rebind; nothing is written to the views, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // all bits set: every binding is dirty until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
