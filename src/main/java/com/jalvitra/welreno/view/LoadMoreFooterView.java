/*
 * Shows one centred line of text, driven by the load-more container's callbacks: a loading text, a
 * tap prompt while waiting, and the no-more text after a finished load. It starts hidden until the
 * first callback arrives.
 */
package com.jalvitra.welreno.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;

/**
 * 列表底部的加载更多：加载中、点击加载更多、没有更多了；列表为空时不显示
 */
public class LoadMoreFooterView extends TextView implements LoadMoreUIHandler {

    public LoadMoreFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 12dp top and bottom, converted to pixels.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setVisibility(GONE);
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        setVisibility(VISIBLE);
        setText("加载中…");
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        // Outcomes: an empty list hides the footer; more pages hide it with the text cleared;
        // otherwise it stays visible with "没有更多了".
        if (empty) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            setText(hasMore ? "" : "没有更多了");
            if (hasMore) setVisibility(GONE);
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        setVisibility(View.VISIBLE);
        setText("点击加载更多");
    }
}
