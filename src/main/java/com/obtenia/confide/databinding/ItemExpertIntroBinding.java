/*
 * Holds typed references to every view in the item_expert_intro layout, plus a bindable
 * VideoViewModel item. A concrete subclass implements setItem and passes the views in through the
 * constructor. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and forward to the component-taking versions. Those versions inflate or bind
 * the layout by its resource id.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtenia.confide.R;
import com.obtenia.confide.intro.VideoViewModel;
import com.welreno.common.view.ui.VoicePlayingIcon;

/**
 * Every view field is final and set once in the constructor. The only mutable state here is mItem.
 */
public abstract class ItemExpertIntroBinding extends ViewDataBinding {

    /**
     * Public and read by getItem. It stays null until a subclass's setItem assigns it.
     */
    @Bindable
    public VideoViewModel mItem;

    @NonNull
    public final LinearLayout btnChat;

    @NonNull
    public final LinearLayout btnEvaluate;

    @NonNull
    public final LinearLayout btnShare;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ConstraintLayout layoutCall;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvConfideCount;

    @NonNull
    public final TextView tvConfidePackageDiscount;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvFreeTwo;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View vDisableClick;

    @NonNull
    public final FrameLayout videoView;

    @NonNull
    public final VoicePlayingIcon voicePlay;

    /**
     * _localFieldCount is the number of observables the concrete binding will track. It goes
     * straight to the base class. The view arguments are stored in the same order they are
     * declared.
     */
    public ItemExpertIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout btnChat, LinearLayout btnEvaluate, LinearLayout btnShare, ImageView ivAvatar,
                                     ImageView ivCall, ImageView ivCover, ImageView ivPlay, ConstraintLayout layoutCall,
                                     SeekBar seekbar, TextView tvCall, TextView tvConfideCount, TextView tvConfidePackageDiscount,
                                     TextView tvDiscount, TextView tvFree, TextView tvFreeTwo, TextView tvIntro, TextView tvName,
                                     TextView tvTag, TextView tvTime, View vDisableClick, FrameLayout videoView,
                                     VoicePlayingIcon voicePlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChat = btnChat;
        this.btnEvaluate = btnEvaluate;
        this.btnShare = btnShare;
        this.ivAvatar = ivAvatar;
        this.ivCall = ivCall;
        this.ivCover = ivCover;
        this.ivPlay = ivPlay;
        this.layoutCall = layoutCall;
        this.seekbar = seekbar;
        this.tvCall = tvCall;
        this.tvConfideCount = tvConfideCount;
        this.tvConfidePackageDiscount = tvConfidePackageDiscount;
        this.tvDiscount = tvDiscount;
        this.tvFree = tvFree;
        this.tvFreeTwo = tvFreeTwo;
        this.tvIntro = tvIntro;
        this.tvName = tvName;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.vDisableClick = vDisableClick;
        this.videoView = videoView;
        this.voicePlay = voicePlay;
    }

    /**
     * Concrete subclasses store the model and schedule a rebind. Null is allowed by the
     * annotation.
     */
    public abstract void setItem(@Nullable VideoViewModel item);

    /**
     * Returns whatever setItem last stored, or null if it was never called.
     */
    @Nullable
    public VideoViewModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemExpertIntroBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root or only uses root for
        // layout parameters, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemExpertIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The caller must add the returned root view to
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemExpertIntroBinding bind(@NonNull View view) {
        // Wraps an already inflated view from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemExpertIntroBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this binding to item_expert_intro. inflateInternal inflates that
        // layout and returns its binding typed as this class.
        return ViewDataBinding.<ItemExpertIntroBinding>inflateInternal(inflater, R.layout.item_expert_intro, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemExpertIntroBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // The parent is passed as null and attachToRoot as false, so the new view belongs to no
        // parent when returned.
        return ViewDataBinding.<ItemExpertIntroBinding>inflateInternal(inflater, R.layout.item_expert_intro, null, false, component);
    }

    @Deprecated
    public static ItemExpertIntroBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        // The binding found for the view against the item_expert_intro id is cast to this type. A
        // view from another layout would not give a binding of this class.
        return (ItemExpertIntroBinding)bind(component, view, R.layout.item_expert_intro);
    }
}
