/*
 * Keeps a row of tabs in step with a ViewPager. setViewPager builds one TextView per adapter page
 * inside TabStrip and listens for page changes. select marks the chosen tab, colours its text,
 * scrolls it toward the centre and asks the strip to redraw. TabStrip.onDraw reads each tab's
 * selected state to draw the dividers and the underline. setIsDoubleTab must come before
 * setViewPager, since tab widths are fixed as the tabs are added.
 */
package com.jalvitra.welreno.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tabs over a ViewPager: one tab per page title, the selected one underlined and coloured;
 * a tap on a tab turns the pager to its page, and a page turn moves the selection.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Text colour of unselected tabs. The selected tab takes its indicator colour instead.
     */
    private static final int NORMAL_COLOR = 0xFF666666;

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * Cycled by tab index: tab i uses indicatorColors[i % length] for both its text and its
     * underline. It must hold at least one colour, since the index is taken modulo the length.
     */
    private int[] indicatorColors = {0xFF52D085};
    /**
     * The divider before tab i (i > 0) uses dividerColors[(i - 1) % length]. With one colour, all
     * dividers match; it must not be empty.
     */
    private int[] dividerColors = {0x1A000000};
    /** two tabs that share the width half and half */
    private boolean isDoubleTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the full width when the tabs are narrower, which is what lets
        // the double-tab weights split that width.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setSelectedIndicatorColors(int... colors) {
        indicatorColors = colors;
        tabStrip.invalidate();
    }

    public void setDividerColors(int... colors) {
        dividerColors = colors;
        tabStrip.invalidate();
    }

    public void setIsDoubleTab(boolean isDoubleTab) {
        this.isDoubleTab = isDoubleTab;
    }

    public void setViewPager(ViewPager viewPager) {
        // Each call rebuilds the tabs; a null pager leaves the row empty.
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager == null) return;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The pager's adapter must already be set. Its count and titles are read only here, so
        // later adapter changes show only after setViewPager is called again.
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, padding, padding, padding);
            final int page = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only turns the pager. The highlight follows through onPageSelected, so
                    // taps and swipes both reach select.
                    SlidingTabLayout.this.viewPager.setCurrentItem(page);
                }
            });
            // Double tab: width 0 and weight 1 give each tab an equal share. Otherwise each tab is
            // as wide as its text plus 14dp padding.
            LinearLayout.LayoutParams params = isDoubleTab
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabStrip.addView(tab, params);
        }
        // Highlights the pager's current page at once, since onPageSelected fires only on later
        // changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? indicatorColors[i % indicatorColors.length] : NORMAL_COLOR);
        }
        View selected = tabStrip.getChildAt(position);
        // Centres the tab: target = left - (viewWidth - tabWidth) / 2. Example: left 500, tab 100,
        // view 400 gives 350, placing the tab at 150–250 on screen. The scroll view clamps to its
        // range.
        if (selected != null) smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        // The underline is drawn by the strip, so the strip must redraw for it to move.
        tabStrip.invalidate();
    }

    /** The tabs, with the divider lines between them and the line under the selected one. */
    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final float density = getResources().getDisplayMetrics().density;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; without this, no divider or underline appears.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int height = getHeight();
            for (int i = 0; i < getChildCount(); i++) {
                View tab = getChildAt(i);
                if (i > 0) {
                    paint.setColor(dividerColors[(i - 1) % dividerColors.length]);
                    // The divider is 1dp wide at the tab's left edge and spans the middle half of
                    // the height, from height/4 to 3·height/4.
                    canvas.drawRect(tab.getLeft(), height / 4f, tab.getLeft() + density, height * 3 / 4f, paint);
                }
                if (tab.isSelected()) {
                    paint.setColor(indicatorColors[i % indicatorColors.length]);
                    // The underline is 3dp tall, as wide as the tab, and sits on the strip's
                    // bottom edge.
                    canvas.drawRect(tab.getLeft(), height - 3 * density, tab.getRight(), height, paint);
                }
            }
        }
    }
}
