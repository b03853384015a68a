/*
 * Shows a full-screen, swipeable onboarding sequence of four pages. initDataAndEvent finds the
 * GuideViewPager by id, so the layout from layoutResId must already be in place. initGuidePages
 * then builds three cropped images and a final LastGuideItemView, whose button leaves this screen.
 */
package com.jalvitra.welreno.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.view.GuideViewPager;
import com.jalvitra.welreno.view.LastGuideItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydlcommon.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    /**
     * Hook for the Robust patch library. Each method that calls PatchProxy first skips its own
     * body when the proxy result reports isSupported.
     */
    public static ChangeQuickRedirect patchRedirect;
    GuideViewPager viewPager;

    @Override
    public int layoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initDataAndEvent() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27, new Class[0], void.class).isSupported) {
            return;
        }
        viewPager = ((GuideViewPager) findViewById(R.id.gvp_page));
        initGuidePages();
    }


    void initGuidePages() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28, new Class[0], void.class).isSupported) {
            return;
        }
        // Set before the pages are built. The flag is passed as both value and mask, so only the
        // full-screen bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        List<View> data = new ArrayList<>();
        ImageView one = new ImageView(GuideActivity.this);
        ImageView two = new ImageView(GuideActivity.this);
        ImageView three = new ImageView(GuideActivity.this);
        // Pages appear in the order they are added below, so this view with the exit button
        // becomes the fourth and last page.
        LastGuideItemView four = new LastGuideItemView(GuideActivity.this);

        one.setImageResource(R.drawable.guide_1);
        two.setImageResource(R.drawable.guide_2);
        three.setImageResource(R.drawable.guide_3);

        one.setScaleType(ImageView.ScaleType.CENTER_CROP);
        two.setScaleType(ImageView.ScaleType.CENTER_CROP);
        three.setScaleType(ImageView.ScaleType.CENTER_CROP);

        data.add(one);
        data.add(two);
        data.add(three);
        data.add(four);

        // The same list object is passed on, not copied; the pager builds its adapter and
        // ViewPager from it.
        viewPager.setData(data);
    }


    @Override
    public void onResume() {
        // onResume and onPause only add the patch check before deferring to the superclass.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 29, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
    }
}
