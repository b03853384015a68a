/*
 * Shows a list of actions in a swipeable pager with a row of page dots beneath it. setupPager
 * wires the adapter and hands its page count to setupPageListener. That method draws the dots once
 * with page 0 selected, then redraws them through updateIndicator on every page change.
 */
package com.welreno.uikit.business.session.module.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.welreno.im.R;
import com.welreno.nimbase.business.session.actions.BaseAction;

import java.util.List;

public class ActionsPanel {

    public static void setupPager(View container, final List<BaseAction> actions) {
        final ViewPager pager = (ViewPager) container.findViewById(R.id.viewPager);
        final ViewGroup indicate = (ViewGroup) container.findViewById(R.id.actions_page_indicator);

        final ActionsPagerAdapter adapter = new ActionsPagerAdapter(pager, actions);
        pager.setAdapter(adapter);
        // The page count is read from the adapter once and captured by the listener, so the dot
        // row keeps that size even if the adapter's count changes later.
        setupPageListener(indicate, adapter.getCount(), pager);
    }
    public static void setupPageListener(final ViewGroup indicate, final int size, ViewPager pager) {
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int selectedPosition) {
                updateIndicator(indicate, size, selectedPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        drawIndicator(indicate, size, 0);
    }

    public static void drawIndicator(ViewGroup indicate, int size, int selectedPosition) {
        // With zero or one page no dots are shown; any old ones are still cleared.
        if (size <= 1) {
            indicate.removeAllViews();
            return;
        }
        indicate.removeAllViews();
        // The row is rebuilt from scratch each time. For size 3 and selectedPosition 1, three
        // ImageViews with ids 0, 1 and 2 are added, and only the middle one gets the selected
        // drawable.
        for (int idx = 0; idx < size; idx++) {
            ImageView imageView = new ImageView(indicate.getContext());
            imageView.setId(idx);
            if(idx==selectedPosition){
                imageView.setBackgroundResource(R.drawable.im_nim_moon_page_selected);
            }else {
                imageView.setBackgroundResource(R.drawable.im_nim_moon_page_unselected);
            }
            indicate.addView(imageView);
        }
    }

    public static void updateIndicator(ViewGroup indicate, int size, int selectedPosition) {
        drawIndicator(indicate,size,selectedPosition);
    }
}
