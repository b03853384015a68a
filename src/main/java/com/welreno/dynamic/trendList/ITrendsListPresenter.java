/*
 * Declares the contract between a trends-list presenter and the object that receives its results.
 * Requests cover trend pages by tag, sort, type and page, trends for a user by id, topic lists,
 * local data and a like action. Outcomes return through the nested listener, mostly as a success
 * and failure method pair per kind of request, with raw BaseResponse wrappers passed through for
 * likes, user trends and topics.
 */
package com.welreno.dynamic.trendList;

import android.view.View;

import com.welreno.dynamic.model.TopicListDataBean;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.model.ZanResult;
import com.welreno.ydlcommon.http.BaseResponse;

import java.util.List;

public interface ITrendsListPresenter {

    void fetchTrendsInfo(int tagId, int sort, int type, int page);

    /**
     * The list is handed back unchanged in onLikeActionFetchedResult along with the same view and
     * position, so the receiver knows which row the result belongs to.
     */
    void doLikeAction(View view, int position, int typeID, List<TrendsListBean.Trend> lsitTrend);

    void fetchPhpTrendsInfo(int type, int user_id, int page, int limit);

    void fetchUserTrendsList(String userId, int page, int pageSize);


    void onDestroy();

    /**
     * Success methods receive the whole response object, so unpacking and status checks fall to
     * the implementer.
     */
    interface onDataLoadCallBackListener{

        void onTrendsListFetched(TrendsListBean msg);

        void onTrendsListFetchFialed(Throwable e);

        void onLikeActionFetchedResult(View view, int position, BaseResponse<ZanResult> msg,
                                       List<TrendsListBean.Trend> trend);

        void onLikeActionFailed(Throwable e);

        void onUserTrendFetchFailed(Throwable e);

        void onUserTrendFetched(BaseResponse<List<TrendsListBean.Trend>> noticeBeans);

        //话题
        void onRecommendTopicFetched(BaseResponse<TopicListDataBean> msg);

        void onRecommendTopicFetchFailed(Throwable e);
    }

    void fetchTopicListInfo(int pageNo, int pageSize);

    void localData(int pageSize);
}
