/*
 * Shows worry posts in tabs, one tab per tag fetched from the server. After views are bound, init
 * makes this activity the title bar's text listener and calls getTags. On a no-network code the
 * getTags callback shows a refresh panel; otherwise it builds one WorryListViewFragment_ per tag
 * and links the pager to the sliding tab strip. Tapping the refresh panel reruns getTags. Tapping
 * the title bar text opens the say-something page, or the login page first when no user is logged
 * in.
 */
package com.jalvitra.welreno.activity;

import android.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.adapter.FragmentWithTabPagerAdapter;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.fragment.WorryListViewFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.jalvitra.welreno.view.SlidingTabLayout;
import com.obtenia.ydlcommon.view.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_worry_list)
public class WorryListActivity extends BaseActivity implements TitleBar.OnTextClickListener{

    @ViewById(R.id.tb_title)
    TitleBar tb_title;
    @ViewById(R.id.stl_tab)
    SlidingTabLayout stl_tab;
    @ViewById(R.id.vp_content)
    ViewPager vp_content;

    @ViewById(R.id.ll_reflesh)
    LinearLayout ll_reflesh;

    /**
     * Created only when a tag response arrives, so it stays null until then.
     */
    FragmentWithTabPagerAdapter adapter;

    ResponseStruct.TagArryList tagArryList;

    /**
     * Titles and fragments are parallel by index: entry i of each list comes from the same tag,
     * and the adapter pairs them that way.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();

    @AfterViews
    void init()
    {
        tb_title.setOnRightTextClick(this);
        getTags();
    }

    private void getTags()
    {
        Command.GetWorryTag getWorryTag = new Command.GetWorryTag(2);
        // The anonymous subclass keeps BaseResponse<TagArryList> as its generic superclass, so the
        // full parameterized type survives erasure and can be passed to the request manager for
        // parsing.
        Type getWorryTagType = new BaseResponse<ResponseStruct.TagArryList>(){}.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(getWorryTagType, getWorryTag, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand baseCommand, BaseResponse baseResponse) {
                try
                {
                    // 106: no network connection
                    if(baseResponse.code == 106) {
                        ToastUtil.toastShort(WorryListActivity.this, "网络不给力");
                        ll_reflesh.setVisibility(View.VISIBLE);
                    }
                    else {
                        ll_reflesh.setVisibility(View.GONE);
                        tagArryList = (ResponseStruct.TagArryList) baseResponse.data;
                        // For example, two tags yield two titles and two fragments, each fragment
                        // built with its own tag's id.
                        for (int i = 0; i < tagArryList.array_name.size(); i++) {
                            ResponseStruct.Tag tag = tagArryList.array_name.get(i);
                            titleList.add(tag.tag_name);
                            fragmentList.add(WorryListViewFragment_.builder().tagId(tag.id).build());
                        }
                        // The adapter is built only after both lists are filled, so the tab count
                        // and the page count match.
                        adapter = new FragmentWithTabPagerAdapter(getSupportFragmentManager(), titleList, fragmentList);
                        stl_tab.setBackgroundColor(Color.WHITE);
                        vp_content.setAdapter(adapter);
                        stl_tab.setSelectedIndicatorColors(0xFF52D085);
                        // A divider color of 0 is a fully transparent int color, which hides the
                        // dividers between tabs.
                        stl_tab.setDividerColors(0);
                        // The tab strip is linked only after setAdapter, so the pager already
                        // holds its pages at that point.
                        stl_tab.setViewPager(vp_content);
                    }
                }
                catch (Exception e)
                {
                    // Any failure while reading the response, such as a null data field, is only
                    // logged; the tabs then stay unbuilt.
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v, boolean left) {
        if (!LoginHelper.getInstance().isLogin()){
            LoginActivity_.intent(this).start();
            return;
        }
        SaySomeThingActivity_.intent(this).start();
    }

    /**
     * The refresh panel is made visible only after a no-network response, so this retry is
     * reachable only from that state.
     */
    @Click({R.id.ll_reflesh})
    void click(View v){
        switch (v.getId()){
            case R.id.ll_reflesh:
                getTags();
                break;
        }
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
