/*
 * Pager adapter over a fixed array of ready image views: instantiateItem adds the view at a
 * position to the container and returns that view as its key, and destroyItem removes it again.
 */
package com.jalvitra.welreno.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import android.support.v4.view.PagerAdapter;

/**
 * 首页 banner 的页：每页是一张已建好的图片
 */
public class HeadPagerAdapter extends PagerAdapter {

    private final ImageView[] images;

    public HeadPagerAdapter(ImageView[] images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because each page's key is the view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so the pager must have removed it through destroyItem
        // before it asks for the same position again.
        container.addView(images[position]);
        return images[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
