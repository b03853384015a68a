/*
 * Concrete MsgHomeListView that builds its own layout and binds the injected fields. build()
 * creates the view and calls onFinishInflate itself, which inflates the layout once and notifies
 * this instance's listener. That listener then looks up each child view.
 */
package com.jalvitra.welreno.item;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MsgHomeListView_
    extends MsgHomeListView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice when onFinishInflate is called both by build and
     * by the framework.
     */
    private boolean alreadyInflated_ = false;

    public MsgHomeListView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Used when the view is created in code rather than from XML, where nothing else would call
     * onFinishInflate.
     */
    public static MsgHomeListView build(Context context) {
        MsgHomeListView_ instance = new MsgHomeListView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflation must finish before notifyViewChanged, because onViewChanged looks the
            // children up by id.
            inflate(getContext(), R.layout.ui_view_msg_home, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registers this view only on its own notifier, then puts the previous global notifier
        // back so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        my_head = ((SimpleDraweeView) hasViews.findViewById(R.id.sdv_head));
        iv_hasnew = ((ImageView) hasViews.findViewById(R.id.has_new));
        tv_time = ((TextView) hasViews.findViewById(R.id.time));
        tv_new_num = ((TextView) hasViews.findViewById(R.id.tv_new_num));
        tv_name = ((TextView) hasViews.findViewById(R.id.name));
        tv_content = ((TextView) hasViews.findViewById(R.id.content));
    }

    /**
     * Field initialisers run before the constructor body, so this is already set when init_ uses
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

}
