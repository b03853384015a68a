/*
 * Supplies a ViewPager with banner images. The constructor and setData build one ImageView per
 * banner up front, each full width by 194dp and loaded through Glide, or a single default image
 * when the list is null or empty. getCount reports the same count. instantiateItem adds the
 * prebuilt view for a page index taken modulo the array length and attaches a click listener that
 * reports the banner's link and routes it through LinkUrlRouterProtocol. setData replaces every
 * view and getItemPosition returns POSITION_NONE, so the pager discards its old pages and asks for
 * new ones.
 */
package com.welreno.course.courseNew;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.RxImageTool;
import com.welreno.course.R;
import com.welreno.ydlcommon.utils.ScreenUtil;
import com.welreno.ydlcommon.utils.UMEventUtils;

import java.util.List;

/**
 * 课程header，头部廣告欄adapter
 */

public class CourseHeadPagerAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Prebuilt page views, replaced wholesale by initDatas; both of its branches leave at least
     * one element, so the modulo in instantiateItem has a nonzero divisor.
     */
    private ImageView[] mImageViews;
    private List<BannerBean> banners;
    private Context mContext;
    private int screenWidth;
    /**
     * Banner height in pixels, converted once from 194dp and used both for the view height and the
     * Glide target size.
     */
    private int dp194;

    public CourseHeadPagerAdapter(List<BannerBean> banners, Context context) {
        this.banners = banners;
        this.mContext = context;
        // Both sizes are read before initDatas, which needs them for the layout params and the
        // image overrides.
        dp194 = RxImageTool.dip2px(194.0F);
        screenWidth = ScreenUtil.INSTANCE.getScreenWidth();
        initDatas();
    }

    public void setData(List<BannerBean> banners) {
        if (PatchProxy.isSupport(new Object[]{banners}, this, changeQuickRedirect, false, 3318, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{banners}, this, changeQuickRedirect, false, 3318, new Class[]{List.class}, Void.TYPE);
        } else {
            this.banners = banners;
            // Views are rebuilt before notifying, so the pages the pager re-creates pick up the
            // new images.
            initDatas();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Null or empty banners still yield one page, matching the single default image from
        // initDatas; for example, 3 banners give 3 pages and 0 give 1.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3319, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3319, new Class[0], Integer.TYPE)).intValue() : (banners != null && banners.size() > 0) ? banners.size() : 1;
    }


    /**
     * 初始化HeaderBaner选项
     */
    private void initDatas() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3320, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3320, new Class[0], Void.TYPE);
            return;
        }
        if (banners != null && banners.size() > 0) {
            mImageViews = new ImageView[banners.size()];

            for (int i = 0; i < mImageViews.length; i++) {

                mImageViews[i] = new ImageView(mContext);
                mImageViews[i].setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dp194));

                // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
                mImageViews[i].setScaleType(ImageView.ScaleType.FIT_XY);

                // Glide decodes at screen width by dp194, so the bitmap already matches the view's
                // size.
                GlideApp.with(mContext)
                        .load(banners.get(i).imageUrl)
                        .override(screenWidth, dp194)
                        .into(mImageViews[i]);
            }
        } else {
            // Fallback page for a null or empty list; its clicks do nothing because the listener's
            // bounds check fails for position 0.
            mImageViews = new ImageView[1];
            mImageViews[0] = new ImageView(mContext);
            mImageViews[0].setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp194));

            mImageViews[0].setScaleType(ImageView.ScaleType.FIT_XY);

            GlideApp.with(mContext)
                    .load(R.drawable.default_banner)
                    .override(screenWidth, dp194)
                    .into(mImageViews[0]);
        }
    }

    /**
     * 是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Pages are the ImageViews themselves, since instantiateItem returns the view as its key.
        return view == object;
    }

    /**
     * Every page view is rebuilt by setData, so no page kept by the pager is still current.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 销毁条目
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page's own view, which after setData may no longer be in mImageViews.
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 3321, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 3321, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
        } else {
            ((ViewPager) container).removeView((View) object);
        }
    }

    /**
     * 初始化条目
     */
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 3322, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 3322, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        } else {
            //对ViewPager页号求模取出View列表中要显示的项
            try {
                ((ViewPager) container).addView(mImageViews[position % mImageViews.length], 0);
            } catch (Exception e) {

            }

            // The listener is reattached on each instantiation and replaces any earlier one on the
            // same view; it captures position to pick the banner whose link is opened.
            mImageViews[position % mImageViews.length].setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3317, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3317, new Class[]{View.class}, Void.TYPE);
                    } else {
                        // the default banner shown for an empty list has no link
                        if (banners == null || position >= banners.size()) {
                            return;
                        }
                        // The click is reported with the banner's link before that same link is
                        // routed.
                        UMEventUtils.umEvent("banner点击", "banner链接", banners.get(position).linkUrl);
                        LinkUrlRouterProtocol.jump(container.getContext(), banners.get(position).linkUrl);
                    }
                }
            });
            // The returned view is the page key that isViewFromObject compares and destroyItem
            // removes.
            return mImageViews[position % mImageViews.length];
        }
    }
}
