/*
 * Shows an article browser as a tab strip over a view pager, built only after the article list
 * request returns. init runs after views are bound and starts the request, and the callback turns
 * the returned tags into one tab title and one list fragment per tag. An extra first tab is always
 * put in front of the tags. The lists and adapter are filled on the callback, so the pager has no
 * adapter until the response arrives. Analytics calls are paired with onResume and onPause.
 */
package com.jalvitra.welreno.activity;

import android.graphics.Color;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.adapter.FragmentWithTabPagerAdapter;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.fragment.ArticleListViewFragment_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.view.SlidingTabLayout;
import com.obtenia.ydlcommon.view.TitleBar;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_article)
public class ArticleActivity extends BaseActivity {

    @ViewById(R.id.tb_title)
    TitleBar tb_title;
    @ViewById(R.id.stl_tab)
    SlidingTabLayout stl_tab;
    @ViewById(R.id.vp_content)
    ViewPager vp_content;

    @Extra("tagId")
    int tagId;

    /**
     * Kept after the response so the tag list stays reachable; stays null until the callback runs.
     */
    ResponseStruct.ArticlesData articlesData;

    /**
     * titleList and fragmentList are filled in step and handed to the adapter together, so index i
     * in one must match index i in the other.
     */
    List<String> titleList = new ArrayList<String>();
    List<Fragment> fragmentList = new ArrayList<Fragment>();

    FragmentWithTabPagerAdapter adapter;

    @AfterViews
    void init(){
        getTags();

    }


    private void getTags() {
        Command.getArticleList cmd = new Command.getArticleList(1, 1, 0);
        // The anonymous subclass keeps the generic argument, so getGenericSuperclass yields
        // BaseResponse<ArticlesData> and the request knows the payload type to build.
        Type type = new BaseResponse<ResponseStruct.ArticlesData>() {}.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                try{
                    articlesData = (ResponseStruct.ArticlesData)resp.data;

                    // The leading tab uses tagId 0, so each tag moves one position right: tags [A,
                    // B] give titles [全部, A, B] and three fragments, with tags.get(i) at page i +
                    // 1.
                    titleList.add("全部");
                    fragmentList.add(ArticleListViewFragment_.builder().tagId(0).build());
                    for(int i = 0;i < articlesData.tags.size(); i++){
                        ResponseStruct.ArticleTag tag = articlesData.tags.get(i);
                        titleList.add(tag.name);
                        fragmentList.add(ArticleListViewFragment_.builder().tagId(tag.tag_id).build());
                    }

                    adapter = new FragmentWithTabPagerAdapter(getSupportFragmentManager(), titleList, fragmentList);

                    stl_tab.setBackgroundColor(Color.WHITE);
                    vp_content.setAdapter(adapter);
                    stl_tab.setSelectedIndicatorColors(0xff52D085);
                    stl_tab.setDividerColors(0x00000000);
                    stl_tab.setViewPager(vp_content);
                    // The tagId extra is used as a page position: tagId 2 opens the third tab, and
                    // 0 (the int default when no extra is given) opens the first.
                    vp_content.setCurrentItem(tagId);
                }catch (Exception e){
                    // A null payload or tag list throws here and is only logged; the lists may be
                    // partly filled and no adapter is set.
                    LogUtil.D(e.getMessage());
                }

                return false;
            }
        });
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
