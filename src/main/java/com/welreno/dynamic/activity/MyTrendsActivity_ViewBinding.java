/*
 * Binds the views of MyTrendsActivity's layout to the activity's fields through ButterKnife's
 * Utils, and wires three of them to the activity's click method. The constructor looks up each id
 * under a root view and casts it. For the back image and the two topic-detail tabs, it installs a
 * debouncing listener that forwards to target.click and keeps that view here. unbind reverses all
 * of it and can run only once, because it clears target first and throws when target is already
 * null.
 */
package com.welreno.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.R;

public class MyTrendsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MyTrendsActivity target;
    private View imageBackView;
    private View itemTopicDetailNewTvView;
    private View itemTopicDetailHotTvView;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * layout.
     */
    @UiThread
    public MyTrendsActivity_ViewBinding(MyTrendsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTrendsActivity_ViewBinding(final MyTrendsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent, quoting the
        // description string in the message, and castView throws when the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'click'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // DebouncingOnClickListener drops a click that follows another before its reset is posted
        // back to the main thread, so a quick double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Inside the listener, this is the listener instance while changeQuickRedirect is
                // the outer class's static field, so a patch can replace the forwarding call.
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1072, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1072, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // All three listeners pass the tapped view to the same click method, which has to
                // tell them apart itself.
                target.click(p0);
            }
        });
        // Views without a click binding are looked up and cast in one call and are not kept by the
        // binding.
        target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
        target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
        target.relaToolBar = Utils.findRequiredViewAsType(source, R.id.rela_toolBar, "field 'relaToolBar'", RelativeLayout.class);
        target.viewpagerFrag = Utils.findRequiredViewAsType(source, R.id.viewpager_frag, "field 'viewpagerFrag'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.item_topic_detail_new_tv, "field 'itemTopicDetailNewTv' and method 'click'");
        target.itemTopicDetailNewTv = Utils.castView(view, R.id.item_topic_detail_new_tv, "field 'itemTopicDetailNewTv'", TextView.class);
        itemTopicDetailNewTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1073, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1073, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.click(p0);
            }
        });
        target.itemTopicDetailNewHintTv = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_new_hint_tv, "field 'itemTopicDetailNewHintTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.item_topic_detail_hot_tv, "field 'itemTopicDetailHotTv' and method 'click'");
        target.itemTopicDetailHotTv = Utils.castView(view, R.id.item_topic_detail_hot_tv, "field 'itemTopicDetailHotTv'", TextView.class);
        itemTopicDetailHotTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1074, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1074, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.click(p0);
            }
        });
        target.itemTopicDetailHotHintTv = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_hot_hint_tv, "field 'itemTopicDetailHotHintTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1075, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1075, new Class[0], Void.TYPE);
            return;
        }
        // Copying target to a local lets the field be cleared before the views are, so a second
        // unbind reaches the exception instead of running on nulls.
        MyTrendsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imageBack = null;
            target.tvCenterTitle = null;
            target.imageRight = null;
            target.relaToolBar = null;
            target.viewpagerFrag = null;
            target.itemTopicDetailNewTv = null;
            target.itemTopicDetailNewHintTv = null;
            target.itemTopicDetailHotTv = null;
            target.itemTopicDetailHotHintTv = null;
            // Removing the listeners from the stored views stops them from holding the activity
            // through target once the binding is released.
            imageBackView.setOnClickListener(null);
            imageBackView = null;
            itemTopicDetailNewTvView.setOnClickListener(null);
            itemTopicDetailNewTvView = null;
            itemTopicDetailHotTvView.setOnClickListener(null);
            itemTopicDetailHotTvView = null;
        }
    }
}
