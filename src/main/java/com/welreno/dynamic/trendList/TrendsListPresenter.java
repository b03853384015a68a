/*
 * Presenter that sits between a trends list view and an interactor. Each request method forwards
 * its arguments to the interactor. The constructor registers this presenter as the interactor's
 * callback, so results come back through the on...Fetched and on...Failed methods. Those methods
 * hide the progress indicators and hand the data, the error or a toast text to the view. Every
 * callback first checks that the view reference is not null.
 */
package com.welreno.dynamic.trendList;

import android.view.View;

import com.welreno.common.tools.LogUtil;
import com.welreno.dynamic.model.TopicListDataBean;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.model.ZanResult;
import com.welreno.ydlcommon.http.BaseResponse;

import java.util.List;

public class TrendsListPresenter implements ITrendsListPresenter, ITrendsListPresenter.onDataLoadCallBackListener {
    private ITrendsListView mTrendsListView;
    private TrendsListInteractor mInteractor;

    /**
     * The interactor is created here and given this presenter as its callback, so this must run
     * before any request can report a result.
     */
    public TrendsListPresenter(ITrendsListView trendsListView) {
        mTrendsListView = trendsListView;
        mInteractor = new TrendsListInteractor();
        mInteractor.setCallBack(this);
    }

    @Override
    public void localData(int pageSize) {
        mInteractor.localData(pageSize);
    }

    @Override
    public void fetchPhpTrendsInfo(int type, int userId, int page, int limit) {
        mInteractor.fetchPhpTrendsInfo(type, userId, page, limit);
    }

    @Override
    public void fetchTrendsInfo(int tagId, int sort, int type, int page) {
        mInteractor.fetchTrendsInfo(tagId, sort, type, page);
    }

    @Override
    public void fetchTopicListInfo(int page, int pageSize) {
        if (mInteractor != null)
            mInteractor.fetchTopicListInfo(page, pageSize);
    }

    @Override
    public void doLikeAction(View view, int position, int type, List<TrendsListBean.Trend> trendLists) {
        mInteractor.doLikeAction(view, position, type, trendLists);
    }

    @Override
    public void fetchUserTrendsList(String userId, int page, int pageSize) {
        mInteractor.fetchUserTrendsList(userId, page, pageSize);
    }

    /**
     * Progress and loading indicators are hidden whether or not the bean is present. A null bean
     * only produces a failure toast. A non-null bean feeds three separate view calls: top items,
     * the list data and the banners.
     */
    @Override
    public void onTrendsListFetched(TrendsListBean bean) {
        LogUtil.d("onTrendsListFetched");
        if (mTrendsListView != null) {
            mTrendsListView.hideRefreshProgress();
            mTrendsListView.hideLoadingView();
            if (bean != null) {
                mTrendsListView.showTopTrendsView(bean.ext_data);
                mTrendsListView.showTrendsListView(bean.data);
                mTrendsListView.showBanner(bean.bannerResps);
            } else {
                mTrendsListView.showToast("加载失败");
            }
        }
    }

    /**
     * A failure is reported two ways, as an error view that receives the throwable and as a toast.
     * Both indicators are hidden first, as on success.
     */
    @Override
    public void onTrendsListFetchFialed(Throwable e) {
        if (mTrendsListView != null) {
            LogUtil.i("onTrendsListFetchFialed: " + e);
            mTrendsListView.hideRefreshProgress();
            mTrendsListView.hideLoadingView();
            mTrendsListView.showTrendsErrorView(e);
            mTrendsListView.showToast("获取动态信息失败!");
        }
    }

    /**
     * baseRes itself is not null-checked. Code 0 counts as success, and any other code puts the
     * server's msg into the toast. The refresh progress is hidden only after the result is shown.
     */
    @Override
    public void onRecommendTopicFetched(BaseResponse<TopicListDataBean> baseRes) {
        if (mTrendsListView != null) {
            mTrendsListView.hideLoadingView();
            if (baseRes.code == 0) {
                mTrendsListView.showRecommendTopicView(baseRes.data);
            } else {
                mTrendsListView.showToast("话题信息获取失败： " + baseRes.msg);
            }
            mTrendsListView.hideRefreshProgress();
        }
    }

    @Override
    public void onRecommendTopicFetchFailed(Throwable e) {
        if (mTrendsListView != null) {
            LogUtil.i("onRecommendTopicFetchFailed: " + e);
            mTrendsListView.hideLoadingView();
            mTrendsListView.showRecommendTopicErrorView(e);
            mTrendsListView.hideRefreshProgress();
            mTrendsListView.showToast("话题信息获取失败!");
        }
    }

    /**
     * The outcome depends on the response code and the status. Code 0 with status 1 shows the
     * liked state and status 2 shows the disliked state. Any other status does nothing at all, and
     * no failure callback is made. A non-zero code shows the server msg and then calls the generic
     * like-failure view method.
     */
    @Override
    public void onLikeActionFetchedResult(View view, int pos, BaseResponse<ZanResult> baseResponse, List<TrendsListBean.Trend> trendLists) {
        if (mTrendsListView != null) {
            if (baseResponse.code == 0) {
                switch (baseResponse.data.status) {
                    case 1:
                        mTrendsListView.showLikedView(view, pos, baseResponse.data, trendLists);
                        break;
                    case 2:
                        mTrendsListView.showDisLikeView(view, pos, baseResponse.data, trendLists);
                        break;
                }
            } else {
                mTrendsListView.showToast("点赞失败： " + baseResponse.msg);
                mTrendsListView.showLikeActionFailed();
            }
        }
    }

    /**
     * The error is logged before the view check, so it is recorded even when there is no view.
     */
    @Override
    public void onLikeActionFailed(Throwable e) {
        LogUtil.d("like error: " + e.toString());
        if (mTrendsListView != null)
            mTrendsListView.showLikeActionFailed();
    }

    /**
     * Unlike onTrendsListFetched, only the list data reaches the view, with no top items or
     * banners. A non-zero code leaves the list untouched and shows only the msg toast.
     */
    @Override
    public void onUserTrendFetched(BaseResponse<List<TrendsListBean.Trend>> baseResponse) {
        if (mTrendsListView != null) {
            mTrendsListView.hideRefreshProgress();
            mTrendsListView.hideLoadingView();
            if (baseResponse.code == 0) {
                mTrendsListView.showTrendsListView(baseResponse.data);
            } else {
                mTrendsListView.showToast("获取列表信息失败： " + baseResponse.msg);
            }
        }
    }

    @Override
    public void onUserTrendFetchFailed(Throwable e) {
        if (mTrendsListView != null) {
            LogUtil.i("onUserTrendFetchFailed: " + e);
            mTrendsListView.hideRefreshProgress();
            mTrendsListView.hideLoadingView();
            mTrendsListView.showTrendsErrorView(e);
            mTrendsListView.showToast("获取列表信息失败!");
        }
    }

    /**
     * Only the interactor is told to clean up; the view reference is kept.
     */
    @Override
    public void onDestroy() {
        mInteractor.onDestroy();
    }
}
