/*
 * Splits a list of actions into ViewPager pages of up to eight, each a four-column GridLayout
 * built when the pager asks for it. Each page view is itself the key object returned to the pager,
 * which is why destroyItem removes it directly and isViewFromObject compares identities.
 */
package com.welreno.uikit.business.session.module.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welreno.im.databinding.ImNimActionsItemLayoutBinding;
import com.welreno.nimbase.business.session.actions.BaseAction;

import java.util.List;

/**
 * The pages of the input panel's "more" actions: eight actions a page in four columns, each an
 * icon with its title; a tap runs the action.
 */
public class ActionsPagerAdapter extends PagerAdapter {

    private static final int ITEMS_PER_PAGE = 8;
    private static final int COLUMNS = 4;

    private final ViewPager pager;
    private final List<BaseAction> actions;

    public ActionsPagerAdapter(ViewPager pager, List<BaseAction> actions) {
        this.pager = pager;
        this.actions = actions;
    }

    @Override
    public int getCount() {
        // Rounds up: 9 actions give (9 + 7) / 8 = 2 pages, 8 give 1, and none give 0.
        return (actions.size() + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridLayout page = new GridLayout(container.getContext());
        page.setColumnCount(COLUMNS);
        // Page 1 of 9 actions runs i from 8 up to 9, so it holds only the ninth action.
        int end = Math.min(actions.size(), (position + 1) * ITEMS_PER_PAGE);
        for (int i = position * ITEMS_PER_PAGE; i < end; i++) {
            final BaseAction action = actions.get(i);
            // Inflated without attaching, so the item can be added to the grid next.
            ImNimActionsItemLayoutBinding item = ImNimActionsItemLayoutBinding.inflate(LayoutInflater.from(pager.getContext()), page, false);
            item.imageView.setImageResource(action.getIconResId());
            item.textView.setText(action.getTitleId());
            item.getRoot().setOnClickListener(v -> action.onClick());
            page.addView(item.getRoot());
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
