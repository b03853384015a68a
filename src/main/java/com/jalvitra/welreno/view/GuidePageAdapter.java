/*
 * Supplies the guide pages to a ViewPager from a list of prebuilt views. Each page's key object is
 * the view itself. instantiateItem adds and returns the list entry at the position,
 * isViewFromObject compares by identity, and destroyItem removes that same entry from the
 * container. The same view instances are reused whenever a page is shown again.
 */
package com.jalvitra.welreno.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.obtenia.ydlcommon.utils.Analytics;

import java.util.List;

/**
 * 启动页滑动适配器
 */
public class GuidePageAdapter extends PagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    Context context;
    /**
     * Held by reference, not copied. A null list makes getCount report zero pages.
     */
    List<View> views;

    public GuidePageAdapter(Context context, List<View> list) {
        this.context = context;
        views = list;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 513, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (views == null) {
            return 0;
        }
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, patchRedirect, false, 515, new Class[]{ViewGroup.class, int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Fires every time a page is instantiated, including when a page that scrolled away is
        // created again, so the event count can exceed the number of pages.
        Analytics.trackEvent("AppStartInfoTime");
        ((ViewPager) container).addView(views.get(position));
        // This object is the key that ViewPager later hands back to isViewFromObject and
        // destroyItem.
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts the container to ViewPager as instantiateItem does. The position must still index
        // the list.
        if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, patchRedirect, false, 514, new Class[]{ViewGroup.class, int.class, Object.class}, void.class).isSupported) {
            return;
        }
        ((ViewPager) container).removeView(views.get(position));
    }
}
