/*
 * onCreate builds two TrendsListFragment pages for the signed-in user's uid and serves them
 * through a PagerAdapter. The adapter adds each fragment to the pager the first time it is needed,
 * under the tag page0 or page1. After a re-creation, fragments found under those tags take the
 * place of the new ones. Every page change, from a swipe or from click, reaches showTab through
 * onPageSelected, and showTab marks one tab and shows its hint. The ButterKnife binding is
 * released in onDestroy.
 */
package com.welreno.dynamic.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welreno.dynamic.R;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.dynamic.trendList.TrendsListFragment;
import com.welreno.user.api.bean.LoginSession;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 我的动态: the signed-in user's trends in two pages, the newest first and the most liked first,
 * chosen by the tabs above them or by swiping; the line under a tab marks the page shown.
 */
public class MyTrendsActivity extends AppCompatActivity {

    ImageView imageBack;
    TextView tvCenterTitle;
    ImageView imageRight;
    RelativeLayout relaToolBar;
    ViewPager viewpagerFrag;
    /**
     * The New pair of views belongs to page 0, and the Hot pair to page 1, in showTab and click.
     */
    TextView itemTopicDetailNewTv;
    TextView itemTopicDetailNewHintTv;
    TextView itemTopicDetailHotTv;
    TextView itemTopicDetailHotHintTv;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_activity_my_trends);
        // The binding comes before any use of the view fields below.
        unbinder = ButterKnife.bind(this);
        tvCenterTitle.setText(R.string.dynamic_my_trends);
        LoginSession.UserInfo user = DynamicIn.INSTANCE.getUserInfo();
        // With no user the uid is 0; a uid that is not a number throws NumberFormatException here.
        int uid = user == null ? 0 : Integer.parseInt(user.getUid());
        // the pages by the list's type: 1 the newest, 2 the most liked
        Fragment[] pages = {TrendsListFragment.newInstance(1, uid), TrendsListFragment.newInstance(2, uid)};
        // a re-created screen keeps its restored pages
        for (int i = 0; i < pages.length; i++) {
            // These tags match the ones instantiateItem gives, which is how a restored fragment is
            // found again.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("page" + i);
            if (restored != null) pages[i] = restored;
        }
        viewpagerFrag.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment page = pages[position];
                // A fragment that is already added, restored or added by an earlier call, is not
                // added again.
                if (!page.isAdded()) {
                    // Adding into the pager's own id makes the fragment's view a child of the
                    // pager, and committing now creates that view before isViewFromObject compares
                    // it.
                    getSupportFragmentManager().beginTransaction().add(container.getId(), page, "page" + position).commitNowAllowingStateLoss();
                }
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // both pages stay
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // A page matches when the child view is the fragment's root view.
                return ((Fragment) object).getView() == view;
            }
        });
        viewpagerFrag.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem alike, so the tabs follow both.
                showTab(position);
            }
        });
        // No page-selected event arrives for the first page, so page 0's tab is set here.
        showTab(0);
    }

    private void showTab(int position) {
        itemTopicDetailNewTv.setSelected(position == 0);
        itemTopicDetailHotTv.setSelected(position == 1);
        // INVISIBLE rather than GONE, so the hidden hint keeps its space.
        itemTopicDetailNewHintTv.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        itemTopicDetailHotHintTv.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Back finishes the screen; the Hot tab picks page 1, and any other view picks page 0.
     */
    void click(View view) {
        if (view == imageBack) {
            finish();
        } else {
            viewpagerFrag.setCurrentItem(view == itemTopicDetailHotTv ? 1 : 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view references.
        unbinder.unbind();
        super.onDestroy();
    }
}
