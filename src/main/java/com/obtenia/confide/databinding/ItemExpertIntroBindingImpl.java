/*
 * Binds one VideoViewModel to an expert intro item: nine observable fields of the model feed image
 * loads, texts, visibilities and the call area's background. These fields are avatar, cover URL,
 * line status, intro, remaining time, count, discount text, tag and name. setItem and the
 * per-field change callbacks only OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings later snapshots and clears those bits, re-registers listeners on
 * whichever observables the model now holds, reads their values and updates only the views whose
 * bits are set. Line status drives three results at once: ivCall visibility, the layoutCall
 * background chosen through a chain of branch bits, and the tvCall status binding.
 */
package com.obtenia.confide.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obtenia.confide.BR;

import com.obtenia.confide.R;
import com.obtenia.confide.intro.VideoViewModel;

import callstatus.CallStatusBindings;
import imagebinding.ImageBindingAdapter;

/**
 * Concrete binding whose view fields and mItem live in ItemExpertIntroBinding; this class adds the
 * dirty-bit state and the logic that pushes model values into those views.
 */
public class ItemExpertIntroBindingImpl extends ItemExpertIntroBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, each mapped to a fixed slot from 13 to
        // 22 of the bindings array so they can be handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 13);
        sViewsWithIds.put(R.id.ivPlay, 14);
        sViewsWithIds.put(R.id.vDisableClick, 15);
        sViewsWithIds.put(R.id.seekbar, 16);
        sViewsWithIds.put(R.id.tv_free, 17);
        sViewsWithIds.put(R.id.tv_discount, 18);
        sViewsWithIds.put(R.id.tv_free_two, 19);
        sViewsWithIds.put(R.id.btnShare, 20);
        sViewsWithIds.put(R.id.btnEvaluate, 21);
        sViewsWithIds.put(R.id.btnChat, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemExpertIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 23 slots, one per indexed view; the private constructor casts each slot to a
        // view type, so the layout and these indexes must stay in step or the casts fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemExpertIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observable local fields, ids 0 to 8, matching the cases in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[15]
            , (android.widget.FrameLayout) bindings[13]
            , (com.welreno.common.view.ui.VoicePlayingIcon) bindings[2]
            );
        // Each bound view's tag was only used to locate it while mapping; resetting it to null
        // leaves the tag free.
        this.ivAvatar.setTag(null);
        this.ivCall.setTag(null);
        this.ivCover.setTag(null);
        this.layoutCall.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCall.setTag(null);
        this.tvConfideCount.setTag(null);
        this.tvConfidePackageDiscount.setTag(null);
        this.tvIntro.setTag(null);
        this.tvName.setTag(null);
        this.tvTag.setTag(null);
        this.tvTime.setTag(null);
        this.voicePlay.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until some field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 10 (0x400) is part of every block mask in
                // executeBindings, so one pass refreshes all views and also runs the one-time
                // shape styling at the end.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout includes no child
            // bindings (sIncludes is null).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.item is accepted; any other id returns false so a caller can tell the
            // variable does not belong to this layout.
            if (BR.item == variableId) {
                setItem((com.obtenia.confide.intro.VideoViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.obtenia.confide.intro.VideoViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 9 (0x200) is in every field mask, so the next pass re-reads and re-registers
            // all nine observables from the new item; a null item clears the texts and hides
            // ivCall, tvTime and the discount text.
            mDirtyFlags |= 0x200L;
        }
        // Lets observers of the binding's own item property see the swap before the views are
        // rebound.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 avatar, 1 cover URL, 2 line
        // status, 3 intro, 4 remaining time, 5 count, 6 discount, 7 tag, 8 name; unknown ids
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAvatar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemCoverUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemLineStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemIntro((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemRemainingTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemDiscountContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemTag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAvatar(androidx.databinding.ObservableField<java.lang.String> ItemAvatar, int fieldId) {
        // Only whole-object notifications (BR._all), which ObservableField and ObservableInt send
        // on set, mark the bit; returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCoverUrl(androidx.databinding.ObservableField<java.lang.String> ItemCoverUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemLineStatus(androidx.databinding.ObservableInt ItemLineStatus, int fieldId) {
        // This one bit drives ivCall, layoutCall and tvCall together, since all three are applied
        // under mask 0x604.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIntro(androidx.databinding.ObservableField<java.lang.String> ItemIntro, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemRemainingTime(androidx.databinding.ObservableField<java.lang.String> ItemRemainingTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemCount(androidx.databinding.ObservableField<java.lang.String> ItemCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDiscountContent(androidx.databinding.ObservableField<java.lang.String> ItemDiscountContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTag(androidx.databinding.ObservableField<java.lang.String> ItemTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock: a change arriving while views update sets fresh bits
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoViewModel item = mItem;
        String itemAvatarGet = null;
        String itemCoverUrlGet = null;
        String itemIntroGet = null;
        String itemRemainingTimeGet = null;
        String itemCountGet = null;
        String itemDiscountContentGet = null;
        String itemTagGet = null;
        String itemNameGet = null;
        ObservableInt itemLineStatus = null;
        int itemLineStatusGet = 0;
        boolean itemLineStatusIsFive = false;
        int ivCallVisibility = 0;
        int tvTimeVisibility = 0;
        int tvConfidePackageDiscountVisibility = 0;

        // 0x7ff covers bits 0 to 10, every data bit plus the full-invalidate bit; bits above 10
        // are only set on this local copy, as branch markers for the steps below.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each block's mask is its own field bit ORed with 0x600 (item replaced or full
            // invalidate), so 0x601 runs on an avatar change, a new item or invalidateAll.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<String> itemAvatar = null;
                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                }
                // Re-points local field 0 at the current avatar observable so its later sets reach
                // onChangeItemAvatar; with a null item it gets null and the previous observable is
                // no longer watched.
                updateRegistration(0, itemAvatar);
                if (itemAvatar != null) {
                    // read item.avatar.get()
                    itemAvatarGet = itemAvatar.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> itemCoverUrl = null;
                if (item != null) {
                    // read item.coverUrl
                    itemCoverUrl = item.getCoverUrl();
                }
                updateRegistration(1, itemCoverUrl);
                if (itemCoverUrl != null) {
                    // read item.coverUrl.get()
                    itemCoverUrlGet = itemCoverUrl.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (item != null) {
                    // read item.lineStatus
                    itemLineStatus = item.getLineStatus();
                }
                updateRegistration(2, itemLineStatus);
                if (itemLineStatus != null) {
                    // read item.lineStatus.get()
                    itemLineStatusGet = itemLineStatus.get();
                }
                // Status 5 takes bit 0x1000000 and any other value takes 0x800000, which is what
                // allows the status-6 test further down to run.
                itemLineStatusIsFive = itemLineStatusGet == 5;
                // Example: status 1 shows ivCall; 0, which is also what a null item or lineStatus
                // yields, or any other value hides it with GONE.
                boolean itemLineStatusIsOne = itemLineStatusGet == 1;
                if (itemLineStatusIsFive) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
                if (itemLineStatusIsOne) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
                // read item.lineStatus.get() == 1 ? View.VISIBLE : View.GONE
                ivCallVisibility = itemLineStatusIsOne ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> itemIntro = null;
                if (item != null) {
                    // read item.intro
                    itemIntro = item.getIntro();
                }
                updateRegistration(3, itemIntro);
                if (itemIntro != null) {
                    // read item.intro.get()
                    itemIntroGet = itemIntro.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> itemRemainingTime = null;
                if (item != null) {
                    // read item.remainingTime
                    itemRemainingTime = item.getRemainingTime();
                }
                updateRegistration(4, itemRemainingTime);
                if (itemRemainingTime != null) {
                    // read item.remainingTime.get()
                    itemRemainingTimeGet = itemRemainingTime.get();
                }
                // TextUtils.isEmpty treats null and zero-length alike, so a missing remaining time
                // collapses tvTime to GONE instead of leaving a blank gap.
                boolean itemRemainingTimeEmpty = TextUtils.isEmpty(itemRemainingTimeGet);
                if (itemRemainingTimeEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                tvTimeVisibility = itemRemainingTimeEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> itemCount = null;
                if (item != null) {
                    // read item.count
                    itemCount = item.getCount();
                }
                updateRegistration(5, itemCount);
                if (itemCount != null) {
                    // read item.count.get()
                    itemCountGet = itemCount.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> itemDiscountContent = null;
                if (item != null) {
                    // read item.discountContent
                    itemDiscountContent = item.getDiscountContent();
                }
                updateRegistration(6, itemDiscountContent);
                if (itemDiscountContent != null) {
                    // read item.discountContent.get()
                    itemDiscountContentGet = itemDiscountContent.get();
                }
                // Same rule as tvTime: null or zero-length discount text collapses
                // tvConfidePackageDiscount to GONE.
                boolean itemDiscountContentEmpty = TextUtils.isEmpty(itemDiscountContentGet);
                if (itemDiscountContentEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
                tvConfidePackageDiscountVisibility = itemDiscountContentEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<String> itemTag = null;
                if (item != null) {
                    // read item.tag
                    itemTag = item.getTag();
                }
                updateRegistration(7, itemTag);
                if (itemTag != null) {
                    // read item.tag.get()
                    itemTagGet = itemTag.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<String> itemName = null;
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
                updateRegistration(8, itemName);
                if (itemName != null) {
                    // read item.name.get()
                    itemNameGet = itemName.get();
                }
            }
        }

        // Evaluated only when the status is not 5 (bit 0x800000), so isSix stays false for status
        // 5; the OR below still yields true there through isFive.
        boolean itemLineStatusIsSix = false;
        if ((dirtyFlags & 0x800000L) != 0) {
            if (item != null) {
                itemLineStatus = item.getLineStatus();
            }
            updateRegistration(2, itemLineStatus);
            if (itemLineStatus != null) {
                itemLineStatusGet = itemLineStatus.get();
            }
            itemLineStatusIsSix = itemLineStatusGet == 6;
        }
        boolean itemLineStatusIsFiveOrSix = false;
        // Splits line status into the offline branch (5 or 6, bit 0x1000) and the line branch (any
        // other value, bit 0x800) that picks one of three line backgrounds.
        if ((dirtyFlags & 0x604L) != 0) {
            itemLineStatusIsFiveOrSix = itemLineStatusIsFive || itemLineStatusIsSix;
            if (itemLineStatusIsFiveOrSix) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        boolean itemLineStatusIsThree = false;
        // Reached only on the line branch; status 3 takes bit 0x100000, any other value takes
        // 0x80000 for the choice between background 2 and the default.
        if ((dirtyFlags & 0x800L) != 0) {
            if (item != null) {
                itemLineStatus = item.getLineStatus();
            }
            updateRegistration(2, itemLineStatus);
            if (itemLineStatus != null) {
                itemLineStatusGet = itemLineStatus.get();
            }
            itemLineStatusIsThree = itemLineStatusGet == 3;
            if (itemLineStatusIsThree) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
        }
        Drawable itemLineStatusLineBg = null;
        // Example: status 2 gives confide_line_bg_2, while status 0, 1, 4 or anything above 6
        // gives confide_line_bg_1.
        if ((dirtyFlags & 0x80000L) != 0) {
            boolean itemLineStatusIsTwo = itemLineStatusGet == 2;
            if (itemLineStatusIsTwo) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            if (itemLineStatusIsTwo) {
                itemLineStatusLineBg = AppCompatResources.getDrawable(layoutCall.getContext(), R.drawable.confide_line_bg_2);
            } else {
                itemLineStatusLineBg = AppCompatResources.getDrawable(layoutCall.getContext(), R.drawable.confide_line_bg_1);
            }
        }
        // Status 3 replaces the default with confide_line_bg_3; outside the line branch the
        // drawable is set to null and goes unused, because the offline drawable is chosen instead.
        if ((dirtyFlags & 0x800L) != 0) {
            if (itemLineStatusIsThree) {
                itemLineStatusLineBg = AppCompatResources.getDrawable(layoutCall.getContext(), R.drawable.confide_line_bg_3);
            }
        } else {
            itemLineStatusLineBg = null;
        }
        // Example: status 6 gives confide_offline_book_bg and status 3 gives confide_line_bg_3;
        // with no 0x604 bit set the value stays null but is never applied, as the apply step uses
        // the same mask.
        Drawable layoutCallBackground = null;
        if ((dirtyFlags & 0x604L) != 0) {
            // status 5 or 6 shows the offline booking background
            layoutCallBackground = itemLineStatusIsFiveOrSix
                    ? AppCompatResources.getDrawable(layoutCall.getContext(), R.drawable.confide_offline_book_bg)
                    : itemLineStatusLineBg;
        }

        // Runs only on a full invalidate (flag 10), so the fixed shape styling of ivAvatar and
        // voicePlay is applied once per invalidateAll and not on each data change.
        if ((dirtyFlags & 0x400L) != 0) {
            ImageBindingAdapter.setShapeBackground(this.ivAvatar, 16777215, -1, 1.0f, 0.0f, 1);
            ImageBindingAdapter.setShapeBackground(this.voicePlay, 637534208, -419430401, 1.0f, 14.0f, 0);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // A null item or avatar passes a null URL to the loader.
            ImageBindingAdapter.loadImage(this.ivAvatar, itemAvatarGet, true);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.ivCall.setVisibility(ivCallVisibility);
            ViewBindingAdapter.setBackground(this.layoutCall, layoutCallBackground);
            // Receives the raw status, or 0 when the item or its lineStatus is null.
            CallStatusBindings.bindLineStatus(this.tvCall, itemLineStatusGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ImageBindingAdapter.loadImage(this.ivCover, itemCoverUrlGet, false);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.tvConfideCount, itemCountGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.tvConfidePackageDiscount, itemDiscountContentGet);
            // Text and visibility share one mask, so clearing the discount text always hides the
            // label in the same pass.
            this.tvConfidePackageDiscount.setVisibility(tvConfidePackageDiscountVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.tvIntro, itemIntroGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, itemNameGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.tvTag, itemTagGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, itemRemainingTimeGet);
            this.tvTime.setVisibility(tvTimeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item.avatar
        flag 1 (0x2L): item.coverUrl
        flag 2 (0x4L): item.lineStatus
        flag 3 (0x8L): item.intro
        flag 4 (0x10L): item.remainingTime
        flag 5 (0x20L): item.count
        flag 6 (0x40L): item.discountContent
        flag 7 (0x80L): item.tag
        flag 8 (0x100L): item.name
        flag 9 (0x200L): item
        flag 10 (0x400L): null
        flag 11 (0x800L): item.lineStatus.get() is neither 5 nor 6
        flag 12 (0x1000L): item.lineStatus.get() is 5 or 6
        flag 13 (0x2000L): item.lineStatus.get() != 2
        flag 14 (0x4000L): item.lineStatus.get() == 2
        flag 15 (0x8000L): item.remainingTime.get() is not empty
        flag 16 (0x10000L): item.remainingTime.get() is empty
        flag 17 (0x20000L): item.lineStatus.get() != 1
        flag 18 (0x40000L): item.lineStatus.get() == 1
        flag 19 (0x80000L): item.lineStatus.get() != 3
        flag 20 (0x100000L): item.lineStatus.get() == 3
        flag 21 (0x200000L): item.discountContent.get() is not empty
        flag 22 (0x400000L): item.discountContent.get() is empty
        flag 23 (0x800000L): item.lineStatus.get() != 5
        flag 24 (0x1000000L): item.lineStatus.get() == 5
    flag mapping end*/
}
