/*
 * Shows FM lists as two tabs, all and liked, over a view pager. Both titles and both fragments are
 * built at once in init, with no request, and the fragment for position i gets tagId i. The tab
 * strip is set up on the same adapter and the pager opens on the first tab. Analytics calls are
 * paired with onResume and onPause.
 */
package com.jalvitra.welreno.activity;

import android.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.adapter.FragmentWithTabPagerAdapter;
import com.jalvitra.welreno.fragment.FMListViewFragment_;
import com.jalvitra.welreno.view.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_fm)
public class FMActivity extends BaseActivity {

    @ViewById(R.id.stl_tab)
    SlidingTabLayout stl_tab;
    @ViewById(R.id.vp_content)
    ViewPager vp_content;

    List<String> titleList = new ArrayList<String>();
    List<Fragment> fragmentList = new ArrayList<Fragment>();

    FragmentWithTabPagerAdapter adapter;

    @AfterViews
    void init() {
        initTags();
    }

    private void initTags(){
        titleList.add("全部");
        titleList.add("我喜欢的");

        // The count 2 must match the two titles above, since the adapter pairs titles and
        // fragments by index: tagId 0 is the all tab and tagId 1 the liked tab.
        for(int i = 0 ; i < 2 ; i++){
            fragmentList.add(FMListViewFragment_.builder().tagId(i).build());

        }


        adapter = new FragmentWithTabPagerAdapter(getSupportFragmentManager(), titleList, fragmentList);

        stl_tab.setBackgroundColor(Color.WHITE);
        vp_content.setAdapter(adapter);
        stl_tab.setIsDoubleTab(true);
        stl_tab.setSelectedIndicatorColors(0xff52D085);
        stl_tab.setDividerColors(0x00000000);
        stl_tab.setViewPager(vp_content);
        // Always opens on the all tab.
        vp_content.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
