/*
 * A vertical head view inflated from its own layout, with setters that fill the banner pager, the
 * category grid, a flipper of sale lines and a list of course rows. Each list setter clears its
 * old rows first, so it can be called again with fresh data. The host drives the banner through
 * startBanner and stopBanner, and calls onDestroy when done.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.home.widget.HomePagerCategoryView;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.home.model.bean.CourseBean;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;

import java.util.List;

/**
 * Head of the old home list: the banner, the consult categories, the looper of recent
 * consultations and the hot courses (each opens its page).
 */
public class HomePagerHeadView extends LinearLayout {
    public HeadViewPager vp_head_bar;
    HomePagerCategoryView categoryView;
    ViewFlipper vf_sale;
    LinearLayout ll_course;

    public HomePagerHeadView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.home_pager_head_view, this);
        vp_head_bar = findViewById(R.id.vp_head_bar);
        categoryView = findViewById(R.id.category_view);
        vf_sale = findViewById(R.id.vf_sale);
        ll_course = findViewById(R.id.ll_course);
    }

    public void setAskCategory(List<AskCategory> list) {
        categoryView.setData(list);
    }

    public void setAskCategoryVisit(boolean visit) {
        categoryView.setVisibility(visit ? VISIBLE : GONE);
    }

    /**
     * One line per sale entry, e.g. "小王 刚刚预约了 李老师 的咨询"; the lines take turns.
     */
    public void setLooper(List<SaleData> list) {
        // Stops and clears first, so a second call shows only the new lines and not both sets.
        vf_sale.stopFlipping();
        vf_sale.removeAllViews();
        // No entries hides the flipper rather than showing an empty strip.
        if (list == null || list.isEmpty()) {
            setLooperVisit(false);
            return;
        }
        setLooperVisit(true);
        for (SaleData data : list) {
            TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            // The four parts are joined with no separator, so any spaces must already be in the
            // parts; a null part prints as "null".
            textView.setText(data.nick_name + data.content_before + data.doctor_name + data.content_after);
            vf_sale.addView(textView);
        }
        // A single line stays still; flipping starts only with two or more lines.
        if (list.size() > 1) {
            vf_sale.startFlipping();
        }
    }

    public void setLooperVisit(boolean visit) {
        vf_sale.setVisibility(visit ? VISIBLE : GONE);
    }

    public void setCourse(List<CourseBean.CourseItem> list) {
        ll_course.removeAllViews();
        // Hidden for both null and empty; only null needs the early return, since an empty list
        // adds no rows anyway.
        ll_course.setVisibility(list == null || list.isEmpty() ? GONE : VISIBLE);
        if (list == null) {
            return;
        }
        for (final CourseBean.CourseItem item : list) {
            View row = inflate(getContext(), R.layout.home_pager_course_item, null);
            GlideApp.with(getContext()).load(item.getPic()).placeholder(R.drawable.default_img).into((ImageView) row.findViewById(R.id.iv_course_cover));
            ((TextView) row.findViewById(R.id.tv_course_title)).setText(item.getTitle());
            ((TextView) row.findViewById(R.id.tv_course_read)).setText(getContext().getString(R.string.home_pager_course_read, item.getReadNums()));
            row.setOnClickListener(v -> {
                // A row without a link ignores taps.
                if (item.getLinkUrl() != null) {
                    NewH5Activity.start(getContext(), new H5Params(item.getLinkUrl(), item.getTitle()));
                }
            });
            ll_course.addView(row);
        }
    }

    public void startBanner() {
        vp_head_bar.startBanner();
    }

    public void stopBanner() {
        vp_head_bar.stopBanner();
    }

    /**
     * The banner's timer ends for good.
     */
    public void onDestroy() {
        // Also stops the sale flipper started in setLooper.
        vp_head_bar.onCancel();
        vf_sale.stopFlipping();
    }
}
