/*
 * Declares what a trends-list screen must render: trend lists, top extra items, banners,
 * recommended topics, like and dislike results, and loading, refresh, error and toast feedback.
 */
package com.welreno.dynamic.trendList;

import android.view.View;

import com.welreno.dynamic.model.TopicListDataBean;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.model.ZanResult;

import java.util.List;

public interface ITrendsListView {

    void showTrendsListView(List<TrendsListBean.Trend> trendList);

    void hideLoadingView();

    void showTrendsErrorView(Throwable e);

    /**
     * Both like variants receive the tapped view, its position and the list, matching the
     * presenter callback, so a single row can be updated.
     */
    void showLikedView(View view, int position, ZanResult zanResult, List<TrendsListBean.Trend> trendList);
    void showDisLikeView(View view, int position, ZanResult zanResult, List<TrendsListBean.Trend> trendList);

    void showLoadingDialog(boolean isShow);

    void showLikeActionFailed();

    void showTopTrendsView(List<TrendsListBean.ExtData> extDataList);

    void showBanner(List<TrendsListBean.Banner> extDataList);

    void hideRefreshProgress();

    //话题
    void showRecommendTopicErrorView(Throwable throwable);

    void showRecommendTopicView(TopicListDataBean topicListDataBean);

    void showToast(String msg);
}
