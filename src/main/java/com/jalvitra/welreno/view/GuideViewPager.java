/*
 * Wraps a ViewPager inside a RelativeLayout, so a layout can declare the guide and fill it later.
 * setData creates the adapter and the pager, then adds the pager stretched to this layout's full
 * size.
 */
package com.jalvitra.welreno.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class GuideViewPager extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;
    GuidePageAdapter adapter;
    ViewPager pager;
    List<View> views;

    public GuideViewPager(Context context) {
        super(context);
        // Empty placeholder until setData replaces it with the caller's list.
        this.views = new ArrayList<>();
    }

    public GuideViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.views = new ArrayList<>();
    }

    public GuideViewPager(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.views = new ArrayList<>();
    }

    public void setData(List<View> list) {
        views = list;
        adapter = new GuidePageAdapter(getContext(), views);
        pager = new ViewPager(getContext());
        // Each call creates and adds another ViewPager. A second call therefore places a new pager
        // over the first.
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
